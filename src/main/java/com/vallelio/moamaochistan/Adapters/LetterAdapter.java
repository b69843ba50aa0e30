/*
 * Shows a pool of letter tiles, one per entry of the letter array, and hides or shows tiles so a
 * caller can mark a letter as used or return it. Each bound holder is stored by position, and the
 * hide and show methods look holders up for positions from 0 up to the array length, so every tile
 * must have been bound. Hiding sets the container INVISIBLE, which keeps its space in the layout,
 * and a tile responds to taps only while it is visible.
 */
package com.vallelio.moamaochistan.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelio.moamaochistan.Utils.Utils;
import com.vallelio.moamaochistan.databinding.LayoutListRowLetterBinding;

import java.util.HashMap;
import java.util.Objects;

public class LetterAdapter extends RecyclerView.Adapter<LetterAdapter.LetterViewHolder> {

    public class LetterViewHolder extends RecyclerView.ViewHolder {

        private LayoutListRowLetterBinding binding;

        public LetterViewHolder(LayoutListRowLetterBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            binding.getRoot().setOnClickListener(v -> {
                int position = getAdapterPosition();
                // The visibility check makes a hidden tile ignore taps. Otherwise the tile's
                // letter and its position go to the listener.
                if (listener != null && binding.mLayoutContainer.getVisibility() == View.VISIBLE) {
                    listener.onItemClickLetter(mLetterChars[position], position);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClickLetter(char letter, int position);
    }

    private Context mContext;
    private char[] mLetterChars;
    /**
     * Maps a position to the holder last bound to it; a later bind of the same position replaces
     * the entry.
     */
    private HashMap<Integer, LetterViewHolder> mMap = new HashMap<>();
    private OnItemClickListener listener;

    public static final String TAG = "LetterAdapter";

    public LetterAdapter(Context context, char[] letters) {
        mContext = context;
        mLetterChars = letters;
    }

    @Override
    public LetterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        return new LetterViewHolder(LayoutListRowLetterBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(LetterViewHolder holder, int position) {
        //create local map for store holder and position
        mMap.put(position, holder);
        setupValues(holder, mLetterChars[position]);
    }

    @Override
    public int getItemCount() {
        return mLetterChars.length;
    }

    /**
     * Each tile is a square one ninth of the screen width, with spacers of width/121 on all four
     * sides. On a 1080-pixel screen that gives 120 pixels and 8 pixels (1080/121 = 8.9,
     * truncated).
     */
    private void setupValues(LetterViewHolder holder, char c) {

        int deviceWidth = Utils.getDeviceWidth(mContext);
        int lettersCount = 9;
        int widthRow = deviceWidth / lettersCount;
        int margin = deviceWidth / 121;

        holder.binding.mLayoutContainer.getLayoutParams().width = widthRow;
        holder.binding.mLayoutContainer.getLayoutParams().height = widthRow;

        holder.binding.marginL.getLayoutParams().width = margin;
        holder.binding.marginR.getLayoutParams().width = margin;

        holder.binding.marginT.getLayoutParams().height = margin;
        holder.binding.marginB.getLayoutParams().height = margin;

        holder.binding.mLetterText.setText(String.valueOf(c));
    }

    /**
     * Hides the tile at position, the index a tile click reports.
     */
    public void invisibleFoundLetter(int position) {
        mMap.get(position).binding.mLayoutContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the first still-visible tile holding c and leaves later tiles with the same letter
     * alone; if no such tile is visible, nothing changes. requireNonNull throws when a position
     * checked before the match has no bound holder.
     */
    public void invisibleHintLetter(char c) {
        int position = 0;
        for (; position < mLetterChars.length; position++) {
            LetterViewHolder holder = Objects.requireNonNull(mMap.get(position));
            if (String.valueOf(mLetterChars[position]).equals(String.valueOf(c))) {
                if (holder != null && holder.binding.mLayoutContainer.getVisibility() == View.VISIBLE) {
                    mMap.get(position).binding.mLayoutContainer.setVisibility(View.INVISIBLE);
                    break;
                }
            }
        }
    }

    /**
     * Hides every tile that is still visible.
     */
    public void invisibleHintAllLetter() {
        int position = 0;
        for (; position < mLetterChars.length; position++) {
            if (mMap.get(position).binding.mLayoutContainer.getVisibility() == View.VISIBLE)
                mMap.get(position).binding.mLayoutContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows again the first hidden tile holding c, so returning one letter restores just one tile
     * even when that letter appears several times.
     */
    public void visibleLetter(char c) {
        int position = 0;
        for (; position < mLetterChars.length; position++) {
            if (String.valueOf(mLetterChars[position]).equals(String.valueOf(c)))
                if (mMap.get(position).binding.mLayoutContainer.getVisibility() == View.INVISIBLE)
                    break;
        }
        // no hidden letter matched
        if (position >= mLetterChars.length)
            return;
        mMap.get(position).binding.mLayoutContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Shows every hidden tile again.
     */
    public void visibleLetterAll() {
        int position = 0;
        for (; position < mLetterChars.length; position++) {
            if (mMap.get(position).binding.mLayoutContainer.getVisibility() == View.INVISIBLE)
                mMap.get(position).binding.mLayoutContainer.setVisibility(View.VISIBLE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
