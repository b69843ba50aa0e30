/*
 * Gives typed access to one answer row: a LinearLayout root holding a bold text view, a container
 * and left, right and bottom margin layouts. inflate loads R.layout.layout_list_row_answer and
 * always ends in bind. bind checks the five child ids in order and throws a NullPointerException
 * naming the first one it cannot find. Instances hold only final view references.
 */
package com.vallelio.moamaochistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelio.moamaochistan.R;
import com.vallelio.moamaochistan.Views.TextBoldFont;

/**
 * Instances are built only by bind after every lookup succeeds, so no public field is ever null.
 */
public final class LayoutListRowAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextBoldFont mAnswerText;

  @NonNull
  public final LinearLayout mLayoutContainer;

  @NonNull
  public final LinearLayout marginB;

  @NonNull
  public final LinearLayout marginL;

  @NonNull
  public final LinearLayout marginR;

  /**
   * The constructor is private so that each binding passes through bind's checks.
   */
  private LayoutListRowAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull TextBoldFont mAnswerText, @NonNull LinearLayout mLayoutContainer,
      @NonNull LinearLayout marginB, @NonNull LinearLayout marginL, @NonNull LinearLayout marginR) {
    this.rootView = rootView;
    this.mAnswerText = mAnswerText;
    this.mLayoutContainer = mLayoutContainer;
    this.marginB = marginB;
    this.marginL = marginL;
    this.marginR = marginR;
  }

  /**
   * The root is the LinearLayout that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_* attributes are ignored and the view stays detached.
   */
  @NonNull
  public static LayoutListRowAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListRowAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the returned view is the row itself; attaching is
    // done below with addView. In list adapters the usual call is a false flag with the list as
    // parent.
    View root = inflater.inflate(R.layout.layout_list_row_answer, parent, false);
    // A true flag requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListRowAnswerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Order matters only for the error message: with both mAnswer_text and margin_b missing, the
      // message names mAnswer_text.
      id = R.id.mAnswer_text;
      TextBoldFont mAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (mAnswerText == null) {
        break missingId;
      }

      id = R.id.mLayout_container;
      LinearLayout mLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutContainer == null) {
        break missingId;
      }

      id = R.id.margin_b;
      LinearLayout marginB = ViewBindings.findChildViewById(rootView, id);
      if (marginB == null) {
        break missingId;
      }

      id = R.id.margin_l;
      LinearLayout marginL = ViewBindings.findChildViewById(rootView, id);
      if (marginL == null) {
        break missingId;
      }

      id = R.id.margin_r;
      LinearLayout marginR = ViewBindings.findChildViewById(rootView, id);
      if (marginR == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout. This step
      // runs only after all five children are found.
      return new LayoutListRowAnswerBinding((LinearLayout) rootView, mAnswerText, mLayoutContainer,
          marginB, marginL, marginR);
    }
    // id still holds the lookup that returned null, and it is converted to its package:type/entry
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
