/*
 * Binds the level item layout, whose root is a LinearLayout, to an icon, a level text view, a
 * container, and four LinearLayouts found under the margin_b, margin_l, margin_r and margin_t ids.
 * Unlike the game item binding, the container here is looked up by id rather than taken from the
 * root. The inflate overloads run through bind, which checks seven ids in order and throws a
 * NullPointerException naming the first one absent.
 */
package com.vallelio.moamaochistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelio.moamaochistan.R;
import com.vallelio.moamaochistan.Views.TextBoldFont;

public final class LayoutLevelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIcon;

  @NonNull
  public final LinearLayout mLayoutContainer;

  @NonNull
  public final TextBoldFont mLevelText;

  /**
   * The four margin fields are plain LinearLayouts. This class sets no size on them, so whatever
   * spacing they give comes from the layout file or from callers.
   */
  @NonNull
  public final LinearLayout marginB;

  @NonNull
  public final LinearLayout marginL;

  @NonNull
  public final LinearLayout marginR;

  @NonNull
  public final LinearLayout marginT;

  /**
   * Private, so each instance comes from bind with all seven children already checked as non-null.
   */
  private LayoutLevelItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIcon,
      @NonNull LinearLayout mLayoutContainer, @NonNull TextBoldFont mLevelText,
      @NonNull LinearLayout marginB, @NonNull LinearLayout marginL, @NonNull LinearLayout marginR,
      @NonNull LinearLayout marginT) {
    this.rootView = rootView;
    this.mIcon = mIcon;
    this.mLayoutContainer = mLayoutContainer;
    this.mLevelText = mLevelText;
    this.marginB = marginB;
    this.marginL = marginL;
    this.marginR = marginR;
    this.marginT = marginT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The covariant return type gives callers the LinearLayout root directly, with no cast.
    return rootView;
  }

  @NonNull
  public static LayoutLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built from a parent, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLevelItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Trace: if margin_l and margin_t are both missing, the first four lookups succeed, id becomes
    // R.id.margin_l, and the break reports margin_l; margin_t is never searched.
    missingId: {
      id = R.id.mIcon;
      ImageView mIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIcon == null) {
        break missingId;
      }

      id = R.id.mLayout_container;
      LinearLayout mLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutContainer == null) {
        break missingId;
      }

      id = R.id.mLevel_text;
      TextBoldFont mLevelText = ViewBindings.findChildViewById(rootView, id);
      if (mLevelText == null) {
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

      // This cast is the only place the root type is checked, so a non-LinearLayout root throws
      // ClassCastException after all seven lookups pass.
      return new LayoutLevelItemBinding((LinearLayout) rootView, mIcon, mLayoutContainer,
          mLevelText, marginB, marginL, marginR, marginT);
    }
    // getResourceName supplies the readable package:type/name form, so the exception message names
    // the missing view rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
