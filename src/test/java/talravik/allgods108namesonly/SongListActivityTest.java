/*
 * Tests of the grid screen: the fourteen cells, taps and long presses on a cell, and the
 * back-press flow. On back, a loaded interstitial is shown before the exit question. A fresh
 * activity is set up before each test. InterstitialAd posts its load to the main looper, and setup
 * runs that post, so the ad is already loaded when each test body starts.
 */
package talravik.allgods108namesonly;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import talravik.allgoda108namesonly.R;

@RunWith(RobolectricTestRunner.class)
public class SongListActivityTest {
    private SongListActivity grid;
    private RecyclerView recycler;

    @Before
    public void open() {
        grid = Robolectric.setupActivity(SongListActivity.class);
        recycler = grid.findViewById(R.id.recycler_view);
    }

    @Test
    public void gridShowsTheFourteenNamesWithTheirImagesInTwoColumnsBesideABanner() {
        assertEquals("Ad", ((TextView) grid.findViewById(R.id.adView)).getText().toString());
        // Two columns mean position 3 sits in the second row, which the tap test relies on being
        // laid out.
        assertEquals(2, ((GridLayoutManager) recycler.getLayoutManager()).getSpanCount());
        String[] names = grid.getResources().getStringArray(R.array.song_names);
        // These are drawable entry names as spelled in the resources, in the same order as
        // R.array.song_names; a renamed or reordered image fails the test.
        String[] images = "ganesh shiva hanuman durga ram vishnu lakshmi krishna kuber sai saraswati gayatree murgann ayappa".split(" ");
        RecyclerView.Adapter adapter = recycler.getAdapter();
        assertEquals(14, adapter.getItemCount());
        for (int i = 0; i < 14; i++) {
            // Holders are created and bound by hand so that all 14 positions are checked, not only
            // the cells currently on screen.
            RecyclerView.ViewHolder cell = adapter.createViewHolder(recycler, 0);
            adapter.bindViewHolder(cell, i);
            assertEquals(names[i], ((TextView) cell.itemView.findViewById(R.id.tv_species)).getText().toString());
            ImageView image = cell.itemView.findViewById(R.id.img_thumbnail);
            // Robolectric records the resource id each drawable was loaded from, and its entry
            // name leads back to the file name.
            assertEquals(images[i], grid.getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId()));
        }
    }

    @Test
    public void tapAndLongPressOnACellOpenThatDeity() {
        for (boolean longPress : new boolean[]{false, true}) {
            // findViewHolderForAdapterPosition returns null for a cell that is not laid out, so
            // this relies on position 3 being on screen after setup.
            RecyclerView.ViewHolder cell = recycler.findViewHolderForAdapterPosition(3);
            if (longPress) {
                cell.itemView.performLongClick();
            } else {
                cell.itemView.performClick();
            }
            Intent opened = shadowOf(grid).getNextStartedActivity();
            assertEquals(SongPlayActivity.class.getName(), opened.getComponent().getClassName());
            // A default of -1 makes a missing "position" extra fail instead of passing as 0.
            assertEquals(3, opened.getIntExtra("position", -1));
        }
    }

    @Test
    public void backWithALoadedAdShowsItThenAsksAndYesFinishes() {
        assertTrue(grid.interstitialAd.isLoaded());
        // show clears loaded at once. The exit question waits for onAdClosed, so no dialog exists
        // yet.
        grid.onBackPressed();
        assertFalse(grid.interstitialAd.isLoaded());
        assertNull(ShadowDialog.getLatestDialog());

        // Idling runs onAdClosed, which shows the dialog and also requests a new ad, which loads
        // in the same idle.
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(grid.interstitialAd.isLoaded());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(grid.isFinishing());
    }

    @Test
    public void backWithNoAdLoadedAsksAtOnceAndNoKeepsTheGrid() {
        // The first press uses up the ad loaded at setup, and its close is still queued. The
        // second press finds no ad loaded and must ask straight away, without any idling.
        grid.onBackPressed();
        grid.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // No means the dialog is dismissed and the activity keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(grid.isFinishing());
    }
}
