/*
 * Binds layout_dialog_exit, whose root is a LinearLayout, and exposes two RelativeLayout
 * containers, a ProgressBar, a RatingBar and a TextBoldFont by id. Unlike the other dialog
 * bindings here, it has no separate field that points back at the root, only getRoot(). bind needs
 * all five children and stops at the first absent one, and both inflate paths end in bind.
 */
package com.vallelio.moamaochistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelio.moamaochistan.R;
import com.vallelio.moamaochistan.Views.TextBoldFont;

public final class LayoutDialogExitBinding implements ViewBinding {
  /**
   * getRoot() returns this, typed as LinearLayout, so bind has to cast whatever root it is given
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adViewRate;

  @NonNull
  public final RelativeLayout mLayoutAd;

  @NonNull
  public final ProgressBar mProgress;

  @NonNull
  public final RatingBar mRating;

  @NonNull
  public final TextBoldFont mTextDesc;

  private LayoutDialogExitBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adViewRate, @NonNull RelativeLayout mLayoutAd,
      @NonNull ProgressBar mProgress, @NonNull RatingBar mRating,
      @NonNull TextBoldFont mTextDesc) {
    this.rootView = rootView;
    this.adViewRate = adViewRate;
    this.mLayoutAd = mLayoutAd;
    this.mProgress = mProgress;
    this.mRating = mRating;
    this.mTextDesc = mTextDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent at all, so only the layout's own root attributes apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the conditional addView below does the
    // attaching, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.layout_dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogExitBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Order of checks: adView_rate, mLayout_ad, mProgress, mRating, mText_desc. If mProgress is
    // missing, adViewRate and mLayoutAd are found first, then the break leaves id equal to
    // R.id.mProgress for the message.
    missingId: {
      id = R.id.adView_rate;
      RelativeLayout adViewRate = ViewBindings.findChildViewById(rootView, id);
      if (adViewRate == null) {
        break missingId;
      }

      id = R.id.mLayout_ad;
      RelativeLayout mLayoutAd = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutAd == null) {
        break missingId;
      }

      id = R.id.mProgress;
      ProgressBar mProgress = ViewBindings.findChildViewById(rootView, id);
      if (mProgress == null) {
        break missingId;
      }

      id = R.id.mRating;
      RatingBar mRating = ViewBindings.findChildViewById(rootView, id);
      if (mRating == null) {
        break missingId;
      }

      id = R.id.mText_desc;
      TextBoldFont mTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (mTextDesc == null) {
        break missingId;
      }

      // The given root must be a LinearLayout; bind on any other root type throws
      // ClassCastException instead of the missing-view exception.
      return new LayoutDialogExitBinding((LinearLayout) rootView, adViewRate, mLayoutAd, mProgress,
          mRating, mTextDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
