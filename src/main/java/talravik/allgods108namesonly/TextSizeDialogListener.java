package talravik.allgods108namesonly;

import android.content.DialogInterface;

class TextSizeDialogListener implements DialogInterface.OnClickListener {
    final SongPlayActivity m;

    TextSizeDialogListener(SongPlayActivity m1) {
        m = m1;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int index) {
        // At each choice the heading is 2 units larger than the body text, e.g. Large gives 24 and
        // 22.
        switch (index) {
            case 0: // Large
                m.headingText.setTextSize(24);
                m.headingTextSize = 24;
                m.bodyText.setTextSize(22);
                m.bodyTextSize = 22;

                break;
            case 1: // Medium
                m.headingText.setTextSize(22);
                m.headingTextSize = 22;
                m.bodyText.setTextSize(20);
                m.bodyTextSize = 20;

                break;
            case 2: // Small
                m.headingText.setTextSize(20);
                m.headingTextSize = 20;

                m.bodyText.setTextSize(18);
                m.bodyTextSize = 18;

                break;
            // Any other index keeps the current sizes, but they are still saved below.
            default:
                break;
        }
        // Heading and body sizes go under separate keys and are committed together.
        m.editor.putInt("textsize", m.headingTextSize);

        m.editor.putInt("textsize1", m.bodyTextSize);

        m.editor.commit();
        m.dialog.dismiss();
    }
}
