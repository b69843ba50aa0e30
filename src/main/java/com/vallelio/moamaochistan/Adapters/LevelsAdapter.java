/*
 * Shows a grid of levels in a RecyclerView, where each non-null entry of the list becomes a level
 * cell and each null entry becomes a row inflated from layout_progress_item. Level cells are sized
 * from the device width on every bind. Each cell shows the level id and an icon chosen from the
 * locked and solved flags. Clicking a cell hands the listener the level and its current adapter
 * position.
 */
package com.vallelio.moamaochistan.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelio.moamaochistan.Entities.Level;
import com.vallelio.moamaochistan.Interfaces.LevelListener;
import com.vallelio.moamaochistan.R;
import com.vallelio.moamaochistan.Utils.Utils;
import com.vallelio.moamaochistan.databinding.LayoutLevelItemBinding;

import java.util.List;

public class LevelsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private static final int LEVEL_TYPE = 1;
    private static final int PROGRESS_TYPE = 2;

    private List<Level> levels;
    private LevelListener listener;

    public LevelsAdapter(Context context, List<Level> levels, LevelListener listener) {
        this.context = context;
        this.levels = levels;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries are what mark the progress row, so a list of [level 1, level 2, null]
        // yields two level cells followed by one progress row.
        return levels.get(position) == null ? PROGRESS_TYPE : LEVEL_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType comes from getItemViewType, so an ItemLevel is only created for non-null
        // entries, which is what lets onBindViewHolder cast without checking.
        if (viewType == LEVEL_TYPE) {
            // Initialize view holder for level type
            return new ItemLevel(LayoutLevelItemBinding.inflate((LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE), parent, false));
        } else {
            // Initialize view holder for progress type
            return new ItemProgress(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progress_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Progress rows carry no data, so they are left unbound, and the cast below relies on
        // non-null entries having been given LEVEL_TYPE.
        if (levels.get(position) != null) {
            final ItemLevel levelHolder = (ItemLevel) holder;
            setupValues(levelHolder, levels.get(position));
            try {
                // A new listener is set on every bind, replacing the one left on a recycled cell.
                levelHolder.binding.getRoot().setOnClickListener(view -> {
                    if (listener != null) {
                        // The position is the holder's one when the click happens, since rows
                        // inserted above move it without binding it again.
                        listener.onClickLevel(levels.get(levelHolder.getAdapterPosition()), levelHolder.getAdapterPosition());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return levels == null ? 0 : levels.size();
    }

    public class ItemLevel extends RecyclerView.ViewHolder {
        private LayoutLevelItemBinding binding;

        public ItemLevel(LayoutLevelItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class ItemProgress extends RecyclerView.ViewHolder {
        public ItemProgress(View itemView) {
            super(itemView);
        }
    }

    /**
     * Worked example: a width of 1080 px gives cellSize (int)(1080 / 3.5) = 308 and margin 1080 /
     * 90 = 12, so about three cells plus their margins fit across.
     */
    private void setupValues(ItemLevel holder, Level level) {
        int screenWidth = Utils.getDeviceWidth(context);
        // Set views size
        final int cellSize = (int) (screenWidth / 3.5);
        final int margin = screenWidth / 90;
        holder.binding.mLayoutContainer.getLayoutParams().width = cellSize;
        holder.binding.mLayoutContainer.getLayoutParams().height = cellSize;

        holder.binding.marginL.getLayoutParams().width = margin;
        holder.binding.marginR.getLayoutParams().width = margin;
        holder.binding.marginT.getLayoutParams().height = margin;
        holder.binding.marginB.getLayoutParams().height = margin;

        //Set number
        holder.binding.mLevelText.setText(String.valueOf(level.getId()));

        // Check States
        checkItemState(holder, level);
    }

    /**
     * Visibility and icon are set in both branches because a recycled holder may still show the
     * previous level's state, and INVISIBLE hides the number while keeping its space.
     */
    private void checkItemState(ItemLevel holder, Level level) {
        if (level.getIsLocked() == 1) {
            holder.binding.mIcon.setImageResource(R.drawable.level_lock_ac);
            holder.binding.mLevelText.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.mLevelText.setVisibility(View.VISIBLE);
            if (level.getIsSolved() == 1)
                holder.binding.mIcon.setImageResource(R.drawable.level_done);
            else
                holder.binding.mIcon.setImageResource(R.drawable.level_lock_de);
        }
    }
}
