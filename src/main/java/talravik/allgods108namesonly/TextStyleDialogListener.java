/*
 * Applies the typeface chosen in a three-item dialog to the second text view of SongPlayActivity.
 * It records the choice as a word in textStyle and saves it under "textstyle" before dismissing
 * the dialog.
 */
package talravik.allgods108namesonly;

import android.content.DialogInterface;
import android.graphics.Typeface;

class TextStyleDialogListener implements DialogInterface.OnClickListener {
    final SongPlayActivity m;

    TextStyleDialogListener(SongPlayActivity m1) {
        m = m1;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int index) {
        switch (index) {
            case 0: // Regular
                m.textView1.setTypeface(Typeface.DEFAULT);
                m.textStyle = "default";

                break;
            case 1: // Bold
                m.textView1.setTypeface(Typeface.DEFAULT_BOLD);
                m.textStyle = "bold";

                break;
            case 2: // Italic
                // A null family with ITALIC gives the default font in italic.
                m.textView1.setTypeface(null, Typeface.ITALIC);
                m.textStyle = "italic";

                break;
            // Any other index leaves the typeface alone but still rewrites the current style.
            default:
                break;
        }
        m.prefsEditor.putString("textstyle", m.textStyle);

        m.prefsEditor.commit();

        m.dialog.dismiss();
    }
}
