/*
 * Holds typed references to the views of the next-level dialog layout, so callers reach them
 * without repeated id lookups. Both inflate overloads inflate R.layout.layout_dialog_next_level
 * and pass the result to bind. bind resolves nine child views by id, takes the root itself as a
 * tenth view, and hands them all to the private constructor. A missing child stops binding with a
 * NullPointerException naming its id. An instance holds nothing but these final references, so one
 * is made per inflated dialog view and read from then on.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelio.moamaochistan.R;
import com.vallelio.moamaochistan.Views.TextBoldFont;

public final class LayoutDialogNextLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextBoldFont answerText;

  @NonNull
  public final TextBoldFont coinText;

  @NonNull
  public final ImageView imgLogoAnswer;

  @NonNull
  public final LinearLayout layoutLogoAnswer;

  @NonNull
  public final LinearLayout layoutTextAnswer;

  @NonNull
  public final LinearLayout mLayoutHome;

  @NonNull
  public final LinearLayout mLayoutNextLevel;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so this field and
   * getRoot return the same outer RelativeLayout.
   */
  @NonNull
  public final RelativeLayout mLayoutRoot;

  @NonNull
  public final LinearLayout mLayoutTopNextLevel;

  @NonNull
  public final ProgressBar progressAnswer;

  /**
   * Private, so bind is the single path that builds an instance, and every field has passed a null
   * check or is the root itself.
   */
  private LayoutDialogNextLevelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextBoldFont answerText, @NonNull TextBoldFont coinText,
      @NonNull ImageView imgLogoAnswer, @NonNull LinearLayout layoutLogoAnswer,
      @NonNull LinearLayout layoutTextAnswer, @NonNull LinearLayout mLayoutHome,
      @NonNull LinearLayout mLayoutNextLevel, @NonNull RelativeLayout mLayoutRoot,
      @NonNull LinearLayout mLayoutTopNextLevel, @NonNull ProgressBar progressAnswer) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.coinText = coinText;
    this.imgLogoAnswer = imgLogoAnswer;
    this.layoutLogoAnswer = layoutLogoAnswer;
    this.layoutTextAnswer = layoutTextAnswer;
    this.mLayoutHome = mLayoutHome;
    this.mLayoutNextLevel = mLayoutNextLevel;
    this.mLayoutRoot = mLayoutRoot;
    this.mLayoutTopNextLevel = mLayoutTopNextLevel;
    this.progressAnswer = progressAnswer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogNextLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, and the new view is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogNextLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // adding the view. It also makes inflate return the new root rather than parent, which is the
    // view bind must receive. Attaching is done separately below, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_dialog_next_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogNextLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // id is overwritten before each lookup in a fixed order. For example, if coin_text and
    // progress_answer are both absent, id still holds R.id.coin_text at the break, and only that
    // name is reported.
    missingId: {
      id = R.id.answer_text;
      TextBoldFont answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.coin_text;
      TextBoldFont coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.img_logo_answer;
      ImageView imgLogoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoAnswer == null) {
        break missingId;
      }

      id = R.id.layout_logo_answer;
      LinearLayout layoutLogoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogoAnswer == null) {
        break missingId;
      }

      id = R.id.layout_text_answer;
      LinearLayout layoutTextAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextAnswer == null) {
        break missingId;
      }

      id = R.id.mLayout_home;
      LinearLayout mLayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutHome == null) {
        break missingId;
      }

      id = R.id.mLayout_next_level;
      LinearLayout mLayoutNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutNextLevel == null) {
        break missingId;
      }

      // The root is cast, not looked up. This cast and the one in the constructor call throw
      // ClassCastException if the given view is not a RelativeLayout, but only after the seven
      // earlier lookups succeed.
      RelativeLayout mLayoutRoot = (RelativeLayout) rootView;

      id = R.id.mLayout_top_next_level;
      LinearLayout mLayoutTopNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutTopNextLevel == null) {
        break missingId;
      }

      id = R.id.progress_answer;
      ProgressBar progressAnswer = ViewBindings.findChildViewById(rootView, id);
      if (progressAnswer == null) {
        break missingId;
      }

      return new LayoutDialogNextLevelBinding((RelativeLayout) rootView, answerText, coinText,
          imgLogoAnswer, layoutLogoAnswer, layoutTextAnswer, mLayoutHome, mLayoutNextLevel,
          mLayoutRoot, mLayoutTopNextLevel, progressAnswer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
