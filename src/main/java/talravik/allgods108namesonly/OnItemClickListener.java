/*
 * Callback for grid cell taps that reports the adapter position and a long-press flag.
 */
package talravik.allgods108namesonly;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position, boolean isLongClick);
}
