/*
 * Wraps a Context to offer three app-level actions: an email compose screen for feedback whose
 * subject carries the app version and Android release, an interstitial ad that is shown as soon as
 * it finishes loading, and the app's store page. The interstitialAd field is shared with
 * InterstitialAdListener, which reads it back when loading completes. Each loadInterstitial call
 * replaces that field with a new ad object.
 */
package talravik.allgods108namesonly;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import talravik.allgoda108namesonly.R;

class AppSupport {
    private final Context context;

    InterstitialAd interstitialAd;

    public AppSupport(Context context) {
        this.context = context;
    }

    private String getAppVersionInfo() {
        // If the package lookup fails, this format string is returned with its placeholders
        // unfilled.
        String appInfo = "%s (%s)";

        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // For example, version name 1.2 on Android 10 gives "1.2 (Android 10)".
            appInfo = String.format(appInfo, version, "Android " + Build.VERSION.RELEASE);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return appInfo;
    }

    public void sendFeedback() {
        String appInfo = getAppVersionInfo();
        Intent i = new Intent(Intent.ACTION_SENDTO);
        i.setType("text/plain");
        // A mailto: URI with ACTION_SENDTO restricts the handlers to email apps.
        i.setData(Uri.parse("mailto:"));
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.email_id)});
        i.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name) + " Feedback: " + appInfo);
        // NEW_TASK lets startActivity work when the stored context is not an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(i);
        } catch (android.content.ActivityNotFoundException ex) {
            // With no email handler, a toast is shown instead of letting the exception end the
            // app.
            Toast.makeText(context, "There are no email applications installed.", Toast.LENGTH_SHORT).show();
        }
    }

    public void loadInterstitial(String from) {
        interstitialAd = new InterstitialAd(context);
        // Only "video", in any letter case, picks the video unit. Every other value, including an
        // empty string, picks the text-image unit, and a null argument throws.
        if (from.equalsIgnoreCase("video")) {
            interstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id_video));
        } else {
            interstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id_text_image));
        }
        AdRequest.Builder req = new AdRequest.Builder();
        req.addTestDevice("E7F5C4A1996C0E184BC21A06EA773198");
        AdRequest request = req.build();
        interstitialAd.loadAd(request);
        interstitialAd.setAdListener(new InterstitialAdListener(this));
    }

    public void openPlayStore() {
        final String appPackageName = context.getPackageName();
        try {
            // The market scheme opens the store app. If nothing handles it, the web page is opened
            // instead, and a failure there propagates.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } catch (ActivityNotFoundException anfe) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }
}
