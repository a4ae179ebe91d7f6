/*
 * Checks the splash screen. It must hide its action bar and run full-screen, then after its delay
 * start the grid with CLEAR_TOP and NEW_TASK and finish itself.
 */
package talravik.allgods108namesonly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void fullScreenSplashOpensTheGridAfterItsTimeAndFinishes() throws InterruptedException {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertFalse(splash.getSupportActionBar().isShowing());
        assertNotEquals(0, splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Waits real time in 100 ms steps for at most 10 seconds, stopping early once the splash
        // finishes. The test thus depends on the delay passing in real time, not on the main
        // looper being idled.
        for (int i = 0; !splash.isFinishing() && i < 100; i++) {
            Thread.sleep(100);
        }
        // This fails if the 10 seconds ran out before the splash finished.
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SongListActivity.class.getName(), next.getComponent().getClassName());
        assertNotEquals(0, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertNotEquals(0, next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
