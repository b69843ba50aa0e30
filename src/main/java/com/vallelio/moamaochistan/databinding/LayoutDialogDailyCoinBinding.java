/*
 * Gives typed access to the views of layout_dialog_daily_coin: a TextBoldFont description, three
 * LinearLayout children and the RelativeLayout root. inflate builds the view tree without letting
 * the inflater attach it, adds it to the parent only on request, and passes it to bind. bind
 * resolves each required child by id and builds the binding, or throws if any child is absent.
 * mLayoutRoot and getRoot() both return the same RelativeLayout.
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

public final class LayoutDialogDailyCoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextBoldFont descText;

  @NonNull
  public final LinearLayout mLayoutCancel;

  @NonNull
  public final LinearLayout mLayoutNextLevel;

  @NonNull
  public final LinearLayout mLayoutOk;

  /**
   * Not found by id: bind sets it to the root view itself.
   */
  @NonNull
  public final RelativeLayout mLayoutRoot;

  private LayoutDialogDailyCoinBinding(@NonNull RelativeLayout rootView,
      @NonNull TextBoldFont descText, @NonNull LinearLayout mLayoutCancel,
      @NonNull LinearLayout mLayoutNextLevel, @NonNull LinearLayout mLayoutOk,
      @NonNull RelativeLayout mLayoutRoot) {
    this.rootView = rootView;
    this.descText = descText;
    this.mLayoutCancel = mLayoutCancel;
    this.mLayoutNextLevel = mLayoutNextLevel;
    this.mLayoutOk = mLayoutOk;
    this.mLayoutRoot = mLayoutRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogDailyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogDailyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach stays false, so the inflater can take layout parameters
    // from it without adding the view; the explicit addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.layout_dialog_daily_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogDailyCoinBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // The checks run desc_text, mLayout_cancel, mLayout_next_level, mLayout_ok. A layout that
    // lacks only mLayout_ok passes the first three lookups and fails with mLayout_ok's resource
    // name.
    missingId: {
      id = R.id.desc_text;
      TextBoldFont descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.mLayout_cancel;
      LinearLayout mLayoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutCancel == null) {
        break missingId;
      }

      id = R.id.mLayout_next_level;
      LinearLayout mLayoutNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutNextLevel == null) {
        break missingId;
      }

      id = R.id.mLayout_ok;
      LinearLayout mLayoutOk = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutOk == null) {
        break missingId;
      }

      // This cast and the one in the constructor call both assume a RelativeLayout root; any other
      // root type throws ClassCastException here.
      RelativeLayout mLayoutRoot = (RelativeLayout) rootView;

      return new LayoutDialogDailyCoinBinding((RelativeLayout) rootView, descText, mLayoutCancel,
          mLayoutNextLevel, mLayoutOk, mLayoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
