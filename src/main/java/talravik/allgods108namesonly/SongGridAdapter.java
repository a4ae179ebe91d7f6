/*
 * Binds two parallel lists, names and drawable ids, to grid cells in a RecyclerView, where index i
 * in both lists describes the same cell. Each view holder forwards short and long clicks to an
 * OnItemClickListener. On every bind the adapter sets that listener to a PositionClickListener,
 * which opens the chosen entry.
 */
package talravik.allgods108namesonly;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import talravik.allgoda108namesonly.R;

public class SongGridAdapter extends RecyclerView.Adapter<SongGridAdapter.SongViewHolder> {

    private final ArrayList<String> names;
    private final ArrayList<Integer> images;
    /**
     * Package-visible so that PositionClickListener can start activities from it.
     */
    final Context context;


    /**
     * The caller's lists are kept by reference, not copied, so later changes to them change what
     * the grid shows.
     */
    public SongGridAdapter(Context context, ArrayList<String> nameText, ArrayList<Integer> images) {
        this.context = context;

        names = nameText;
        this.images = images;
    }

    @Override
    public int getItemCount() {
        // The count comes from names alone, so images must be at least as long or binding a later
        // cell fails.
        return names.size();
    }

    @Override
    public void onBindViewHolder(SongViewHolder songHolder, int position) {
        songHolder.nameText.setText(names.get(position));
        songHolder.thumbnail.setImageResource(images.get(position));

        // A new listener is created on each bind, and only the one set last on a recycled holder
        // is used.
        songHolder.setClickListener(new PositionClickListener(this));
    }

    @Override
    public SongGridAdapter.SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item, parent, false);
        return new SongViewHolder(view);
    }

    public static class SongViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        final TextView nameText;
        final ImageView thumbnail;
        private OnItemClickListener clickListener;

        SongViewHolder(View grid) {
            super(grid);
            thumbnail = grid.findViewById(R.id.img_thumbnail);
            nameText = grid.findViewById(R.id.tv_species);
            grid.setOnClickListener(this);
            grid.setOnLongClickListener(this);
        }

        void setClickListener(OnItemClickListener listener) {
            this.clickListener = listener;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the holder's current position, or -1 (NO_POSITION) while
            // the holder has none, and that value is passed on unchanged.
            clickListener.onItemClick(v, getAdapterPosition(), false);
        }

        @Override
        public boolean onLongClick(View v) {
            clickListener.onItemClick(v, getAdapterPosition(), true);
            // Returning true consumes the long press, so the view does not also deliver an
            // ordinary click.
            return true;
        }
    }
}
