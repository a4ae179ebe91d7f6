/*
 * Shows a title string and a names string for the grid entry given by the "position" extra,
 * together with a banner ad. The base context is wrapped with the saved language before creation.
 * The English and Marathi ("mr") handlers switch language at runtime by reapplying the locale and
 * reloading both texts from the new resources. On creation, the saved font size, font style and
 * background theme are read from the "MyPrefs" preferences. The options menu opens single-choice
 * dialogs whose listeners receive this activity.
 */
package talravik.allgods108namesonly;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import talravik.allgoda108namesonly.R;

public class SongPlayActivity extends AppCompatActivity {

    /**
     * Holds the title. textView1 holds the names text and is the only view the saved style is
     * applied to.
     */
    TextView textView;
    TextView textView1;
    /**
     * Set only by updateResources, so it stays null until a language button first changes the
     * language. This is why applySavedSettings uses getString instead.
     */
    private Resources resources;
    SharedPreferences.Editor prefsEditor;
    AlertDialog dialog;
    /**
     * These defaults match the preference fallbacks that applySavedSettings reads and writes over
     * them.
     */
    int textSize = 22;
    int textSize1 = 20;
    String textStyle = "bold";
    /**
     * Replaced in applySavedSettings by the saved value, or by "theme" when nothing is saved.
     */
    String theme = "8";
    RelativeLayout rootLayout;

