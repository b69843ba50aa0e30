/*
 * Runs one puzzle level. It loads the level's question row from the Persian game tables or the
 * English question table, decrypting the Persian fields, then builds a keyboard grid and an answer
 * grid from the answer. Each key tap goes through changeQuestionState to fill an answer cell. Once
 * every cell is filled, setupLevelDone judges the answer, credits coins, writes the solve and
 * unlock on a disk thread and shows the next-level dialog. The coin balance lives in the
 * "user_coin" preference and is mirrored in the coin text, which the hint dialog parses back as
 * the balance. A running countdown persists its remaining time under "countdown_time".
 */
package com.vallelio.moamaochistan.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.vallelio.moamaochistan.Adapters.AnswerAdapter;
import com.vallelio.moamaochistan.Adapters.LetterAdapter;
import com.vallelio.moamaochistan.Cache.EnGameDatabase;
import com.vallelio.moamaochistan.Cache.GameDatabase;
import com.vallelio.moamaochistan.Entities.Game;
import com.vallelio.moamaochistan.Entities.Level;
import com.vallelio.moamaochistan.Entities.Question;
import com.vallelio.moamaochistan.Network.ConnectionUtils;
import com.vallelio.moamaochistan.R;
import com.vallelio.moamaochistan.Utils.Admanager.AdMobManager;
import com.vallelio.moamaochistan.Utils.Admanager.AppBrainManager;
import com.vallelio.moamaochistan.Utils.AppExecutors;
import com.vallelio.moamaochistan.Utils.CryptoHandler;
import com.vallelio.moamaochistan.Utils.LanguageUtil;
import com.vallelio.moamaochistan.Utils.MyCountDownTimer;
import com.vallelio.moamaochistan.Utils.Statistics;
import com.vallelio.moamaochistan.Utils.Utils;
import com.vallelio.moamaochistan.Views.RtlGridLayoutManager;
import com.vallelio.moamaochistan.Views.RtlLinearLayoutManager;
import com.vallelio.moamaochistan.databinding.LayoutGameBinding;
import com.squareup.picasso.Picasso;

import java.util.Objects;

public class GameActivity extends MyActivity implements View.OnClickListener {
    /**
     * Column count of the numeric keypad used only by the math game.
     */
    private static final int NUMBER_COLUMN = 6;
    /**
     * Column count of the right-to-left letter keyboard used by every text game.
     */
    private static final int LETTERS_COLUMN = 7;
    /**
     * Milliseconds between a correct answer and the next-level dialog appearing.
     */
    private static final int DELAY_DIALOG_SHOW = 500;

    private LayoutGameBinding binding;

    /**
     * One builder is shared by the hint, next-level and exit dialogs; each dialog calls setView on
     * it with its own inflated view before create, so the last setView wins.
     */
    private AlertDialog.Builder builder;
    private CryptoHandler cryptoHandler;
    /**
     * Read from the "game" extra; its answered count is incremented in memory on a solve and then
     * written to the database as an absolute value.
     */
    private Game mGame;
    /**
     * Its id is both the displayed level number and the row id queried in the question tables.
     */
    private Level mLevel;
    /**
     * Stays null until the database observer first delivers the row, which is why showHint checks
     * it before use.
     */
    private Question mQuestion;
    private LetterAdapter mAdapter_letter;
    private AnswerAdapter mAdapter_answer;
    /**
     * hasTextAnswer is false only for the math game, where used keys stay visible instead of being
     * hidden. firstInitial lets only the first database delivery build the board.
     */
    private boolean hasTextAnswer = false, firstInitial = true;
    private GameDatabase db;
    private EnGameDatabase enDb;
    private Utils mUtils;
    /**
     * Guards against adding the banner view twice, since onLoadedBanner, onResume and the
     * setupBannerAd callback can each try to add it.
     */
    private boolean isAddedBanner = false;


