/*
 * Runs the main grid screen, where each entry pairs a name from the song_names array with a
 * drawable. On creation it initializes ads, loads a banner and loads one interstitial. When
 * loaded, the interstitial is shown before the exit dialog on back, or before the contact screen
 * opens. The ad's listener is replaced on each such action so that the matching follow-up runs
 * when the ad closes. The options menu also passes feedback and rate items to feedbackHelper,
 * shares a store link and opens a developer page on Google Play.
 */
package talravik.allgods108namesonly;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import talravik.allgoda108namesonly.R;

public class SongListActivity extends AppCompatActivity {

    /**
     * Order matters: index i here must match entry i of song_names and the case for position i in
     * SongPlayActivity. Both cover positions 0 to 13, the 14 drawables listed here.
     */
    private final int[] songImages = new int[]{R.drawable.ganesh,
            R.drawable.shiva,
            R.drawable.hanuman,
            R.drawable.durga,
            R.drawable.ram,
            R.drawable.vishnu,
            R.drawable.lakshmi,
            R.drawable.krishna,
            R.drawable.kuber,
            R.drawable.sai,
            R.drawable.saraswati,
            R.drawable.gayatree,
            R.drawable.murgann,
            R.drawable.ayappa
            ,

    };
    private AppSupport feedbackHelper;

    private String[] getSongNameArray() {
        // The resource array is read afresh on every call, and the loops below call this once per
        // iteration.
        return getResources().getStringArray(R.array.song_names);
    }

    /**
     * song_names must not have more entries than songImages, or indexing past the 14 drawables
     * throws. Extra drawables are simply left out.
     */
    private ArrayList<Integer> buildImageList() {
        ArrayList<Integer> imageList = new ArrayList<>();
        for (int i = 0; i < getSongNameArray().length; i++) {
            imageList.add(i, songImages[i]);
        }
        return imageList;
    }

    private ArrayList<String> buildNameList() {
        ArrayList<String> nameList = new ArrayList<>();
        for (int i = 0; i < getSongNameArray().length; i++) {
            nameList.add(i, getSongNameArray()[i]);
        }
        return nameList;
    }

    /**
     * Package-visible because IntentAfterAdListener reloads it through this activity after an ad
     * closes.
     */
    InterstitialAd interstitialAd;

    final void showExitDialog() {

        AlertDialog.Builder d = new AlertDialog.Builder(SongListActivity.this);
        d.setTitle(R.string.app_name);
        d.setIcon(R.mipmap.ic_launcher);
        d.setMessage("Do you want to exit?");
        // Not cancelable, so back or an outside tap does not dismiss it, and only Yes or No closes
        // it.
        d.setCancelable(false);
        d.setPositiveButton("Yes", new ExitDialogListener(SongListActivity.this));
        d.setNegativeButton("No", new CancelDialogListener(SongListActivity.this));
        d.create().show();
    }

    /**
     * Either shows the loaded interstitial or asks to exit at once. In both cases the listener set
     * afterwards replaces any earlier one, such as the contact listener.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            Log.d("ads while exit", "ads success");
            interstitialAd.show();
        } else {
            Log.d("ads while exit", "ads fails");
            showExitDialog();

        }
        interstitialAd.setAdListener(new SongListAdListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_list);

        // The Mobile Ads SDK is initialized here with the ad id string before any ad request is
        // loaded.
        MobileAds.initialize(getApplicationContext(), getString(R.string.app_ad_unit_id));
        AdView mAdView = findViewById(R.id.adView);

        AdRequest.Builder adBuilder = new AdRequest.Builder();
        adBuilder.addTestDevice("E7F5C4A1996C0E184BC21A06EA773198");
        AdRequest adRequest = adBuilder.build();
        mAdView.loadAd(adRequest);

        feedbackHelper = new AppSupport(getApplicationContext());

//-------- Text image ----------------
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id_text_image));
        // The request built for the banner is reused for the interstitial's first load.
        interstitialAd.loadAd(adRequest);

        ArrayList<String> nameList = buildNameList();
        ArrayList<Integer> imageList = buildImageList();

        RecyclerView recyclerView = this.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        // Two columns, so the 14 entries fill 7 rows.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);

        // Passing the activity as context lets PositionClickListener start SongPlayActivity from
        // it.
        SongGridAdapter mAdapter = new SongGridAdapter(this, nameList, imageList);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items that break out of the switch, and ids it does not match, reach the final return
        // true, so every item is reported as handled.
        switch (item.getItemId()) {

            case R.id.item_feedback:
                feedbackHelper.sendFeedback();
                break;

            case R.id.item_rate:
                feedbackHelper.openPlayStore();
                break;

            case R.id.item_share:
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");

                // The link is built from this package's name, so it points at the store listing of
                // the installed package.
                String shareBody = "Ashtottara Shatanamavali 108 Names- Android app on Google Play " + "\n" + Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()).toString();
                intent.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(intent, "Sharing Option"));
                return true;

            case R.id.item_contact:
                Intent contact = new Intent(this, ContactActivity.class);

                // When the ad is loaded, the contact screen opens only after the ad closes,
                // through IntentAfterAdListener. Otherwise it opens right away.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    Log.d("ads while Contact", "ads success");
                    interstitialAd.show();
                } else {
                    Log.d("ads while Contact", "ads fails");
                    startActivity(contact);
                }
                // Setting the listener after show still works: the close event arrives later, when
                // the user dismisses the ad.
                interstitialAd.setAdListener(new IntentAfterAdListener(this, contact));
                return true;

            case R.id.item_more:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                return true;

            case R.id.item_update:
                c.b.a.a.h updateChecker = new c.b.a.a.h(this, new Handler());
                updateChecker.a(true);
                updateChecker.a();
                return true;
        }
        return true;
    }
}