    /**
     * Index of the chosen grid entry. The text switches handle 0 to 13.
     */
    private int position;
    private AppSupport appHelper;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here applies the saved language before onCreate, so getString in
        // applySavedSettings already returns text in that language.
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }

    /**
     * Public with a View parameter, the shape a layout's android:onClick handler needs. Nothing
     * happens when "en" is already the saved or default language.
     */
    public void onClickEnglish(View view) {
        if (LocaleHelper.getLanguage(this).equalsIgnoreCase("en")) {
        } else {
            applyLanguage("en");
        }
    }

    public void onClickMarathi(View view) {
        if (LocaleHelper.getLanguage(this).equalsIgnoreCase("mr")) {
        } else {
            applyLanguage("mr");
        }
    }

    /**
     * Both texts are reloaded from the new resources because the views still hold text in the old
     * language. Positions map to strings the same way as in applySavedSettings, and a position
     * outside 0 to 13 leaves the text unchanged.
     */
    private void applyLanguage(String language) {
        updateResources(language);
        switch (position) {
            case 0:
                textView.setText(resources.getString(R.string.ganesh));
                textView1.setText(resources.getString(R.string.names_ganesh));
                break;
            case 1:
                textView.setText(resources.getString(R.string.shiva));
                textView1.setText(resources.getString(R.string.names_shiv));
                break;
            case 2:
                textView.setText(resources.getString(R.string.hanuman));
                textView1.setText(resources.getString(R.string.names_hanuman));
                break;
            case 3:
                textView.setText(resources.getString(R.string.durga));
                textView1.setText(resources.getString(R.string.names_durga));
                break;
            case 4:
                textView.setText(resources.getString(R.string.ram));
                textView1.setText(resources.getString(R.string.names_ram));
                break;
            case 5:
                textView.setText(resources.getString(R.string.vishnu));
                textView1.setText(resources.getString(R.string.names_vishnu));
                break;
            case 6:
                textView.setText(resources.getString(R.string.lakshmi));
                textView1.setText(resources.getString(R.string.names_lakshmi));
                break;
            case 7:
                textView.setText(resources.getString(R.string.krishna));
                textView1.setText(resources.getString(R.string.names_krishna));
                break;
            case 8:
                textView.setText(resources.getString(R.string.kuber));
                textView1.setText(resources.getString(R.string.names_kuber));
                break;
            case 9:
                textView.setText(resources.getString(R.string.sai));
                textView1.setText(resources.getString(R.string.names_saibaba));
                break;
            case 10:
                textView.setText(resources.getString(R.string.saraswati));
                textView1.setText(resources.getString(R.string.names_saraswati));
                break;
            case 11:
                textView.setText(resources.getString(R.string.gayatree));
                textView1.setText(resources.getString(R.string.names_gayatri));
                break;
            case 12:
                textView.setText(resources.getString(R.string.murugan));
                textView1.setText(resources.getString(R.string.names_murugan));
                break;
            case 13:
                textView.setText(resources.getString(R.string.ayyappan));
                textView1.setText(resources.getString(R.string.names_ayyappan));
                break;
        }
        textView.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        textView1.setVisibility(View.GONE);
        textView1.setVisibility(View.VISIBLE);
    }

    private void updateResources(String language) {
        // setLocale also saves the language, so the next attachBaseContext reapplies it. On API 24
        // and up the returned context is a new one, which is why resources are read from it.
        Context context = LocaleHelper.setLocale(this, language);
        resources = context.getResources();
    }

    private void showFontSizeDialog() {
        final CharSequence[] items = {"Large", "Medium", "Small"};
        AlertDialog.Builder builder = new AlertDialog.Builder(SongPlayActivity.this);
        builder.setTitle("Change font size");
        // -1 leaves no item preselected, and the listener is given this activity.
        builder.setSingleChoiceItems(items, -1, new TextSizeDialogListener(SongPlayActivity.this));
        // The dialog is kept in the shared field, which each of the three dialogs overwrites.
        dialog = builder.show();
    }


    private void showFontStyleDialog() {
        final CharSequence[] items = {"Normal", "Bold", "Italic"};
        AlertDialog.Builder builder = new AlertDialog.Builder(SongPlayActivity.this);
        builder.setTitle("Change font style");
        builder.setSingleChoiceItems(items, -1, new TextStyleDialogListener(SongPlayActivity.this));
        dialog = builder.show();
        // Unlike the size and theme dialogs, opening the style dialog also asks appHelper for an
        // interstitial.
        appHelper.loadInterstitial("text");
    }

    private void showThemeDialog() {
        // Eleven items, so list indexes run from 0 to 10. applySavedSettings recognizes saved
        // themes "1" to "13".
        final CharSequence[] items = {"Theme1", "Theme2", "Theme3", "Theme4", "Theme5", "Theme6", "Theme7", "Theme8", "Theme9", "Theme10", "Theme11"};
        AlertDialog.Builder builder = new AlertDialog.Builder(SongPlayActivity.this);
        builder.setTitle("Change Theme");
        builder.setSingleChoiceItems(items, -1, new ThemeDialogListener(SongPlayActivity.this));
        dialog = builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_play);
        textView = findViewById(R.id.text);
        textView1 = findViewById(R.id.text1);

        AdView adView = findViewById(R.id.adView);

        AdRequest.Builder adBuilder = new AdRequest.Builder();
        adBuilder.addTestDevice("E7F5C4A1996C0E184BC21A06EA773198");
        AdRequest adRequest = adBuilder.build();
        adView.loadAd(adRequest);

        Intent intent = getIntent();
        // Defaults to 0, the first entry, when the extra is missing.
        position = intent.getIntExtra("position", 0);

        appHelper = new AppSupport(getApplicationContext());
        // Must come after the view lookups and the position read, since it writes into both text
        // views based on position.
        applySavedSettings();


    }

    /**
     * Fills both texts for the position, then applies size, style and background from the private
     * "MyPrefs" file. That file is separate from the default preferences LocaleHelper uses.
     */
    private void applySavedSettings() {
        switch (position) {
            case 0:
                textView.setText(getString(R.string.ganesh));
                textView1.setText(getString(R.string.names_ganesh));
                break;
            case 1:
                textView.setText(getString(R.string.shiva));
                textView1.setText(getString(R.string.names_shiv));
                break;
            case 2:
                textView.setText(getString(R.string.hanuman));
                textView1.setText(getString(R.string.names_hanuman));
                break;
            case 3:
                textView.setText(getString(R.string.durga));
                textView1.setText(getString(R.string.names_durga));
                break;
            case 4:
                textView.setText(getString(R.string.ram));
                textView1.setText(getString(R.string.names_ram));
                break;
            case 5:
                textView.setText(getString(R.string.vishnu));
                textView1.setText(getString(R.string.names_vishnu));
                break;
            case 6:
                textView.setText(getString(R.string.lakshmi));
                textView1.setText(getString(R.string.names_lakshmi));
                break;
            case 7:
                textView.setText(getString(R.string.krishna));
                textView1.setText(getString(R.string.names_krishna));
                break;
            case 8:
                textView.setText(getString(R.string.kuber));
                textView1.setText(getString(R.string.names_kuber));
                break;
            case 9:
                textView.setText(getString(R.string.sai));
                textView1.setText(getString(R.string.names_saibaba));
                break;
            case 10:
                textView.setText(getString(R.string.saraswati));
                textView1.setText(getString(R.string.names_saraswati));
                break;
            case 11:
                textView.setText(getString(R.string.gayatree));
                textView1.setText(getString(R.string.names_gayatri));
                break;
            case 12:
                textView.setText(getString(R.string.murugan));
                textView1.setText(getString(R.string.names_murugan));
                break;
            case 13:
                textView.setText(getString(R.string.ayyappan));
                textView1.setText(getString(R.string.names_ayyappan));
                break;
        }
        rootLayout = this.findViewById(R.id.layout);

        SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // The editor is only kept in a field, and nothing is written here.
        prefsEditor = prefs.edit();

        textSize = prefs.getInt("textsize", 22);
        textSize1 = prefs.getInt("textsize1", 20);
        textStyle = prefs.getString("textstyle", "bold");
        // setTextSize(float) takes scaled pixels, so the default 22 means 22sp.
        textView.setTextSize(textSize);
        textView1.setTextSize(textSize1);
        // Only textView1 receives the style, and a saved value outside these three cases keeps the
        // layout's typeface.
        switch (textStyle) {
            case "default":
                textView1.setTypeface(Typeface.DEFAULT);
                break;
            case "bold":
                textView1.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case "italic":
                // A null family with ITALIC selects the italic form of the default family.
                textView1.setTypeface(null, Typeface.ITALIC);
                break;
        }
        // With nothing saved, the fallback "theme" matches no case, so the layout's own background
        // stays.
        theme = prefs.getString("theme", "theme");
        switch (theme) {
            // Theme n uses drawable b(n-1) for "1" to "11", so "8" gives b7. "12" and "13" reuse
            // b0 and b1.
            case "1":
                rootLayout.setBackgroundResource(R.drawable.b0);
                break;
            case "2":
                rootLayout.setBackgroundResource(R.drawable.b1);
                break;
            case "3":
                rootLayout.setBackgroundResource(R.drawable.b2);
                break;
            case "4":
                rootLayout.setBackgroundResource(R.drawable.b3);
                break;
            case "5":
                rootLayout.setBackgroundResource(R.drawable.b4);
                break;
            case "6":
                rootLayout.setBackgroundResource(R.drawable.b5);
                break;
            case "7":
                rootLayout.setBackgroundResource(R.drawable.b6);
                break;
            case "8":
                rootLayout.setBackgroundResource(R.drawable.b7);
                break;
            case "9":
                rootLayout.setBackgroundResource(R.drawable.b8);
                break;
            case "10":
                rootLayout.setBackgroundResource(R.drawable.b9);
                break;
            case "11":
                rootLayout.setBackgroundResource(R.drawable.b10);
                break;
            case "12":
                rootLayout.setBackgroundResource(R.drawable.b0);
                break;
            case "13":
                rootLayout.setBackgroundResource(R.drawable.b1);
                break;

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.font_size:
                showFontSizeDialog();
                return true;

            case R.id.font_style:
                showFontStyleDialog();
                return true;

            case R.id.theme:
                showThemeDialog();
                return true;
        }
        // Other ids are passed to the superclass's handling.
        return super.onOptionsItemSelected(item);
    }
}
