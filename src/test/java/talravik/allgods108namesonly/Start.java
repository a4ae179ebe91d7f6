/*
 * Prints instead of asserting, and follows whatever the app itself names. The first activity comes
 * from the package manager's launch Intent, and the second comes from the Intent the splash
 * started. Both are built from their Intent's component class by reflection. The output is the
 * started activity's class name, then each grid cell's text on its own line, indented by two
 * spaces.
 */
package talravik.allgods108namesonly;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import talravik.allgoda108namesonly.R;

/**
 * The start, run by the README's start command and not by the tests: does a phone's part under
 * Robolectric. It launches the manifest's launcher activity, waits out the splash, launches the
 * activity that the splash started and prints it with the names its grid shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The same real-time wait as the splash test: up to 10 seconds in 100 ms steps.
        for (int i = 0; !splash.isFinishing() && i < 100; i++) {
            Thread.sleep(100);
        }
        // If the splash started nothing, getNextStartedActivity gives null, and launch fails on
        // getComponent.
        Activity list = launch(shadowOf(splash).getNextStartedActivity());
        System.out.println(list.getClass().getName());
        RecyclerView grid = list.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Every position is bound by hand, so all cells print, not only those on screen.
            RecyclerView.ViewHolder cell = adapter.createViewHolder(grid, 0);
            adapter.bindViewHolder(cell, i);
            System.out.println("  " + ((TextView) cell.itemView.findViewById(R.id.tv_species)).getText());
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
