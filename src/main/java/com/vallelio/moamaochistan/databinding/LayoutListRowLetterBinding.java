/*
 * Gives typed access to one letter cell: a LinearLayout root holding a container, a bold letter
 * text view and margin layouts on all four sides. inflate loads R.layout.layout_list_row_letter
 * and always ends in bind. bind resolves the six child ids in order and throws a
 * NullPointerException naming the first one missing, so a returned binding always has every field
 * set. Instances keep only these final references.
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
 * Unlike the answer row, this binding also exposes a top margin view, marginT.
 */
public final class LayoutListRowLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLayoutContainer;

  @NonNull
  public final TextBoldFont mLetterText;

  @NonNull
  public final LinearLayout marginB;

  @NonNull
  public final LinearLayout marginL;

  @NonNull
  public final LinearLayout marginR;

  @NonNull
  public final LinearLayout marginT;

  /**
   * The constructor is private, so bind's null checks cannot be skipped.
   */
  private LayoutListRowLetterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLayoutContainer, @NonNull TextBoldFont mLetterText,
      @NonNull LinearLayout marginB, @NonNull LinearLayout marginL, @NonNull LinearLayout marginR,
      @NonNull LinearLayout marginT) {
    this.rootView = rootView;
    this.mLayoutContainer = mLayoutContainer;
    this.mLetterText = mLetterText;
    this.marginB = marginB;
    this.marginL = marginL;
    this.marginR = marginR;
    this.marginT = marginT;
  }

  /**
   * Returns the LinearLayout given to bind, which is the view to insert into a parent or list.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_* attributes are not applied and the cell is left
   * detached.
   */
  @NonNull
  public static LayoutListRowLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListRowLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attach so that it returns the cell rather than the parent. When
    // attachToParent is true, the cell is added below, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.layout_list_row_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListRowLetterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order. For example, if mLetter_text and margin_t are both
      // missing, the break happens at mLetter_text and only that id is reported.
      id = R.id.mLayout_container;
      LinearLayout mLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutContainer == null) {
        break missingId;
      }

      id = R.id.mLetter_text;
      // The assignment casts to TextBoldFont, so a view of another class under this id throws
      // ClassCastException rather than being reported as missing.
      TextBoldFont mLetterText = ViewBindings.findChildViewById(rootView, id);
      if (mLetterText == null) {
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

      id = R.id.margin_t;
      LinearLayout marginT = ViewBindings.findChildViewById(rootView, id);
      if (marginT == null) {
        break missingId;
      }

      // Reached only after all six children are found. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new LayoutListRowLetterBinding((LinearLayout) rootView, mLayoutContainer, mLetterText,
          marginB, marginL, marginR, marginT);
    }
    // id is the last value assigned before the break, which is the failed lookup, and it becomes a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
