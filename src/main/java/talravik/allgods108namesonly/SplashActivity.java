/*
 * Shows a full-screen splash with no title or action bar, initializes the Mobile Ads SDK and
 * starts a SplashThread that is given this activity.
 */
package talravik.allgods108namesonly;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

import talravik.allgoda108namesonly.R;

public class SplashActivity extends AppCompatActivity {

    private void startSplashTimer()
    {
        SplashThread splashThread = new SplashThread(this);
        splashThread.start();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Window features must be requested before setContentView adds any content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // The theme's action bar is hidden as well, completing the full-screen look.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_splash);

        MobileAds.initialize(getApplicationContext(), getString(R.string.app_ad_unit_id));
        startSplashTimer();

    }
}
