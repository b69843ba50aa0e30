/*
 * Gives typed access to layout_dialog_hint: three TextBoldFont text views, three LinearLayout
 * children and the RelativeLayout root. Either inflate overload produces the view tree and hands
 * it to bind. bind checks six child ids in turn and builds the binding only if each is found;
 * otherwise it throws with the resource name of the first missing id. mLayoutRoot needs no lookup
 * because it is the root view, the same object getRoot() returns.
 */
package com.vallelio.moamaochistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelio.moamaochistan.R;
import com.vallelio.moamaochistan.Views.TextBoldFont;

public final class LayoutDialogHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextBoldFont coinAnswerText;

  @NonNull
  public final TextBoldFont coinText;

  @NonNull
  public final TextBoldFont descText;

  @NonNull
  public final LinearLayout layoutShowAnswer;

  @NonNull
  public final LinearLayout layoutShowOneLetter;

  /**
   * Same instance as rootView: bind assigns it from the root cast.
   */
  @NonNull
  public final RelativeLayout mLayoutRoot;

  @NonNull
  public final LinearLayout mLayoutShop;

  /**
   * Private, and arguments are matched by position: coinAnswerText, coinText and descText share a
   * type, as do the three LinearLayouts, so a reordered call in bind would still compile but bind
   * the wrong views.
   */
  private LayoutDialogHintBinding(@NonNull RelativeLayout rootView,
      @NonNull TextBoldFont coinAnswerText, @NonNull TextBoldFont coinText,
      @NonNull TextBoldFont descText, @NonNull LinearLayout layoutShowAnswer,
      @NonNull LinearLayout layoutShowOneLetter, @NonNull RelativeLayout mLayoutRoot,
      @NonNull LinearLayout mLayoutShop) {
    this.rootView = rootView;
    this.coinAnswerText = coinAnswerText;
    this.coinText = coinText;
    this.descText = descText;
    this.layoutShowAnswer = layoutShowAnswer;
    this.layoutShowOneLetter = layoutShowOneLetter;
    this.mLayoutRoot = mLayoutRoot;
    this.mLayoutShop = mLayoutShop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; whether the view is attached is decided by
    // attachToParent below, not by the inflater.
    View root = inflater.inflate(R.layout.layout_dialog_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogHintBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Six lookups in order: coin_answer_text, coin_text, desc_text, layout_show_answer,
    // layout_show_one_letter, mLayout_shop. If desc_text and mLayout_shop are both missing, the
    // two coin texts are found, the break happens at desc_text, and only desc_text is named.
    missingId: {
      id = R.id.coin_answer_text;
      TextBoldFont coinAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (coinAnswerText == null) {
        break missingId;
      }

      id = R.id.coin_text;
      TextBoldFont coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextBoldFont descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.layout_show_answer;
      LinearLayout layoutShowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowAnswer == null) {
        break missingId;
      }

      id = R.id.layout_show_one_letter;
      LinearLayout layoutShowOneLetter = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowOneLetter == null) {
        break missingId;
      }

      // Does not change id, so the reported missing view is always one of the six searched
      // children.
      RelativeLayout mLayoutRoot = (RelativeLayout) rootView;

      id = R.id.mLayout_shop;
      LinearLayout mLayoutShop = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutShop == null) {
        break missingId;
      }

      return new LayoutDialogHintBinding((RelativeLayout) rootView, coinAnswerText, coinText,
          descText, layoutShowAnswer, layoutShowOneLetter, mLayoutRoot, mLayoutShop);
    }
    // id holds the lookup that returned null; getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
