/*
 * Dialog button handler that cancels the dialog it belongs to, whatever button index it receives.
 */
package talravik.allgods108namesonly;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final SongListActivity main;

    CancelDialogListener(SongListActivity m) {
        main = m;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
