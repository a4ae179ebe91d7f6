/*
 * Sets the background of SongPlayActivity's root layout from an eleven-item dialog and saves the
 * choice. Each index selects drawable b followed by that index, and stores theme as the index plus
 * one, as a string. For example, index 4 gives b4 and "5", so saved values run from "1" to "11".
 * The value is committed under "theme" before the activity's dialog is dismissed.
 */
package talravik.allgods108namesonly;

import android.content.DialogInterface;

import talravik.allgoda108namesonly.R;

class ThemeDialogListener implements DialogInterface.OnClickListener {
    final SongPlayActivity m;

    ThemeDialogListener(SongPlayActivity m1) {
        m = m1;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int index) {
        switch (index) {
            // The item's position alone picks the drawable, so the dialog's item order must match
            // these cases.
            case 0:
                m.rootLayout.setBackgroundResource(R.drawable.b0);
                m.theme = "1";

                break;
            case 1:
                m.rootLayout.setBackgroundResource(R.drawable.b1);
                m.theme = "2";

                break;
            case 2:
                m.rootLayout.setBackgroundResource(R.drawable.b2);
                m.theme = "3";

                break;
            case 3:
                m.rootLayout.setBackgroundResource(R.drawable.b3);
                m.theme = "4";

                break;
            case 4:
                m.rootLayout.setBackgroundResource(R.drawable.b4);
                m.theme = "5";

                break;
            case 5:
                m.rootLayout.setBackgroundResource(R.drawable.b5);
                m.theme = "6";

                break;
            case 6:
                m.rootLayout.setBackgroundResource(R.drawable.b6);
                m.theme = "7";

                break;
            case 7:
                m.rootLayout.setBackgroundResource(R.drawable.b7);
                m.theme = "8";

                break;
            case 8:
                m.rootLayout.setBackgroundResource(R.drawable.b8);
                m.theme = "9";

                break;
            case 9:
                m.rootLayout.setBackgroundResource(R.drawable.b9);
                m.theme = "10";

                break;
            case 10:
                m.rootLayout.setBackgroundResource(R.drawable.b10);
                m.theme = "11";

                break;
            // Any other index leaves the background and theme unchanged, but the current theme is
            // still saved again.
            default:
                break;
        }
        m.prefsEditor.putString("theme", m.theme);

        // commit writes synchronously before the dialog is dismissed, and its success result is
        // not checked.
        m.prefsEditor.commit();

        m.dialog.dismiss();
    }
}
