/*
 * Lists games as cards from a submitted list. Each card shows the title, the answered count over
 * the total as "aCount/lCount", and an icon loaded from the app's assets. List updates are diffed
 * with DIFF_CALLBACK, each holder sizes its card once from the screen width, and a tap passes the
 * tapped game to the listener.
 */
package com.vallelio.moamaochistan.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelio.moamaochistan.Entities.Game;
import com.vallelio.moamaochistan.Interfaces.GameItemListener;
import com.vallelio.moamaochistan.R;
import com.vallelio.moamaochistan.Utils.Utils;
import com.vallelio.moamaochistan.databinding.LayoutGameItemBinding;
import com.squareup.picasso.Picasso;

public class GamesAdapter extends ListAdapter<Game, GamesAdapter.ItemMenu> {

    private Context context;
    private GameItemListener listener;

    private static final DiffUtil.ItemCallback<Game> DIFF_CALLBACK = new DiffUtil.ItemCallback<Game>() {
        @Override
        public boolean areItemsTheSame(Game oldItem, Game newItem) {
            // Because aCount is part of identity, an item whose aCount changes is treated as a
            // different item rather than a changed one.
            return oldItem.getId() == newItem.getId() &&
                    oldItem.getACount().equals(newItem.getACount());
        }

        @Override
        public boolean areContentsTheSame(Game oldItem, Game newItem) {
            return oldItem.equals(newItem);
        }
    };

    public GamesAdapter(Context context, GameItemListener listener) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ItemMenu onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new ItemMenu(LayoutGameItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemMenu holder, int position) {
        Game game = getItem(position);
        holder.binding.titleGameItem.setText(game.getTitle());
        holder.binding.answeredCountGameItem.setText(game.getACount() + "/" + game.getLCount());

        // Icons are read from the pictures folder inside the app's assets, using Picasso's file
        // URI form.
        String urlAvatar = "file:///android_asset/pictures/" + game.getIcon();
        Picasso.get().load(urlAvatar).into(holder.binding.imgGameItem);

        holder.binding.getRoot().setOnClickListener(v -> {

            // The position is read when the tap happens, so a card moved by a later list update
            // still reports its current game.
            if (listener != null)
                listener.onClickGame(getItem(holder.getAdapterPosition()));

        });
    }

    public class ItemMenu extends RecyclerView.ViewHolder {

        private LayoutGameItemBinding binding;

        public ItemMenu(LayoutGameItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            setupDimension(binding.getRoot());
        }
    }

    /**
     * Card width is 0.44 of the screen width and height is 1.25 times that width. On a 1080-pixel
     * screen the width is 475 (475.2 truncated), the extra height 118, the height 593 and the
     * padding 8.
     */
    private void setupDimension(View view) {
        int deviceWidth = Utils.getDeviceWidth(context);
        double widthRatio = 0.44;
        double paddingRatio = 0.0075;
        int width = (int) (deviceWidth * widthRatio);
        int extraHeight = width / 4;

        int height = width + extraHeight;
        int padding = (int) (deviceWidth * paddingRatio);

        RelativeLayout mLayout_container = view.findViewById(R.id.mLayout_container);

        mLayout_container.getLayoutParams().width = width;
        mLayout_container.getLayoutParams().height = height;

        mLayout_container.setPadding(padding, padding, padding, padding);

    }
}