    /**
     * The saved language is applied before super.onCreate and before inflation. initial must run
     * before setupValues, because setupValues reads mLevel and mGame, which initial takes from the
     * intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LanguageUtil.changeLanguage(this, new Utils().loadPreferencesStr(this, "current_language"));
        super.onCreate(savedInstanceState);
        binding = LayoutGameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initial();
        setupValues();
    }

    /**
     * Collects singletons and intent extras, resumes any pending countdown, and shows the hint
     * button that matches the current language.
     */
    private void initial() {
        cryptoHandler = CryptoHandler.getInstance();
        // isPause starts true here and is set false just before each deliberate navigation: next
        // level, menu, shop and exit.
        isPause = true;
        mUtils = new Utils();
        builder = new AlertDialog.Builder(this);

        db = GameDatabase.getInstance(this);
        enDb = EnGameDatabase.getInstance(this);

        Intent intent = getIntent();
        mGame = (Game) intent.getSerializableExtra("game");
        mLevel = (Level) intent.getSerializableExtra("level");

        changeStatusBarTheme(binding.mLayoutGameAct);

        // A non-empty value is the remaining milliseconds saved by the last onTick, so the
        // countdown continues from there. onFinished clears the key, so no countdown restarts
        // after it has ended.
        if (!mUtils.loadPreferencesStr(this, "countdown_time").isEmpty())
            setupTimer(Long.parseLong(mUtils.loadPreferencesStr(this, "countdown_time")));

        // Persian uses layoutHint and other languages use enLayoutHint. onClick sends both hint
        // buttons to showHint.
        if (getCurrentLang().equalsIgnoreCase("fa")) {
            binding.layoutHint.setVisibility(View.VISIBLE);
            binding.enLayoutHint.setVisibility(View.GONE);
        } else {
            binding.layoutHint.setVisibility(View.GONE);
            binding.enLayoutHint.setVisibility(View.VISIBLE);
        }
    }

    private void setupValues() {
        // The coin text must hold a plain integer, because the hint dialog parses it with
        // Long.parseLong to get the balance.
        binding.mCoinText.setText(String.valueOf(mUtils.loadPreferencesInt(this, "user_coin")));
        binding.mQuestionLevel.setText(String.valueOf(mLevel.getId()));

        detect_game_by_title();

        setupBannerAd();
        setupClickListener();

    }

    /**
     * For Persian, dispatches on the exact game title to one of four loaders. A title that matches
     * none of them leaves mQuestion null and builds no board. Any other language reads the English
     * table whatever the game, uses its fields without decryption and always shows a text
     * question.
     */
    private void detect_game_by_title() {
        if (getCurrentLang().equalsIgnoreCase("fa")) {
            switch (mGame.getTitle()) {
                case "\u0686\u06cc\u0633\u062a\u0627\u0646":
                    initial_chistan_question();
                    break;
                case "\u063a\u0644\u0637\u200c\u0646\u0627\u0645\u0647":
                    initial_ghalat_question();
                    break;
                case "\u0628\u0627\u0632\u06cc \u0631\u06cc\u0627\u0636\u06cc":
                    initial_math_question();
                    break;
                case "\u062d\u062f\u0633 \u0644\u0648\u06af\u0648":
                    initial_logo_question();
                    break;
            }
        } else {
            hasTextAnswer = true;
            binding.mQuestionText.setVisibility(View.VISIBLE);
            binding.mQuestionIcon.setVisibility(View.GONE);
            // The observer fires again when the solve is written to this row, so firstInitial
            // limits the board building to the first delivery. The English row has no image
            // fields, so both are passed as empty strings.
            enDb.questionEnDao().getQuestionById(mLevel.getId()).observe(this, v -> {
                if (firstInitial) {
                    firstInitial = false;
                    mQuestion = new Question(
                            v.getId(), v.getQuestion(), "", "", v.getAnswer(),
                            v.getIsLocked(), v.getCoin(), v.getIsSolved());
                    binding.mQuestionText.setText(mQuestion.getQuestion());
                    setupLetterRecycler();
                    setupAnswerRecycler();
                }
            });
        }
    }

    /**
     * Text riddle: the question and the answer are decrypted, and the question is shown as text
     * instead of an image.
     */
    private void initial_chistan_question() {
        hasTextAnswer = true;
        binding.mQuestionText.setVisibility(View.VISIBLE);
        binding.mQuestionIcon.setVisibility(View.GONE);
        db.chistanDao().getChistanById(mLevel.getId()).observe(this, v -> {
            if (firstInitial) {

                firstInitial = false;
                String string_question = cryptoHandler.getDecryptedData(v.getQuestion(), this);
                String string_answer = cryptoHandler.getDecryptedData(v.getAnswer(), this);
                mQuestion = new Question(v.getId(), string_question, "", "", string_answer,
                        v.getIsLocked(), v.getCoin(), v.getIsSolved());
                binding.mQuestionText.setText(mQuestion.getQuestion());
                setupLetterRecycler();
                setupAnswerRecycler();
            }
        });
    }

