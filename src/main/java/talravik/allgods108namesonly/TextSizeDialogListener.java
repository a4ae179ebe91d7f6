/*
 * Applies the size chosen in a three-item dialog to both text views of SongPlayActivity. It
 * mirrors the sizes into the activity's fields and saves them to preferences before dismissing the
 * activity's dialog.
 */
package talravik.allgods108namesonly;

import android.content.DialogInterface;

class TextSizeDialogListener implements DialogInterface.OnClickListener {
    final SongPlayActivity m;

    TextSizeDialogListener(SongPlayActivity m1) {
        m = m1;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int index) {
        // Each choice keeps the second view 2 units smaller than the first. For example, Medium
        // gives 22 and 20.
        switch (index) {
            case 0: // Large
                m.textView.setTextSize(24);
                m.textSize = 24;
                m.textView1.setTextSize(22);
                m.textSize1 = 22;

                break;
            case 1: // Medium
                m.textView.setTextSize(22);
                m.textSize = 22;
                m.textView1.setTextSize(20);
                m.textSize1 = 20;

                break;
            case 2: // Small
                m.textView.setTextSize(20);
                m.textSize = 20;

                m.textView1.setTextSize(18);
                m.textSize1 = 18;

                break;
            // Any other index changes nothing, but the current sizes are still written back.
            default:
                break;
        }
        m.prefsEditor.putInt("textsize", m.textSize);

        m.prefsEditor.putInt("textsize1", m.textSize1);

        // commit writes synchronously, so the values are stored before the dialog closes.
        m.prefsEditor.commit();
        m.dialog.dismiss();
    }
}
