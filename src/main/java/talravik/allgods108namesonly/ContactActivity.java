/*
 * Displays the contact screen. On creation it inflates its layout, loads a banner ad into the
 * adView using a request that registers one test device, and fills in the version label.
 */
package talravik.allgods108namesonly;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import talravik.allgoda108namesonly.R;

//Contact details
public class ContactActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        //---------- Adview Initialization  --------------
        AdView adView = findViewById(R.id.adView);
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        // Every ad request built across these activities registers the same test device id, so
        // that device receives test ads.
        adBuilder.addTestDevice("E7F5C4A1996C0E184BC21A06EA773198");
        AdRequest adRequest = adBuilder.build();
        adView.loadAd(adRequest);

        // The label is a literal and is not read from the package info, so changing the app's
        // version does not change what is shown here.
        TextView t = findViewById(R.id.version);
        t.setText("Version: 1.1");
    }
}
