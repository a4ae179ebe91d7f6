/*
 * Tests of the deity screen, which is opened with an int "position" extra. They check its texts
 * for each position, and the font size, font style, theme and language chosen from the menu or
 * buttons. Each choice is checked on the open screen and again on a newly opened one, so it must
 * be stored and read back on create. The default Locale is saved when the test instance is built
 * and restored after each test, so a language choice that changes it cannot leak into later tests.
 */
package talravik.allgods108namesonly;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Locale;

import talravik.allgoda108namesonly.R;

@RunWith(RobolectricTestRunner.class)
public class SongPlayActivityTest {
    private final Locale startLocale = Locale.getDefault();

    @After
    public void resetLocale() {
        Locale.setDefault(startLocale);
    }

    /**
     * Builds the screen with an explicit Intent carrying the position, then runs it through
     * create, start and resume.
     */
    private static SongPlayActivity open(int position) {
        Context app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(SongPlayActivity.class, new Intent(app, SongPlayActivity.class).putExtra("position", position)).setup().get();
    }

    /**
     * The menu item opens a list dialog. Clicking row `choice` of its ListView (position and id
     * alike) picks that option, and the idle lets posted work finish.
     */
    private static void choose(SongPlayActivity screen, int menuItem, int choice) {
        shadowOf(screen).clickMenuItem(menuItem);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, choice, choice);
        shadowOf(getMainLooper()).idle();
    }

    private static void assertLook(SongPlayActivity screen, int titleSize, int namesSize, int namesStyle) {
        // getTextSize returns pixels, compared here to plain sp numbers. This holds while the
        // display scale is 1, as under Robolectric's default mdpi.
        assertEquals(titleSize, screen.textView.getTextSize(), 0.01);
        assertEquals(namesSize, screen.textView1.getTextSize(), 0.01);
        // A view with no Typeface set counts as NORMAL.
        assertEquals(namesStyle, screen.textView1.getTypeface() == null ? Typeface.NORMAL : screen.textView1.getTypeface().getStyle());
    }

    @Test
    public void eachPositionShowsItsDeityWithTheDefaultLookWhenNothingIsSaved() {
        // The title and names resource keys differ in spelling for some deities, so each list
        // holds the key as it appears. A missing key makes getIdentifier return 0, and
        // getString(0) then throws.
        String[] titles = "ganesh shiva hanuman durga ram vishnu lakshmi krishna kuber sai saraswati gayatree murugan ayyappan".split(" ");
        String[] names = "ganesh shiv hanuman durga ram vishnu lakshmi krishna kuber saibaba saraswati gayatri murugan ayyappan".split(" ");
        for (int p = 0; p < 14; p++) {
            SongPlayActivity screen = open(p);
            Resources res = screen.getResources();
            assertEquals(res.getString(res.getIdentifier(titles[p], "string", screen.getPackageName())), screen.textView.getText().toString());
            assertEquals(res.getString(res.getIdentifier("names_" + names[p], "string", screen.getPackageName())), screen.textView1.getText().toString());
        }
        // Opened without a "position" extra, the screen is expected to show the first deity.
        SongPlayActivity first = Robolectric.setupActivity(SongPlayActivity.class);
        assertEquals("Ganesh", first.textView.getText().toString());
        // Defaults: title 22, names 20 and bold, with no background drawable.
        assertLook(first, 22, 20, Typeface.BOLD);
        assertNull(first.rootLayout.getBackground());
    }

    @Test
    public void fontSizeSetsTitleAndNamesAndAReopenedScreenKeepsThem() {
        // Each row is {title, names} for a size choice. For example, choice 1 gives 22 and 20, the
        // same as the default look.
        int[][] sizes = {{24, 22}, {22, 20}, {20, 18}};
        SongPlayActivity screen = open(2);
        for (int choice = 0; choice < 3; choice++) {
            choose(screen, R.id.font_size, choice);
            assertFalse(screen.dialog.isShowing());
            assertLook(screen, sizes[choice][0], sizes[choice][1], Typeface.BOLD);
            // A newly opened screen must show the same sizes, which proves the choice was stored.
            assertLook(open(2), sizes[choice][0], sizes[choice][1], Typeface.BOLD);
        }
    }

    @Test
    public void fontStyleSetsTheNamesAndAReopenedScreenKeepsItWhileTheTextAdIsShown() throws Exception {
        int[] styles = {Typeface.NORMAL, Typeface.BOLD, Typeface.ITALIC};
        SongPlayActivity screen = open(5);
        // Starting with choice 2 (italic) moves away from the bold default, so a choice that
        // changed nothing could not pass.
        for (int choice : new int[]{2, 0, 1}) {
            choose(screen, R.id.font_style, choice);
            assertLook(screen, 22, 20, styles[choice]);
            assertLook(open(5), 22, 20, styles[choice]);
        }
        // appHelper is private, so the test reads it through reflection as an AppSupport.
        Field helper = SongPlayActivity.class.getDeclaredField("appHelper");
        helper.setAccessible(true);
        // Loaded, then shown by InterstitialAdListener: no longer waiting to be shown.
        assertFalse(((AppSupport) helper.get(screen)).interstitialAd.isLoaded());
    }

    @Test
    public void themeSetsItsBackgroundAndAReopenedScreenKeepsIt() {
        SongPlayActivity screen = open(0);
        // There are 11 themes. Choice n must set the drawable named "b" followed by n, so choice 4
        // gives b4.
        for (int choice = 0; choice < 11; choice++) {
            choose(screen, R.id.theme, choice);
            assertEquals("b" + choice, backgroundOf(screen));
            assertEquals("b" + choice, backgroundOf(open(0)));
        }
    }

    private static String backgroundOf(SongPlayActivity screen) {
        // Maps the root layout's background back to the entry name of the drawable it was loaded
        // from.
        return screen.getResources().getResourceEntryName(shadowOf(screen.rootLayout.getBackground()).getCreatedFromResId());
    }

    @Test
    public void languageButtonsReloadTheTextsInPlaceAndANewScreenStartsInTheChoice() {
        SongPlayActivity screen = open(0);
        // The button reloads both texts on the same screen, and a screen opened afterwards also
        // starts in Marathi.
        screen.findViewById(R.id.marathi).performClick();
        assertEquals("गणेश", screen.textView.getText().toString());
        assertTrue(screen.textView1.getText().toString().startsWith("ॐ गजाननाय नमः"));
        assertEquals("गणेश", open(0).textView.getText().toString());

        // Switching back restores the English texts, on the open screen and on a new one.
        screen.findViewById(R.id.english).performClick();
        assertEquals("Ganesh", screen.textView.getText().toString());
        assertTrue(screen.textView1.getText().toString().startsWith("Om Gajananaya Namah"));
        assertEquals("Ganesh", open(0).textView.getText().toString());
    }
}
