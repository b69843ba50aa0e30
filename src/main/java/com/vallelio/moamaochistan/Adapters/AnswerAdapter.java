/*
 * Shows an answer as rows of letter slots, one row per space-separated word of the answer
 * characters, and tracks which slots are filled. A slot counts as filled when its text is visible
 * and as empty when it is INVISIBLE. Each bound row's holder is stored in a map by row position,
 * and every public query or update method walks the rows from 0 to mCount-1 through that map, so
 * each row must have been bound first. For "fa" text answers each row is reversed on screen, so
 * scans in reading order run from the last child to the first. The text's tag keeps the correct
 * letter, while the visible text may hold whatever letter was placed.
 */
package com.vallelio.moamaochistan.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelio.moamaochistan.Entities.Question;
import com.vallelio.moamaochistan.R;
import com.vallelio.moamaochistan.Utils.Utils;
import com.vallelio.moamaochistan.databinding.LayoutListRowFillAnswerBinding;

import java.util.HashMap;
import java.util.Objects;

public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.AnswerViewHolder> {

    /**
     * Language code. It changes slot order and tagging only when hasTextAnswer is true, and only
     * the values "en" and "fa" are checked.
     */
    private String language;
    /**
     * When false, every row is laid out left to right and each slot is tagged with its index in
     * the word, whatever the language.
     */
    private boolean hasTextAnswer;

    public interface OnAnswerClickListener {
        void onItemClickAnswer(char answer, int position, int parentPosition);
    }

    class AnswerViewHolder extends RecyclerView.ViewHolder {

        private LayoutListRowFillAnswerBinding binding;

        public AnswerViewHolder(LayoutListRowFillAnswerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private Context mContext;
    /**
     * Answer characters with words separated by spaces; row n takes the text after the n-th space.
     */
    private char[] mAnswerChars;
    private Question mQuestion;
    /**
     * Number of rows; each scanning method visits rows 0 to mCount-1 and looks each one up in
     * mMap.
     */
    private int mCount;
    private OnAnswerClickListener listener;
    /**
     * Maps a row position to the holder last bound to it; a later bind of the same position
     * replaces the entry.
     */
    private HashMap<Integer, AnswerViewHolder> mMap = new HashMap<>();

    public static final String TAG = "AnswerAdapter";

    public AnswerAdapter(Context context, char[] answerChars, Question question, int count, boolean hasTextAnswer, String language) {
        mContext = context;
        mAnswerChars = answerChars;
        mQuestion = question;
        mCount = count;
        this.hasTextAnswer = hasTextAnswer;
        this.language = language;
    }

    @Override
    public AnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(mContext.LAYOUT_INFLATER_SERVICE);

        LayoutListRowFillAnswerBinding binding = LayoutListRowFillAnswerBinding.inflate(inflater, parent, false);
        return new AnswerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AnswerViewHolder holder, int position) {
        //create local map for store holder and position
        mMap.put(position, holder);
        fillRow(holder, mQuestion, position);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Appends one slot per character, from the row's start up to the next space or the array end.
     * Example: "ab cd" gives row 0 'a','b', and row 1 starts after the space, at index 3, and gets
     * 'c','d'. A holder bound again to the row it shows keeps its slots and what they show; any
     * other row is rebuilt from its own word.
     */
    private void fillRow(AnswerViewHolder holder, Question question, int position) {
        // The row tag is set only after a slot is added, so a row with no letters is never tagged
        // and is rebuilt on every bind.
        if (Integer.valueOf(position).equals(holder.binding.mLayoutFoundWords.getTag())) return;
        holder.binding.mLayoutFoundWords.removeAllViews();
        // The row starts after the space that ends the word before it.
        int charIndex = 0;
        for (int word = 0; word < position; word++)
            charIndex = String.valueOf(mAnswerChars).indexOf(' ', charIndex) + 1;
        LayoutInflater inflater = LayoutInflater.from(mContext);

        while (charIndex < mAnswerChars.length) {
            // A space ends the word, so a row never takes letters from the next word.
            if (mAnswerChars[charIndex] == ' ')
                break;

            LinearLayout slot = (LinearLayout) inflater.inflate(
                    R.layout.layout_list_row_answer,
                    null);

            setupDimension(slot);

            TextView text_char = slot.findViewById(R.id.mAnswer_text);
            // A solved question shows every letter at once; otherwise the slot starts hidden,
            // which every other method reads as empty.
            text_char.setVisibility(question.getIsSolved() == 1 ? View.VISIBLE : View.INVISIBLE);
            text_char.setText(String.valueOf(mAnswerChars[charIndex]));
            // The correct letter is kept on the tag because showAnswer later overwrites the text
            // with the placed letter; getFirstChar reads this tag back.
            text_char.setTag(String.valueOf(mAnswerChars[charIndex]));

            holder.binding.mLayoutFoundWords.addView(slot);
            holder.binding.mLayoutFoundWords.setTag(position);

            setupClick(slot, position);

            // The tag is the slot's index within its word, read back by the click callback and
            // invisibleAnswer; "fa" rows get their tags from changeDirection instead.
            if (!hasTextAnswer)
                slot.setTag(holder.binding.mLayoutFoundWords.indexOfChild(slot));

            if (hasTextAnswer && language.equalsIgnoreCase("en"))
                slot.setTag(holder.binding.mLayoutFoundWords.indexOfChild(slot));

            // The final word has no closing space to stop the loop, so for a right-to-left answer
            // it is reversed here, once its last slot has been added.
            if (charIndex == mAnswerChars.length - 1) {
                if (hasTextAnswer && language.equalsIgnoreCase("fa"))
                    changeDirection(holder);
            }

            charIndex++;
        }
        // the last word was already handled inside the loop
        if (charIndex >= mAnswerChars.length)
            return;

        // reverse the row for right-to-left answers
        if (hasTextAnswer && language.equalsIgnoreCase("fa"))
            changeDirection(holder);
    }

    /**
     * Makes each slot a square one tenth of the screen width, with left, right and bottom spacers
     * of width/122. On a 1080-pixel-wide screen that gives 108 pixels and 8 pixels (1080/122 =
     * 8.85, truncated).
     */
    private void setupDimension(LinearLayout slot) {
        int deviceWidth = Utils.getDeviceWidth(mContext);
        int lettersCount = 10;

        int widthRow = deviceWidth / lettersCount;
        int margin = deviceWidth / 122;

        LinearLayout mLayout_container = slot.findViewById(R.id.mLayout_container);
        LinearLayout margin_l = slot.findViewById(R.id.margin_l);
        LinearLayout margin_r = slot.findViewById(R.id.margin_r);
        LinearLayout margin_b = slot.findViewById(R.id.margin_b);

        mLayout_container.getLayoutParams().width = widthRow;
        mLayout_container.getLayoutParams().height = widthRow;

        margin_l.getLayoutParams().width = margin;
        margin_r.getLayoutParams().width = margin;

        margin_b.getLayoutParams().height = margin;
    }

    /**
     * The click reports the slot's current text, which may be a placed letter rather than the
     * correct one. It also reports the slot's tag as the index within the word, and the row;
     * nothing is sent while no listener is set.
     */
    private void setupClick(LinearLayout slot, int parentPosition) {
        slot.setOnClickListener(v -> {
            if (listener != null) {
                char c = ((TextView) slot.findViewById(R.id.mAnswer_text)).getText().charAt(0);
                int childPosition = (int) slot.getTag();
                listener.onItemClickAnswer(c, childPosition, parentPosition);
            }
        });
    }

    /**
     * Puts ch into the first empty slot in reading order across rows 0 to mCount-1 and returns
     * true, or returns false when every slot is filled. For "fa" text answers each row is scanned
     * from its last child, which holds the word's first letter after changeDirection. Example:
     * with rows "ab" and "cd" and a, b already filled, ch goes into the c slot.
     */
    public boolean showAnswer(char ch) {
        int position = 0;
        boolean flag = false;
        while (position < mCount && !flag) {
            if (hasTextAnswer && language.equalsIgnoreCase("fa")) {
                int cCount = mMap.get(position).binding.mLayoutFoundWords.getChildCount() - 1;
                while (cCount >= 0) {
                    View view = mMap.get(position).binding.mLayoutFoundWords.getChildAt(cCount);
                    TextView text = view.findViewById(R.id.mAnswer_text);
                    if (text.getVisibility() == View.INVISIBLE) {
                        text.setText(String.valueOf(ch));
                        text.setVisibility(View.VISIBLE);
                        flag = true;
                        break;
                    }
                    cCount--;
                }
            } else {
                int cCount = 0;
                while (cCount < mMap.get(position).binding.mLayoutFoundWords.getChildCount()) {
                    View view = mMap.get(position).binding.mLayoutFoundWords.getChildAt(cCount);
                    TextView text = view.findViewById(R.id.mAnswer_text);
                    if (text.getVisibility() == View.INVISIBLE) {
                        text.setText(String.valueOf(ch));
                        text.setVisibility(View.VISIBLE);
                        flag = true;
                        break;
                    }
                    cCount++;
                }
            }
            position++;
        }

        return flag;
    }

    /**
     * Empties the slot in row parentPosition whose tag equals childPosition, the index a click
     * reported. Returns false if that slot was already empty or no slot has that tag. Matching on
     * the tag rather than the child index keeps this correct for reversed rows.
     */
    public boolean invisibleAnswer(int childPosition, int parentPosition) {
        boolean flag = false;

        int cCount = mMap.get(parentPosition).binding.mLayoutFoundWords.getChildCount() - 1;
        while (cCount >= 0) {
            View view = mMap.get(parentPosition).binding.mLayoutFoundWords.getChildAt(cCount);
            int tag = (int) view.getTag();
            if (tag == childPosition) {
                TextView text = view.findViewById(R.id.mAnswer_text);
                if (text.getVisibility() == View.VISIBLE) {
                    text.setVisibility(View.INVISIBLE);
                    flag = true;
                }
                break;
            }
            cCount--;
        }
        return flag;
    }

    /**
     * Hides the text of every slot in every row, emptying the whole answer without touching the
     * correct letters kept on the tags.
     */
    public void invisibleAnswerAll() {
        for (int position = 0; position < mCount; position++) {
            int cCount = mMap.get(position).binding.mLayoutFoundWords.getChildCount() - 1;
            while (cCount >= 0) {
                View view = mMap.get(position).binding.mLayoutFoundWords.getChildAt(cCount);
                TextView text = view.findViewById(R.id.mAnswer_text);
                if (text.getVisibility() == View.VISIBLE) {
                    text.setVisibility(View.INVISIBLE);
                }
                cCount--;
            }
        }
    }

    /**
     * Joins the placed letters in reading order, stopping at the first empty slot, and compares
     * the result case-insensitively with the question's answer with its spaces removed. Example:
     * for answer "ab cd" with a, b, c and d placed, the joined string is "abcd" and the result is
     * true; placing x instead of d gives "abcx" and false.
     */
    public boolean isGameSolved() {
        int i = 0;
        boolean flag = false;
        String word = "";
        while (i < mCount && !flag) {
            if (hasTextAnswer && language.equalsIgnoreCase("fa")) {
                int cCount = Objects.requireNonNull(mMap.get(i)).binding.mLayoutFoundWords.getChildCount() - 1;
                while (cCount >= 0) {
                    View view = mMap.get(i).binding.mLayoutFoundWords.getChildAt(cCount);
                    TextView text = view.findViewById(R.id.mAnswer_text);
                    if (text.getVisibility() == View.VISIBLE) {
                        word += text.getText();
                    } else {
                        flag = true;
                        break;
                    }
                    cCount--;
                }
            } else {
                int cCount = 0;
                while (cCount < mMap.get(i).binding.mLayoutFoundWords.getChildCount()) {
                    View view = mMap.get(i).binding.mLayoutFoundWords.getChildAt(cCount);
                    TextView text = view.findViewById(R.id.mAnswer_text);
                    if (text.getVisibility() == View.VISIBLE) {
                        word += text.getText();
                    } else {
                        flag = true;
                        break;
                    }
                    cCount++;
                }
            }
            i++;
        }

        return word.equalsIgnoreCase(mQuestion.getAnswer().replaceAll(" ", ""));
    }

    /**
     * Returns true when the scan finds no empty slot; an empty slot ends the scan with false.
     * shown is set only after a filled slot is seen, so with mCount 0, or when every row has no
     * slots, the result stays false.
     */
    public boolean areAllCharsShown() {
        int count = 0;
        boolean flag = false;
        boolean shown = false;
        while (count < mCount && !flag) {
            int cCount = mMap.get(count).binding.mLayoutFoundWords.getChildCount() - 1;
            while (cCount >= 0) {
                View view = mMap.get(count).binding.mLayoutFoundWords.getChildAt(cCount);
                TextView text = view.findViewById(R.id.mAnswer_text);
                if (text.getVisibility() == View.INVISIBLE) {
                    flag = true;
                    shown = false;
                    break;
                }
                cCount--;
                shown = true;
            }
            count++;
        }
        return shown;
    }

    public void showAnswerAll() {
    }

    /**
     * Fills the first empty slot in reading order with its correct letter, taken from the text's
     * tag, and returns that letter. Returns char 0 when every slot is already filled.
     */
    public char getFirstChar() {
        int position = 0;
        boolean firstCharTaken = false;
        char ch = 0;
        while (position < mCount && !firstCharTaken) {
            if (hasTextAnswer && language.equalsIgnoreCase("fa")) {
                int cCount = mMap.get(position).binding.mLayoutFoundWords.getChildCount() - 1;

                while (cCount >= 0) {
                    View view = mMap.get(position).binding.mLayoutFoundWords.getChildAt(cCount);
                    TextView text = view.findViewById(R.id.mAnswer_text);
                    if (text.getVisibility() == View.INVISIBLE) {
                        ch = ((String) text.getTag()).charAt(0);
                        text.setText(String.valueOf(ch));
                        text.setVisibility(View.VISIBLE);
                        firstCharTaken = true;
                        break;
                    }
                    cCount--;
                }
            } else {
                int cCount = 0;

                while (cCount < mMap.get(position).binding.mLayoutFoundWords.getChildCount()) {
                    View view = mMap.get(position).binding.mLayoutFoundWords.getChildAt(cCount);
                    TextView text = view.findViewById(R.id.mAnswer_text);
                    if (text.getVisibility() == View.INVISIBLE) {
                        ch = ((String) text.getTag()).charAt(0);
                        text.setText(String.valueOf(ch));
                        text.setVisibility(View.VISIBLE);
                        firstCharTaken = true;
                        break;
                    }
                    cCount++;
                }
            }
            position++;
        }

        return ch;
    }

    /**
     * Counts empty slots over all rows; the scan order does not affect the total.
     */
    public int getCountInvisibleChar() {
        int count = 0;

        for (int position = 0; position < mCount; position++) {
            int cCount = mMap.get(position).binding.mLayoutFoundWords.getChildCount() - 1;
            while (cCount >= 0) {
                View view = mMap.get(position).binding.mLayoutFoundWords.getChildAt(cCount);
                TextView text = view.findViewById(R.id.mAnswer_text);
                if (text.getVisibility() == View.INVISIBLE)
                    count++;
                cCount--;
            }
        }
        return count;
    }

    public void setOnItemClickListener(OnAnswerClickListener listener) {
        this.listener = listener;
    }

    /**
     * Reverses the row by moving each child, from the last index down, to the end, and tags each
     * moved view with the index it had before the move, which is its place in the word. Trace with
     * A,B,C: moving C gives A,B,C, moving B gives A,C,B, and moving A gives C,B,A, with tags A=0,
     * B=1 and C=2.
     */
    private void changeDirection(AnswerViewHolder holder) {
        for (int i = holder.binding.mLayoutFoundWords.getChildCount() - 1; i >= 0; i--) {
            View view = holder.binding.mLayoutFoundWords.getChildAt(i);
            holder.binding.mLayoutFoundWords.removeViewAt(i);
            holder.binding.mLayoutFoundWords.addView(view);
            view.setTag(i);
        }
    }

    /**
     * Gives every slot in every row the wrong-answer border; wrongAnswerSetupDe puts the normal
     * border back.
     */
    public void wrongAnswerSetupAc() {
        for (int i = 0; i < mCount; i++) {
            int cCount = mMap.get(i).binding.mLayoutFoundWords.getChildCount() - 1;
            while (cCount >= 0) {
                View view = mMap.get(i).binding.mLayoutFoundWords.getChildAt(cCount);
                view.findViewById(R.id.mLayout_container).setBackground(
                        ContextCompat.getDrawable(mContext, R.drawable.wrong_answer_border));
                cCount--;
            }
        }
    }

    /**
     * Restores the normal border on every slot, undoing wrongAnswerSetupAc.
     */
    public void wrongAnswerSetupDe() {
        for (int i = 0; i < mCount; i++) {
            int cCount = mMap.get(i).binding.mLayoutFoundWords.getChildCount() - 1;
            while (cCount >= 0) {
                View view = mMap.get(i).binding.mLayoutFoundWords.getChildAt(cCount);
                view.findViewById(R.id.mLayout_container).setBackground(
                        ContextCompat.getDrawable(mContext, R.drawable.answer_border));
                cCount--;
            }
        }
    }
}
