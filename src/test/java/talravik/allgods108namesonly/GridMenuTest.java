/*
 * Robolectric tests of the grid screen's options menu. Each test clicks a menu item through the
 * activity's shadow, drains the main looper so posted work runs, then checks the Intent, toast or
 * dialog that results. The feedback and rate tests run twice. The first run uses Robolectric's
 * default, where any Intent starts. The second uses checkActivities(true), where an Intent that no
 * activity resolves fails to start, which forces the fallback path. The update test changes a
 * static field in c.b.a.a.h and restores it in finally, because that field outlives the test
 * instance.
 */
package talravik.allgods108namesonly;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowResolveInfo;
import org.robolectric.shadows.ShadowToast;

import talravik.allgoda108namesonly.R;

@RunWith(RobolectricTestRunner.class)
public class GridMenuTest {
    /**
     * The web address that the rate fallback must open and that the share text must end with.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=talravik.allgoda108namesonly";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance for each test, so every test gets a freshly created,
     * started and resumed activity.
     */
    private final SongListActivity grid = Robolectric.setupActivity(SongListActivity.class);

    /**
     * Idling matters because some results are posted rather than immediate, such as the update
     * check's handler post.
     */
    private void click(int item) {
        shadowOf(grid).clickMenuItem(item);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void feedbackMailsTheAddressWithTheVersionsOrSaysThereIsNoMailApp() {
        click(R.id.item_feedback);
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{grid.getString(R.string.email_id)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The subject joins the version name 1.1 with Build.VERSION.RELEASE, which Robolectric
        // fills in for the SDK level it emulates.
        assertEquals("All Gods 108 Names Feedback: 1.1 (Android " + Build.VERSION.RELEASE + ")", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // From here the mailto Intent has no resolver in the package manager, so starting it fails
        // and the activity is expected to show this toast instead.
        shadowOf(app).checkActivities(true);
        click(R.id.item_feedback);
        assertEquals("There are no email applications installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheStoreWebPage() {
        click(R.id.item_rate);
        assertEquals("market://details?id=talravik.allgoda108namesonly", shadowOf(app).getNextStartedActivity().getDataString());

        // With checks on, the market: Intent cannot start. Registering a browser only for the
        // exact web Intent leaves the store page as the one thing that can open.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, ShadowResolveInfo.newResolveInfo("Browser", "browser"));
        click(R.id.item_rate);
        assertEquals(STORE_PAGE, shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareOffersTheTextWithTheStoreLink() {
        click(R.id.item_share);
        // The share item wraps its ACTION_SEND in a chooser: the title is in EXTRA_TITLE and the
        // wrapped Intent is in EXTRA_INTENT.
        Intent chooser = shadowOf(grid).getNextStartedActivity();
        assertEquals("Sharing Option", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Only the ending is checked, so the lead text can change without breaking the test.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + STORE_PAGE));
    }

    @Test
    public void contactShowsALoadedAdFirstElseOpensAtOnce() {
        // No idle here on purpose. The ad loaded during setup is shown, and nothing starts until
        // its close callback runs from the main looper.
        shadowOf(grid).clickMenuItem(R.id.item_contact);
        assertNull(shadowOf(grid).getNextStartedActivity());

        // The first click used the ad up, so none is loaded now and ContactActivity opens at once.
        shadowOf(grid).clickMenuItem(R.id.item_contact);
        assertEquals(ContactActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());

        // Idling runs the queued close callback, which starts the ContactActivity held back by the
        // first click.
        shadowOf(getMainLooper()).idle();
        Intent afterAd = shadowOf(grid).getNextStartedActivity();
        assertEquals(ContactActivity.class.getName(), afterAd.getComponent().getClassName());
        // Only loadAd sets loaded again, so closing the ad must have asked for a new one, and this
        // idle also ran that load.
        assertTrue(grid.interstitialAd.isLoaded());

        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class, afterAd).setup().get();
        assertEquals("Version: 1.1", ((TextView) contact.findViewById(R.id.version)).getText().toString());
        // The contact screen's banner shows "Ad" only after loadAd was called on it.
        assertEquals("Ad", ((TextView) contact.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void moreAppsOpensTheDeveloperPage() {
        click(R.id.item_more);
        Intent page = shadowOf(grid).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", page.getDataString());
    }

    @Test
    public void updateCheckSaysUpToDateOrOffersTheStorePage() {
        // The store version is 0 by default, which is not above the installed versionCode, so a
        // toast shows. A toast shows only if the activity asked to be told when the app is
        // current.
        click(R.id.item_update);
        assertEquals("This app is up to date.", ShadowToast.getTextOfLatestToast());

        // 3 has to exceed the installed versionCode for the update dialog to appear.
        c.b.a.a.h.setStoreVersionCode(3);
        try {
            click(R.id.item_update);
        } finally {
            c.b.a.a.h.setStoreVersionCode(0);
        }
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button starts the market: Intent for this package.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("market://details?id=talravik.allgoda108namesonly", shadowOf(grid).getNextStartedActivity().getDataString());
    }
}
