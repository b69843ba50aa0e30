/*
 * Gives typed access to the views of the game screen layout: two RecyclerViews, a
 * CoordinatorLayout, several hint, banner, coin and back containers, and the question text, level,
 * icon and progress views. Both inflate overloads lead into bind, which checks eighteen child ids
 * in a fixed order and builds the instance through the private constructor only once all are
 * found. Unlike the next-level dialog and game item bindings, no field here refers to the root; it
 * is reached only through getRoot. The first missing child ends binding with a
 * NullPointerException carrying that child's resource name.
 */
package com.vallelio.moamaochistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelio.moamaochistan.R;
import com.vallelio.moamaochistan.Views.TextBoldFont;

public final class LayoutGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Distinct from mLayoutHintEn. The two come from separate ids, en_layout_hint and
   * mLayout_hint_en, so changing one in code leaves the other untouched.
   */
  @NonNull
  public final LinearLayout enLayoutHint;

  @NonNull
  public final LinearLayout layoutAdType;

  /**
   * Separate from mLayoutHint: this one binds layout_hint, that one binds mLayout_hint.
   */
  @NonNull
  public final LinearLayout layoutHint;

  @NonNull
  public final TextBoldFont mCoinText;

  @NonNull
  public final LinearLayout mLayoutBack;

  @NonNull
  public final RelativeLayout mLayoutBanner;

  @NonNull
  public final RelativeLayout mLayoutCoin;

  @NonNull
  public final LinearLayout mLayoutGameAct;

  @NonNull
  public final LinearLayout mLayoutHint;

  @NonNull
  public final LinearLayout mLayoutHintEn;

  @NonNull
  public final ImageView mQuestionIcon;

  @NonNull
  public final TextBoldFont mQuestionLevel;

  @NonNull
  public final TextBoldFont mQuestionText;

  /**
   * This class sets nothing on either list; any adapter or layout manager has to be supplied by
   * the caller or the layout file.
   */
  @NonNull
  public final RecyclerView mRecyclerAnswer;

  @NonNull
  public final RecyclerView mRecyclerLetter;

  @NonNull
  public final ProgressBar progressQuestion;

  /**
   * Receives the root and eighteen children in the same order bind passes them. Many parameters
   * share the LinearLayout or RelativeLayout type, so swapping two arguments would still compile
   * and would quietly give fields the wrong views.
   */
  private LayoutGameBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adView,
      @NonNull CoordinatorLayout coordinator, @NonNull LinearLayout enLayoutHint,
      @NonNull LinearLayout layoutAdType, @NonNull LinearLayout layoutHint,
      @NonNull TextBoldFont mCoinText, @NonNull LinearLayout mLayoutBack,
      @NonNull RelativeLayout mLayoutBanner, @NonNull RelativeLayout mLayoutCoin,
      @NonNull LinearLayout mLayoutGameAct, @NonNull LinearLayout mLayoutHint,
      @NonNull LinearLayout mLayoutHintEn, @NonNull ImageView mQuestionIcon,
      @NonNull TextBoldFont mQuestionLevel, @NonNull TextBoldFont mQuestionText,
      @NonNull RecyclerView mRecyclerAnswer, @NonNull RecyclerView mRecyclerLetter,
      @NonNull ProgressBar progressQuestion) {
    this.rootView = rootView;
    this.adView = adView;
    this.coordinator = coordinator;
    this.enLayoutHint = enLayoutHint;
    this.layoutAdType = layoutAdType;
    this.layoutHint = layoutHint;
    this.mCoinText = mCoinText;
    this.mLayoutBack = mLayoutBack;
    this.mLayoutBanner = mLayoutBanner;
    this.mLayoutCoin = mLayoutCoin;
    this.mLayoutGameAct = mLayoutGameAct;
    this.mLayoutHint = mLayoutHint;
    this.mLayoutHintEn = mLayoutHintEn;
    this.mQuestionIcon = mQuestionIcon;
    this.mQuestionLevel = mQuestionLevel;
    this.mQuestionText = mQuestionText;
    this.mRecyclerAnswer = mRecyclerAnswer;
    this.mRecyclerLetter = mRecyclerLetter;
    this.progressQuestion = progressQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind: the view callers put on screen, not any of the
    // child fields.
    return rootView;
  }

  @NonNull
  public static LayoutGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens via addView afterwards, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The eighteen checks follow field order, not layout nesting. The first null jumps out with id
    // still set, so later ids are never examined.
    missingId: {
      id = R.id.adView;
      RelativeLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.en_layout_hint;
      LinearLayout enLayoutHint = ViewBindings.findChildViewById(rootView, id);
      if (enLayoutHint == null) {
        break missingId;
      }

      id = R.id.layout_ad_type;
      LinearLayout layoutAdType = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdType == null) {
        break missingId;
      }

      id = R.id.layout_hint;
      LinearLayout layoutHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutHint == null) {
        break missingId;
      }

      id = R.id.mCoin_text;
      TextBoldFont mCoinText = ViewBindings.findChildViewById(rootView, id);
      if (mCoinText == null) {
        break missingId;
      }

      id = R.id.mLayout_back;
      LinearLayout mLayoutBack = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutBack == null) {
        break missingId;
      }

      id = R.id.mLayout_banner;
      RelativeLayout mLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutBanner == null) {
        break missingId;
      }

      id = R.id.mLayout_coin;
      RelativeLayout mLayoutCoin = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutCoin == null) {
        break missingId;
      }

      id = R.id.mLayout_game_act;
      LinearLayout mLayoutGameAct = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutGameAct == null) {
        break missingId;
      }

      id = R.id.mLayout_hint;
      LinearLayout mLayoutHint = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutHint == null) {
        break missingId;
      }

      id = R.id.mLayout_hint_en;
      LinearLayout mLayoutHintEn = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutHintEn == null) {
        break missingId;
      }

      id = R.id.mQuestion_icon;
      ImageView mQuestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (mQuestionIcon == null) {
        break missingId;
      }

      id = R.id.mQuestion_level;
      TextBoldFont mQuestionLevel = ViewBindings.findChildViewById(rootView, id);
      if (mQuestionLevel == null) {
        break missingId;
      }

      id = R.id.mQuestion_text;
      TextBoldFont mQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (mQuestionText == null) {
        break missingId;
      }

      id = R.id.mRecycler_answer;
      RecyclerView mRecyclerAnswer = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerAnswer == null) {
        break missingId;
      }

      id = R.id.mRecycler_letter;
      RecyclerView mRecyclerLetter = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerLetter == null) {
        break missingId;
      }

      id = R.id.progress_question;
      ProgressBar progressQuestion = ViewBindings.findChildViewById(rootView, id);
      if (progressQuestion == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root that is not a RelativeLayout
      // therefore shows up as ClassCastException, and only when no child is missing.
      return new LayoutGameBinding((RelativeLayout) rootView, adView, coordinator, enLayoutHint,
          layoutAdType, layoutHint, mCoinText, mLayoutBack, mLayoutBanner, mLayoutCoin,
          mLayoutGameAct, mLayoutHint, mLayoutHintEn, mQuestionIcon, mQuestionLevel, mQuestionText,
          mRecyclerAnswer, mRecyclerLetter, progressQuestion);
    }
    // For example, if mRecycler_letter alone is absent, id equals R.id.mRecycler_letter here, and
    // the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
