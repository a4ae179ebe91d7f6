/*
 * Dialog button handler that finishes the song list activity, whatever button index it receives.
 */
package talravik.allgods108namesonly;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final SongListActivity main;

    ExitDialogListener(SongListActivity m) {
        main = m;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        main.finish();
    }
}
