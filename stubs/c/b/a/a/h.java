// Stand-in for the update-check library that the app names c.b.a.a.h, which no registry serves.
// The store can't be reached here, so it knows no version newer than the installed one unless a
// test's own call to setStoreVersionCode gives one. Only the members the app calls.
package c.b.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

public class h {
    private static int storeVersionCode;
    private final Activity activity;
    private final Handler handler;
    private boolean notifyWhenCurrent;

    public h(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public static void setStoreVersionCode(int versionCode) {
        storeVersionCode = versionCode;
    }

    /** Also tell the user when no newer version is found. */
    public void a(boolean notifyWhenCurrent) {
        this.notifyWhenCurrent = notifyWhenCurrent;
    }

    /** Compares the installed version with the store's on the handler and tells the result. */
    public void a() {
        handler.post(() -> {
            int installed;
            try {
                installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                return;
            }
            if (storeVersionCode > installed) {
                Uri store = Uri.parse("market://details?id=" + activity.getPackageName());
                new AlertDialog.Builder(activity)
                        .setMessage("A newer version of this app is available.")
                        .setPositiveButton("Update", (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW, store)))
                        .setNegativeButton("Later", null)
                        .show();
            } else if (notifyWhenCurrent) {
                Toast.makeText(activity, "This app is up to date.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