    /**
     * Image game: the decrypted logo_q is a file name appended to the image path, and the answer
     * is decrypted separately. The spinner shown during the load is hidden only on success.
     */
    private void initial_ghalat_question() {
        hasTextAnswer = true;
        binding.mQuestionText.setVisibility(View.GONE);
        binding.mQuestionIcon.setVisibility(View.VISIBLE);
        db.ghalatDao().getGhalatById(mLevel.getId()).observe(this, v -> {
            // As in the other games, only the first delivery builds the board; the solve write
            // delivers the row again.
            if (!firstInitial) return;
            firstInitial = false;
            String string_question = cryptoHandler.getDecryptedData(v.getLogo_q(), this);
            String string_answer = cryptoHandler.getDecryptedData(v.getAnswer(), this);

            mQuestion = new Question(v.getId(), "", string_question, "", string_answer,
                    v.getIsLocked(), v.getCoin(), v.getIsSolved());
            binding.mQuestionText.setText(mQuestion.getQuestion());
            binding.progressQuestion.setVisibility(View.VISIBLE);
            Picasso.get().load("http://static.game-content.example/ghalat/" + mQuestion.getLogo_q()).into(binding.mQuestionIcon, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    binding.progressQuestion.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {

                }
            });
            setupLetterRecycler();
            setupAnswerRecycler();
        });
    }

    /**
     * Logo game: logo_q is the question image, logo_a is the answer image later shown in the
     * next-level dialog, and answer is the text to spell. All three are decrypted.
     */
    private void initial_logo_question() {
        hasTextAnswer = true;
        binding.mQuestionText.setVisibility(View.GONE);
        binding.mQuestionIcon.setVisibility(View.VISIBLE);
        db.logoDao().getLogoById(mLevel.getId()).observe(this, v -> {
            if (firstInitial) {
                firstInitial = false;
                String string_q = cryptoHandler.getDecryptedData(v.getLogo_q(), this);
                String string_a = cryptoHandler.getDecryptedData(v.getLogo_a(), this);
                String string_answer = cryptoHandler.getDecryptedData(v.getAnswer(), this);
                mQuestion = new Question(v.getId(), "", string_q, string_a, string_answer,
                        v.getIsLocked(), v.getCoin(), v.getIsSolved());
                binding.mQuestionText.setText(mQuestion.getQuestion());
                binding.progressQuestion.setVisibility(View.VISIBLE);
                // The progress bar is made visible before the load starts, and only onSuccess
                // hides it again.
                Picasso.get().load("http://static.game-content.example/images/" + mQuestion.getLogo_q()).into(binding.mQuestionIcon, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        binding.progressQuestion.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
                setupLetterRecycler();
                setupAnswerRecycler();
            }
        });
    }

    /**
     * The math game sets hasTextAnswer to false, so keypad keys are not hidden when pressed or
     * hinted, and the keypad comes from setupNumberRecycler.
     */
    private void initial_math_question() {
        hasTextAnswer = false;
        binding.mQuestionText.setVisibility(View.GONE);
        binding.mQuestionIcon.setVisibility(View.VISIBLE);
        db.mathDao().getMathById(mLevel.getId()).observe(this, v -> {
            // As in the other games, only the first delivery builds the board; the solve write
            // delivers the row again.
            if (!firstInitial) return;
            firstInitial = false;
            String string_question = cryptoHandler.getDecryptedData(v.getLogo_q(), this);
            String string_answer = cryptoHandler.getDecryptedData(v.getAnswer(), this);
            mQuestion = new Question(v.getId(), "", string_question, "", string_answer,
                    v.getIsLocked(), v.getCoin(), v.getIsSolved());
            binding.mQuestionText.setText(mQuestion.getQuestion());
            binding.progressQuestion.setVisibility(View.VISIBLE);
            Picasso.get().load("http://static.game-content.example/math/" + mQuestion.getLogo_q()).into(binding.mQuestionIcon, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    binding.progressQuestion.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {

                }
            });
            setupNumberRecycler();
            setupAnswerRecycler();
        });
    }

    /**
     * The answer grid gets the full answer including spaces, plus the word count, so the adapter
     * can split the cells into words.
     */
    private void setupAnswerRecycler() {
        char[] answer;
        answer = mQuestion.getAnswer().toCharArray();

        binding.mRecyclerAnswer.setLayoutManager(new RtlLinearLayoutManager(this));
        mAdapter_answer = new AnswerAdapter(this, answer, mQuestion, getWordsCount(), hasTextAnswer, getCurrentLang());
        binding.mRecyclerAnswer.setAdapter(mAdapter_answer);
        // Tapping an answer cell of an unsolved question removes its character. If the grid was
        // full, it was a wrong attempt, so wrongAnswerSetupDe, the counterpart of
        // wrongAnswerSetupAc, runs first. When invisibleAnswer reports that it cleared a cell,
        // that character is made visible again on the keyboard. After a solve, the tap only shows
        // a snackbar.
        mAdapter_answer.setOnItemClickListener((answer_char, position, wordIndex) -> {
            if (mQuestion.getIsSolved() == 0) {
                if (mAdapter_answer.areAllCharsShown())
                    mAdapter_answer.wrongAnswerSetupDe();
                if (mAdapter_answer.invisibleAnswer(position, wordIndex))
                    mAdapter_letter.visibleLetter(answer_char);
            } else
                mUtils.showSnackBar(binding.coordinator, getString(R.string.error_hint2), this);
        });
    }

    /**
     * Spaces are stripped because the keyboard only offers characters to type. getRandomLetters
     * builds the key set from these answer characters for the current language.
     */
    private void setupLetterRecycler() {
        char[] answer = mQuestion.getAnswer().replace(" ", "").toCharArray();

        binding.mRecyclerLetter.setLayoutManager(new RtlGridLayoutManager(this, LETTERS_COLUMN));
        mAdapter_letter = new LetterAdapter(this, mUtils.getRandomLetters(getCurrentLang(), answer));
        binding.mRecyclerLetter.setAdapter(mAdapter_letter);
        // Each key press passes the pressed character and its key position to changeQuestionState.
        mAdapter_letter.setOnItemClickListener(this::changeQuestionState);
    }

    /**
     * Same wiring as setupLetterRecycler, but with getRandomNumbers and a plain left-to-right grid
     * of NUMBER_COLUMN columns.
     */
    private void setupNumberRecycler() {

        char[] answer = mQuestion.getAnswer().replace(" ", "").toCharArray();

        binding.mRecyclerLetter.setLayoutManager(new GridLayoutManager(this, NUMBER_COLUMN));
        mAdapter_letter = new LetterAdapter(this, mUtils.getRandomNumbers(answer));
        binding.mRecyclerLetter.setAdapter(mAdapter_letter);
        mAdapter_letter.setOnItemClickListener(this::changeQuestionState);
    }

    /**
     * Word count is one plus the number of spaces. For example, "ab cd ef" gives 3. An empty
     * answer gives 1, and two spaces in a row count as two word breaks.
     */
    private int getWordsCount() {
        String answer = mQuestion.getAnswer();
        int words = 1;
        for (int i = 0; i < answer.length(); i++) {
            if (answer.charAt(i) == ' ')
                words++;
        }
        return words;
    }

    /**
     * Ignored once the question is solved. If showAnswer accepts the character, text games hide
     * the pressed key by its position. When the last cell fills, setupLevelDone judges the answer.
     */
    private void changeQuestionState(char answer_char, int letterPosition) {
        if (mQuestion.getIsSolved() == 0)
            if (mAdapter_answer.showAnswer(answer_char)) {
                if (hasTextAnswer)
                    mAdapter_letter.invisibleFoundLetter(letterPosition);
                if (mAdapter_answer.areAllCharsShown())
                    setupLevelDone();
            }
    }

    /**
     * Called only when every cell is filled. isGameSolved decides between crediting the level and
     * flagging a wrong answer, which the player then clears cell by cell through the answer grid.
     */
    private void setupLevelDone() {
        if (mAdapter_answer.isGameSolved()) {
            updateCoin(mQuestion.getCoin());
            // The in-memory flag is set at once, so further key, cell and hint taps are refused
            // before the database write finishes.
            mQuestion.setIsSolved(1);
            mGame.setACount(mGame.getACount() + 1);
            if (getCurrentLang().equalsIgnoreCase("fa")) {
                // This title switch mirrors the one in detect_game_by_title, so a game added there
                // must be added here too. Each branch marks this id solved and unlocks id + 1 on
                // the disk executor, off the main thread.
                AppExecutors.getInstance().getDiskIO().execute(() -> {
                    int id = mQuestion.getId();
                    switch (mGame.getTitle()) {
                        case "\u0686\u06cc\u0633\u062a\u0627\u0646":
                            db.chistanDao().updateSolve(id);
                            db.chistanDao().updateLock(id + 1);
                            break;
                        case "\u063a\u0644\u0637\u200c\u0646\u0627\u0645\u0647":
                            db.ghalatDao().updateSolve(id);
                            db.ghalatDao().updateLock(id + 1);
                            break;
                        case "\u0628\u0627\u0632\u06cc \u0631\u06cc\u0627\u0636\u06cc":
                            db.mathDao().updateSolve(id);
                            db.mathDao().updateLock(id + 1);
                            break;
                        case "\u062d\u062f\u0633 \u0644\u0648\u06af\u0648":
                            db.logoDao().updateSolve(id);
                            db.logoDao().updateLock(id + 1);
                            break;
                    }
                    // Writes the count already incremented above. For example, an answered count
                    // of 4 becomes 5 and 5 is stored.
                    db.gameDao().updateGame(mGame.getId(), mGame.getACount());
                });
            } else {
                AppExecutors.getInstance().getDiskIO().execute(() -> {
                    int id = mQuestion.getId();
                    enDb.questionEnDao().updateSolve(id);
                    enDb.questionEnDao().updateLock(id + 1);
                    enDb.gameDao().updateGame(mGame.getId(), mGame.getACount());
                });
            }

            // The Handler is created on the main thread, so the dialog is shown there
            // DELAY_DIALOG_SHOW milliseconds later.
            new Handler().postDelayed(this::showNextLevelDialog, DELAY_DIALOG_SHOW);
        } else {
            mAdapter_answer.wrongAnswerSetupAc();
            mUtils.showSnackBar(binding.coordinator, getString(R.string.error_answer), this);
        }
    }

    /**
     * Reads the stored balance, adds the amount, then updates both the text and the preference.
     * For example, 40 stored plus a reward of 15 gives 55 in both places.
     */
    private void updateCoin(int myCoin) {
        int coin = mUtils.loadPreferencesInt(this, "user_coin");
        coin += myCoin;
        binding.mCoinText.setText(String.valueOf(coin));
        mUtils.savePreferencesInt(this, "user_coin", coin);
    }

    /**
     * Starts a fresh instance of this activity for the next level with the same game.
     * FLAG_ACTIVITY_CLEAR_TOP is added to the launch.
     */
    private void openNextLevel() {
        isPause = false;
        Intent intent = new Intent(GameActivity.this, GameActivity.class);
        intent.putExtra("game", mGame);
        intent.putExtra("level", getNextLevel());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Builds the next level from this level's id plus one. The other two constructor arguments are
     * zero.
     */
    private Level getNextLevel() {
        return new Level(mLevel.getId() + 1, 0, 0);
    }

    private void openMenuActivity() {
        isPause = false;
        startActivity(new Intent(GameActivity.this, MenuActivity.class));
    }

    /**
     * Charges 10 coins; the caller has already checked the balance. getFirstChar reveals one
     * hidden answer character and returns it; text games then hide that character on the keyboard.
     * If the reveal completes the grid, the answer is judged as usual.
     */
    private void getHint() {
        int coin = mUtils.loadPreferencesInt(this, "user_coin") - 10;
        binding.mCoinText.setText(String.valueOf(coin));
        mUtils.savePreferencesInt(this, "user_coin", coin);
        char found_letter = mAdapter_answer.getFirstChar();
        if (hasTextAnswer)
            mAdapter_letter.invisibleHintLetter(found_letter);
        if (mAdapter_answer.areAllCharsShown())
            setupLevelDone();

    }

    /**
     * The price is 10 per hidden cell, computed by showHint. The hidden count is read once before
     * the loop, and the loop reveals that many characters. For example, 3 hidden cells cost 30
     * coins and lead to 3 reveals, after which the full grid is judged.
     */
    private void getAnswerHint(int price) {
        int coin = mUtils.loadPreferencesInt(this, "user_coin") - price;
        binding.mCoinText.setText(String.valueOf(coin));
        mUtils.savePreferencesInt(this, "user_coin", coin);

        int invisible_count_char = mAdapter_answer.getCountInvisibleChar();
        for (int i = 0; i < invisible_count_char; i++) {
            char found_letter = mAdapter_answer.getFirstChar();
            if (hasTextAnswer)
                mAdapter_letter.invisibleHintLetter(found_letter);
        }
        if (mAdapter_answer.areAllCharsShown())
            setupLevelDone();

    }

    /**
     * Offers two paid hints: one letter for 10 coins, or the whole answer for 10 coins per hidden
     * cell. It refuses when the question is not loaded yet, is already solved, or every cell is
     * already filled.
     */
    private void showHint() {
        try {
            if (mQuestion == null || mQuestion.getIsSolved() != 0) {
                mUtils.showSnackBar(binding.coordinator, getString(R.string.error_hint2), this);
                return;
            }

            if (mAdapter_answer.areAllCharsShown()) {
                mUtils.showSnackBar(binding.coordinator, getString(R.string.cell_full), this);
                return;
            }

            LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View mView = inflater.inflate(R.layout.layout_dialog_hint, findViewById(R.id.mLayout_root));
            TextView coinText = mView.findViewById(R.id.coin_text);
            coinText.setText("10 " + getString(R.string.coin));
            TextView answerCoinText = mView.findViewById(R.id.coin_answer_text);
            // The price is fixed when the dialog opens. For example, 4 hidden cells show 40 coins.
            int countAnswerHint = mAdapter_answer.getCountInvisibleChar() * 10;
            answerCoinText.setText(countAnswerHint + " " + getString(R.string.coin));

            LinearLayout mLayout_shop = mView.findViewById(R.id.mLayout_shop);

            // The shop shortcut inside the dialog exists only for Persian.
            mLayout_shop.setVisibility(getCurrentLang().equalsIgnoreCase("fa") ? View.VISIBLE : View.GONE);
            builder.setView(mView);
            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.show();

            View mLayout_show_one_letter = mView.findViewById(R.id.layout_show_one_letter);
            View mLayout_show_answer = mView.findViewById(R.id.layout_show_answer);

            mLayout_show_one_letter.setOnClickListener(v -> {
                dialog.dismiss();
                // The balance comes from the coin text, not from preferences. If it is short,
                // Persian users are sent to the shop after 500 ms when a connection is available.
                final long balance = Long.parseLong(binding.mCoinText.getText().toString());
                if (balance >= 10)
                    getHint();
                else {
                    mUtils.showSnackBar(binding.coordinator, getString(R.string.error_hint), this);
                    if (getCurrentLang().equalsIgnoreCase("fa"))
                        new Handler().postDelayed(() -> {
                            if (ConnectionUtils.isInternetAvailable(GameActivity.this)) {
                                isPause = false;
                                startActivity(new Intent(GameActivity.this, ShopActivity.class));
                            } else
                                mUtils.showSnackBar(binding.coordinator, getString(R.string.required_network_connection_for_shop), this);
                        }, 500);
                }
            });

            mLayout_show_answer.setOnClickListener(v -> {
                dialog.dismiss();
                final long balance = Long.parseLong(binding.mCoinText.getText().toString());
                if (balance >= countAnswerHint)
                    getAnswerHint(countAnswerHint);
                else {
                    mUtils.showSnackBar(binding.coordinator, getString(R.string.error_hint), this);
                    if (getCurrentLang().equalsIgnoreCase("fa"))
                        new Handler().postDelayed(() -> {
                            if (ConnectionUtils.isInternetAvailable(GameActivity.this)) {
                                isPause = false;
                                startActivity(new Intent(GameActivity.this, ShopActivity.class));
                            } else
                                mUtils.showSnackBar(binding.coordinator, getString(R.string.required_network_connection_for_shop), this);
                        }, 500);
                }
            });


            mLayout_shop.setOnClickListener(v -> {
                if (ConnectionUtils.isInternetAvailable(GameActivity.this)) {
                    isPause = false;
                    startActivity(new Intent(GameActivity.this, ShopActivity.class));
                } else
                    mUtils.showSnackBar(v.getRootView(), getString(R.string.required_network_connection_for_shop), this);
            });
            // Returning true consumes every key while the dialog is open; only Back does anything,
            // dismissing the dialog.
            dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    dialog.dismiss();
                return true;
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * If no banner is ready, stores a callback that adds the loaded banner once, guarded by
     * isAddedBanner. The AppBrain banner is set directly when that network is enabled.
     */
    private void setupBannerAd() {
        if (mAdViewBanner == null || !isBannerLoaded) {
            callback = () -> {
                if (isBannerLoaded && !isAddedBanner) {
                    isAddedBanner = true;
                    setAdMobBanner(binding.adView);
                }
            };

            if (Statistics.IS_GOOGLE_APPBRAIN)
                setAppBrainBanner(binding.adView);
        }
    }

    /**
     * All four header buttons go through onClick, which branches on the view id.
     */
    private void setupClickListener() {
        binding.mLayoutBack.setOnClickListener(this);
        binding.mLayoutHint.setOnClickListener(this);
        binding.mLayoutHintEn.setOnClickListener(this);
        binding.mLayoutCoin.setOnClickListener(this);
    }

    /**
     * Shows the interstitial ad on alternate advances only. If the flag is false, the ad is tried
     * and the flag stores whether it was shown. If the flag is true, the ad is skipped and the
     * flag resets to false. For example, the sequence is shown, skipped, shown. A failed show
     * leaves the flag false, so the next advance tries again. The next level opens in every case.
     */
    private void checkSplashAd() {
        if (!mUtils.loadPreferencesBool(this, "stateShowInterBefore")) {
            showInterstitialAd(this, shown -> {
                mUtils.savePreferencesBool(this, "stateShowInterBefore", shown);
                openNextLevel();
            });
        } else {
            mUtils.savePreferencesBool(this, "stateShowInterBefore", false);
            openNextLevel();
        }
    }

    /**
     * Counts down in one-second steps and saves the remaining milliseconds on every tick, so a new
     * instance of this activity can resume it. On finish, the key is cleared, the timer reads
     * zero, and the button and timer views, when present, swap visibility.
     */
    private void setupTimer(Long setTimeMilliSec) {
        myCountDownTimer = new MyCountDownTimer(setTimeMilliSec, DateUtils.SECOND_IN_MILLIS);
        myCountDownTimer.setICountDownTimerListener(new MyCountDownTimer.ICountDownTimerListener() {
            @Override
            public void onFinished() {
                mUtils.clearValueFromShared(GameActivity.this, "countdown_time");
                updateTimer(DateUtils.formatElapsedTime(0));

                if (mText_button != null)
                    mText_button.setVisibility(View.VISIBLE);

                if (mTimer_txt != null)
                    mTimer_txt.setVisibility(View.GONE);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                mUtils.savePreferencesStr(GameActivity.this, "countdown_time", String.valueOf(millisUntilFinished));
                updateTimer(DateUtils.formatElapsedTime(myCountDownTimer.getCurrentSec()));
            }
        });

        myCountDownTimer.start();
    }

    /**
     * Shows the solved answer. The logo game loads the answer image from logo_a; every other game
     * shows the answer text and the coin reward. Next goes to the menu when this level id equals
     * the game's level count, otherwise through checkSplashAd.
     */
    private void showNextLevelDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View mView = inflater.inflate(R.layout.layout_dialog_next_level, findViewById(R.id.mLayout_root));

        LinearLayout mLayout_home = mView.findViewById(R.id.mLayout_home);
        LinearLayout mLayout_next_level = mView.findViewById(R.id.mLayout_next_level);

        LinearLayout layout_text_answer = mView.findViewById(R.id.layout_text_answer);
        LinearLayout layout_logo_answer = mView.findViewById(R.id.layout_logo_answer);
        TextView answer_text = mView.findViewById(R.id.answer_text);
        TextView coinText = mView.findViewById(R.id.coin_text);
        ImageView img_logo_answer = mView.findViewById(R.id.img_logo_answer);
        ProgressBar progress_answer = mView.findViewById(R.id.progress_answer);

        answer_text.setText(mQuestion.getAnswer());

        // The title comparison ignores case here, unlike the exact switch matches used elsewhere.
        if (mGame.getTitle().equalsIgnoreCase("\u062d\u062f\u0633 \u0644\u0648\u06af\u0648")) {
            layout_text_answer.setVisibility(View.INVISIBLE);
            layout_logo_answer.setVisibility(View.VISIBLE);
            progress_answer.setVisibility(View.VISIBLE);
            Picasso.get().load("http://static.game-content.example/images/" + mQuestion.getLogo_a()).into(img_logo_answer, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    progress_answer.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {

                }
            });
        } else {
            layout_text_answer.setVisibility(View.VISIBLE);
            layout_logo_answer.setVisibility(View.INVISIBLE);
            coinText.setText(String.valueOf(mQuestion.getCoin()));
        }

        builder.setView(mView);
        AlertDialog dialog = builder.create();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.show();
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK)
                dialog.dismiss();
            return true;
        });
        mLayout_next_level.setOnClickListener(v -> {
            dialog.dismiss();
            if (mLevel.getId() == mGame.getLCount())
                openMenuActivity();
            else checkSplashAd();
        });
        mLayout_home.setOnClickListener(v -> {
            dialog.dismiss();
            isPause = false;
            // Calls super.onBackPressed because this class's own onBackPressed would open the exit
            // dialog instead of leaving.
            super.onBackPressed();
        });
    }

    /**
     * Confirms leaving the level. Exit calls the superclass back handling directly, because the
     * override only reopens this dialog.
     */
    private void showExitDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View mView = inflater.inflate(R.layout.layout_dialog_exit_level, findViewById(R.id.mLayout_root));
        LinearLayout mLayout_exit = mView.findViewById(R.id.mLayout_exit);
        LinearLayout mLayout_cancel = mView.findViewById(R.id.mLayout_cancel);

        builder.setView(mView);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK)
                dialog.dismiss();
            return true;
        });
        mLayout_cancel.setOnClickListener(v -> dialog.dismiss());
        mLayout_exit.setOnClickListener(v -> {
            dialog.dismiss();
            isPause = false;
            // Leaves through the superclass back handling, since this class's onBackPressed only
            // reopens this dialog.
            super.onBackPressed();
        });
    }

    /**
     * Needs a connection. A completed AdMob reward video gives 10 coins. If no video is loaded, an
     * interstitial that was shown gives 5 coins. With AppBrain, an interstitial shown after a 1.5
     * second progress spinner gives 5 coins when closed. Every reward also starts a one-minute
     * countdown.
     */
    @Override
    public void getRewardCoin() {
        if (ConnectionUtils.isInternetAvailable(GameActivity.this)) {

            if (Statistics.IS_GOOGLE_ADMOB) {
                adMobManager.showRewardVideoAd(new AdMobManager.IRewardVideoAdListener() {
                    @Override
                    public void onRewardAdNotLoaded() {
                        showInterstitialAd(GameActivity.this, shown -> {
                            if (shown) {
                                updateCoin(5);
                                setupTimer(DateUtils.MINUTE_IN_MILLIS);
                            } else
                                mUtils.showSnackBar(binding.coordinator, getString(R.string.error_reward_video_ad), GameActivity.this);
                        });

                    }

                    @Override
                    public void onRewardAdCompleted() {
                        updateCoin(10);
                        setupTimer(DateUtils.MINUTE_IN_MILLIS);
                        Log.e("mmmm", "onRewardAdCompleted: ");
                    }

                    @Override
                    public void onRewardAdNotCompleted() {
                        mUtils.showSnackBar(binding.coordinator, getString(R.string.watch_full_video), GameActivity.this);
                    }

                });
            } else if (Statistics.IS_GOOGLE_APPBRAIN) {
                Utils.showProgressBar(this);
                new Handler().postDelayed(() -> {
                    Utils.dismissProgress();
                    appBrainManager.showAd(new AppBrainManager.IInterstitialListener() {
                        @Override
                        public void onAdClosed() {
                            updateCoin(5);
                            setupTimer(DateUtils.MINUTE_IN_MILLIS);
                        }

                        @Override
                        public void onAdNotLoaded() {
                            mUtils.showSnackBar(binding.coordinator, getString(R.string.error_reward_video_ad), GameActivity.this);
                        }
                    });
                }, 1500);

            } else
                mUtils.showSnackBar(binding.coordinator, getString(R.string.error_reward_video_ad), this);
        } else
            mUtils.showSnackBar(binding.coordinator, getString(R.string.error_network), this);
    }

    @Override
    public void onClick(View v) {
        // The coin button opens the shop for Persian users, with isPause cleared even when no
        // connection blocks the start. Other languages get showGetCoinDialog.
        switch (v.getId()) {
            case R.id.mLayout_back:
                onBackPressed();
                break;
            case R.id.mLayout_hint:
            case R.id.mLayout_hint_en:
                showHint();
                break;
            case R.id.mLayout_coin:
                if (getCurrentLang().equalsIgnoreCase("fa")) {
                    isPause = false;
                    if (ConnectionUtils.isInternetAvailable(this))
                        startActivity(new Intent(GameActivity.this, ShopActivity.class));
                    else
                        mUtils.showSnackBar(binding.coordinator, getString(R.string.required_network_connection_for_shop), this);
                } else {
                    showGetCoinDialog();
                }
                break;
        }
    }


    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void hideAppBrainAdButton() {
        super.hideAppBrainAdButton();
        // Keeps the ad-type layout in step with the parent's AppBrain button state.
        binding.layoutAdType.setVisibility(View.GONE);
    }

    @Override
    public void showAppBrainAdButton() {
        super.showAppBrainAdButton();
        binding.layoutAdType.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadedBanner() {
        // Adds the loaded banner once; isAddedBanner stops a repeat when onResume or the
        // setupBannerAd callback also fires.
        super.onLoadedBanner();
        if (isBannerLoaded && !isAddedBanner) {
            isAddedBanner = true;
            setAdMobBanner(binding.adView);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no banner view yet, the added flag is reset and a new banner is requested.
        // Otherwise a banner that has loaded but is not yet attached is added.
        if (mAdViewBanner == null) {
            isAddedBanner = false;
            initialMainActivityBanner();
        } else if (isBannerLoaded && !isAddedBanner) {
            isAddedBanner = true;
            setAdMobBanner(binding.adView);
        }

        checkInterstitial();
        // Reward videos are checked only for English, the only language whose coin button leads to
        // the get-coin dialog instead of the shop.
        if (getCurrentLang().equalsIgnoreCase("en"))
            checkRewardVideo();
    }

}
