/*
 * Opens SongPlayActivity for a tapped grid cell, passing the cell's position as the "position"
 * extra.
 */
package talravik.allgods108namesonly;

import android.content.Intent;
import android.view.View;

class PositionClickListener implements OnItemClickListener {
    final SongGridAdapter adapter;

    PositionClickListener(SongGridAdapter songGridAdapter) {
        adapter = songGridAdapter;
    }

    @Override
    public void onItemClick(View view, int position, boolean isLongClick) {
        // Short and long clicks are handled the same way. The activity is started from the
        // adapter's context.
        Intent i = new Intent(adapter.context, SongPlayActivity.class);
        i.putExtra("position", position);
        adapter.context.startActivity(i);
    }
}
