/*
 * Shows one game's levels in a three-column grid inside a nested scroll view, in pages of 30
 * placed around the player's saved progress. onStart rebuilds every level from the game's counts,
 * copies the page holding the progress into shownLevels, and creates a fresh adapter and layout
 * manager over that list. Scrolling to either edge calls the top or bottom loader, which inserts a
 * null loading row, waits, then adds neighbouring levels from allLevels to shownLevels. Tapping an
 * unlocked level may show an interstitial, checks the network for most games, then opens the game
 * screen and finishes this one.
 */
package com.vallelio.moamaochistan.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.vallelio.moamaochistan.Adapters.LevelsAdapter;
import com.vallelio.moamaochistan.Entities.Game;
import com.vallelio.moamaochistan.Entities.Level;
import com.vallelio.moamaochistan.Network.ConnectionUtils;
import com.vallelio.moamaochistan.R;
import com.vallelio.moamaochistan.Utils.LanguageUtil;
import com.vallelio.moamaochistan.Utils.Statistics;
import com.vallelio.moamaochistan.Utils.Utils;
import com.vallelio.moamaochistan.Views.RtlGridLayoutManager;
import com.vallelio.moamaochistan.databinding.LayoutLevelsBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LevelsActivity extends MyActivity {
    private final static String TAG = "LevelsActivity";
    /**
     * Holds every level of the game in id order, so index i holds the level with id i + 1; the
     * loaders rely on this to turn ids into indexes.
     */
    private List<Level> allLevels = new ArrayList<>();
    /**
     * The list the adapter draws. It may hold one null entry, which is the loading row shown while
     * a page is added.
     */
    private List<Level> shownLevels = new ArrayList<>();
    private RtlGridLayoutManager layoutManager;
    private LevelsAdapter levelsAdapter;
    private Game game;
    /**
     * limit is the page size. bottomOffset is the allLevels index where the next bottom page
     * starts, and topOffset is the start index of the last page added at the top.
     */
    private int limit = 30, bottomOffset = 0, topOffset = 0;
    /**
     * Adapter position scrolled to after the grid is built. It starts as the completed count and
     * is cut down to a position inside the first shown page.
     */
    private int lastLevelPosition = 0;

    private LayoutLevelsBinding binding;
    /**
     * isAddedBanner stops the same banner view from being attached more than once. It is reset
     * when this screen is left for settings or when no banner view exists.
     */
    private boolean canLoadMoreBottom = true, canLoadMoreTop = true, isAddedBanner = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LanguageUtil.changeLanguage(LevelsActivity.this, new Utils().loadPreferencesStr(LevelsActivity.this, "current_language"));
        //set locale before setContentView !!!
        super.onCreate(savedInstanceState);

        binding = LayoutLevelsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initials();

    }

    private void initials() {
        // Change Status Bar Theme
        changeStatusBarTheme(binding.layoutLevels);

        // Setup Banner
        setupBannerAd();

        // isPause is set false on every path that leaves this screen: settings, back, or opening a
        // game.
        isPause = true;

        // Get Extras
        game = (Game) getIntent().getSerializableExtra("game_object");

        // The game title is shown only when the current language is "fa"; any other language shows
        // the fixed text "Levels".
        binding.titleOfGame.setText(getCurrentLang().equalsIgnoreCase("fa") ? Objects.requireNonNull(game).getTitle() : "Levels");

        // set Height of App Bar
        binding.appbar.getLayoutParams().height = (int) (Utils.getDeviceHeight(this) * 0.11875);

        // iniital onClick of back and settings button
        binding.layoutBack.setOnClickListener(view -> onBackPressed());

        binding.layoutSettings.setOnClickListener(view -> {
            isPause = false;
            startActivity(new Intent(LevelsActivity.this, SettingsActivity.class));
            // Clearing the flag lets onResume or the banner callback attach the banner again after
            // settings is closed.
            isAddedBanner = false;
        });

        //Load Levels
        binding.nestedScroll.setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    // The bottom is reached when scrollY equals the content height minus the
                    // viewport height, and scrollY > oldScrollY limits this to downward scrolling.
                    if (view.getChildAt(view.getChildCount() - 1) != null) {
                        if (scrollY >= (view.getChildAt(view.getChildCount() - 1).getMeasuredHeight() - view.getMeasuredHeight()) && scrollY > oldScrollY) {
                            //code to fetch more data for endless scrolling
                            int visibleItemCount = layoutManager.getChildCount();
                            int totalItemCount = layoutManager.getItemCount();
                            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                            // canLoadMoreBottom means more levels exist below and no load is
                            // pending. It is cleared before fetching so repeated scroll events
                            // start only one load.
                            if (canLoadMoreBottom) {
                                // True when the last adapter item is on screen. For example, 30
                                // items with first visible 24 and 6 visible gives 30 >= 30.
                                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                                    canLoadMoreBottom = false;
                                    get_more_bottom_levels();
                                    Log.e(TAG, "Last Item Wow !" + bottomOffset + " " + visibleItemCount + " " + totalItemCount + " " + firstVisibleItemPosition);

                                } else
                                    Log.e(TAG, "Last Item Wow ! \n" + "pageIndex: " + bottomOffset + "\n" + "visibleItemCount: " + visibleItemCount + "\n" + "totalItemCount: " + totalItemCount + "\n" + "firstVisibleItemPosition: " + firstVisibleItemPosition);

                            }
                        }
                    }

                    // Reaching the very top loads the previous page, guarded the same way by
                    // canLoadMoreTop.
                    if (scrollY == 0) {
                        if (canLoadMoreTop) {
                            canLoadMoreTop = false;
                            get_more_top_levels();
                        }

                        Log.e("Scroll", "TOP SCROLL");
                    }
                }
        );
    }

    private void setupBannerAd() {
        // When there is no banner view or none has loaded, a callback is stored that attaches the
        // AdMob banner once, after loading. An AppBrain banner is set up only when the statistics
        // flag is on.
        if (mAdViewBanner == null || !isBannerLoaded) {
            callback = () -> {
                if (isBannerLoaded) {
                    if (!isAddedBanner) {
                        isAddedBanner = true;
                        setAdMobBanner(binding.adView);
                    }
                }
            };

            if (Statistics.IS_GOOGLE_APPBRAIN) setAppBrainBanner(binding.adView);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        //Initial List Levels
        initial_levels_list();

        //init Recycler View Levels (Main)
        initial_level_recycler();
    }

    private void initial_level_recycler() {
        // The adapter gets shownLevels itself, so each later add or remove on that list must be
        // followed by the matching notify call.
        levelsAdapter = new LevelsAdapter(this, shownLevels, this::event_click_level);

        layoutManager = new RtlGridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The null loading row spans all three columns, so it fills a full row; each level
                // takes one column.
                return shownLevels.get(position) == null ? 3 : 1;
            }
        });

        binding.levelsRecycler.setLayoutManager(layoutManager);
        binding.levelsRecycler.setAdapter(levelsAdapter);

        // The one-second delay lets the rows be laid out first; scroll_to_specific_pos does
        // nothing while the target row has no view.
        new Handler().postDelayed(() -> scroll_to_specific_pos(lastLevelPosition), 1000);
    }

    private void scroll_to_specific_pos(int pos) {
        try {
            if (pos >= 0) if (binding.levelsRecycler.getChildAt(pos) != null) {
                binding.levelsRecycler.post(() -> {
                    try {
                        // The target offset is the recycler's top inside the scroll content plus
                        // the row's top inside the recycler.
                        float y = binding.levelsRecycler.getY() + binding.levelsRecycler.getChildAt(pos).getY();
                        binding.nestedScroll.smoothScrollTo(0, (int) y);
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initial_levels_list() {
        // onStart runs again after settings or the background, so both lists start empty and the
        // page is worked out from the saved progress again.
        allLevels.clear();
        shownLevels.clear();
        // ACount is the number of completed levels. It is also the first scroll target, because
        // the level after the last completed one sits at that index.
        lastLevelPosition = game.getACount();
        limit = 30;
        bottomOffset = 0;

        if (game.getACount() == 0) {
            // With no progress, only level 1 is unlocked and no level is completed.
            for (int i = 1; i <= game.getLCount(); i++)
                allLevels.add(new Level(i, i == 1 ? 0 : 1, 0));
        } else {
            /* isLocked: (0 == No, 1 == Yes)  --  isCompleted: (0 == No, 1 == Yes) */
            for (int i = 1; i <= game.getLCount(); i++) {
                // For example, ACount 3 makes levels 1 to 3 completed and unlocked, level 4
                // unlocked but not completed, and level 5 onward locked.
                int isLocked = i <= (game.getACount() + 1) ? 0 : 1;
                int isCompleted = i <= game.getACount() ? 1 : 0;
                allLevels.add(new Level(i, isLocked, isCompleted));
            }
        }

        // Splits the saved progress into a page of 30 levels. For example, ACount 65 gives
        // pageIndex 2 and positionInPage 5. The window starts at offset 60 and shows ids 61 to 90,
        // and lastLevelPosition becomes 5, the position inside that window.
        int pageIndex = lastLevelPosition / limit;
        int positionInPage = lastLevelPosition % limit;

        int i, last_item_id;
        if (pageIndex > 0) {
            bottomOffset = pageIndex * limit;
            lastLevelPosition = positionInPage;

            // The end index is clamped to the list size, so the last page can be short. For
            // example, 75 levels with offset 60 gives 75.
            last_item_id = Math.min(allLevels.size(), bottomOffset + limit);
            canLoadMoreBottom = true;
            canLoadMoreTop = true;
        } else {
            last_item_id = Math.min(allLevels.size(), limit);
            // On the first page, bottom loading is allowed only when the game has more than 30
            // levels. Top loading is off because nothing lies above.
            canLoadMoreBottom = allLevels.size() > limit;
            canLoadMoreTop = false;
        }

        for (i = bottomOffset; i < last_item_id; i++) shownLevels.add(allLevels.get(i));
    }

    private void get_more_top_levels() {
        try {
            // off is the allLevels index of the first shown level. For example, if the first shown
            // id is 61, off is 60, topOffset becomes 30, and indexes 30 to 59 (ids 31 to 60) are
            // inserted at the top in order.
            final int off = shownLevels.get(0).getId() - 1;

            //Insert loading bar item
            shownLevels.add(0, null);
            levelsAdapter.notifyItemInserted(0);

            topOffset = off - limit;

            new Handler().postDelayed(() -> {
                // The placeholder is removed only if it is still first, then the new levels are
                // added at positions 0 onward.
                if (shownLevels.get(0) == null) {
                    //remove loading item
                    shownLevels.remove(0);
                    levelsAdapter.notifyItemRemoved(0);
                }

                int j = 0;
                for (int i = topOffset; i < off; i++) {
                    shownLevels.add(j, allLevels.get(i));
                    j++;
                }

                levelsAdapter.notifyItemRangeInserted(0, j);
                new Handler().postDelayed(() -> scroll_to_specific_pos(topOffset), 500);

                // Top loading stops once level 1 is the first shown item.
                canLoadMoreTop = shownLevels.get(0).getId() != 1;
            }, 1500);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void get_more_bottom_levels() {
        try {
            // The last shown id equals the allLevels index of the next level. For example, last id
            // 90 starts the next page at index 90 (id 91) and ends it at min(120, size).
            bottomOffset = shownLevels.get(shownLevels.size() - 1).getId();

            //Insert loading bar item
            shownLevels.add(null);
            levelsAdapter.notifyItemInserted(shownLevels.size() - 1);
            // Scrolling to the new last position brings the loading row into view.
            new Handler().postDelayed(() -> scroll_to_specific_pos(shownLevels.size() - 1), 100);

            final int last_item_id = Math.min(bottomOffset + limit, allLevels.size());

            new Handler().postDelayed(() -> {
                int last = shownLevels.size() - 1;
                if (shownLevels.get(last) == null) {
                    //remove loading item
                    shownLevels.remove(last);
                    levelsAdapter.notifyItemRemoved(last);
                }

                for (int i = bottomOffset; i < last_item_id; i++) {
                    shownLevels.add(allLevels.get(i));
                    levelsAdapter.notifyItemInserted(shownLevels.size() - 1);
                }

                // Bottom loading stops once the game's final level is the last shown item.
                canLoadMoreBottom = shownLevels.get(shownLevels.size() - 1).getId() != game.getLCount();

            }, 1500);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void event_click_level(Level level, int position) {
        // The null loading row and locked levels both fall through to the locked snackbar.
        if (level != null && level.getIsLocked() == 0) {
            // When the flag is set, it is cleared, splash_count is set to 1, and the level opens
            // with no interstitial. Otherwise the ad callback stores whether an ad was shown
            // before the level opens.
            if (mUtils.loadPreferencesBool(this, "stateShowInterBefore")) {
                mUtils.savePreferencesBool(this, "stateShowInterBefore", false);
                mUtils.savePreferencesInt(this, "splash_count", 1);
                detect_network_connection(level, position);
            } else
                showInterstitialAd(this, stateShown -> {
                    mUtils.savePreferencesInt(this, "splash_count", stateShown ? 0 : 1);
                    mUtils.savePreferencesBool(this, "stateShowInterBefore", stateShown);
                    detect_network_connection(level, position);
                });

        } else
            mUtils.showSnackBar(binding.coordinator, getString(R.string.error_lock), this);
    }

    private void detect_network_connection(Level level, int position) {
        //detect Network Connection
        if (!game.getTitle().equalsIgnoreCase("چیستان") && !game.getTitle().equalsIgnoreCase("chistan") && !ConnectionUtils.isInternetAvailable(this))
            mUtils.showSnackBar(binding.coordinator, getString(R.string.required_network_connection), LevelsActivity.this);
        else
            openGameActivity(level, position);
    }

    private void openGameActivity(Level level, int position) {
        isPause = false;

        //cancel timer menu
        if (myCountDownTimer != null) MenuActivity.myCountDownTimer.cancel();

        // The flag is set again before each game opens, so the next tap on this screen skips the
        // interstitial.
        mUtils.savePreferencesBool(this, "stateShowInterBefore", true);

        //Open Game
        Intent intent = new Intent(this, GameActivity.class);
        intent.putExtra("game", game);
        intent.putExtra("level", level);
        intent.putExtra("level_pos", position);

        startActivity(intent);
        // Finishing this screen removes it from the back stack, and the level list is rebuilt in
        // onStart when it is opened again.
        finish();
    }

    @Override
    public void hideAppBrainAdButton() {
        super.hideAppBrainAdButton();
        // The ad-type button follows the base class's AppBrain button state.
        binding.layoutAdType.setVisibility(View.GONE);
    }

    @Override
    public void showAppBrainAdButton() {
        super.showAppBrainAdButton();
        binding.layoutAdType.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        isPause = false;

        super.onBackPressed();
    }

    @Override
    public void onLoadedBanner() {
        super.onLoadedBanner();
        // Uses the same once-only guard as the stored banner callback, so it does not matter which
        // of the two runs first.
        if (isBannerLoaded)
            if (!isAddedBanner) {
                isAddedBanner = true;
                setAdMobBanner(binding.adView);
            }
    }

    @Override
    protected void onResume() {
        super.onResume();

        checkInterstitial();

        // With no banner view, the flag is reset and a new banner is set up. With a loaded banner,
        // it is attached only if it is not already attached.
        if (mAdViewBanner == null) {
            isAddedBanner = false;
            //Initial Banner Ads
            initialMainActivityBanner();
        } else if (isBannerLoaded) {
            if (!isAddedBanner) {
                isAddedBanner = true;
                setAdMobBanner(binding.adView);
            }
        }
    }
}
