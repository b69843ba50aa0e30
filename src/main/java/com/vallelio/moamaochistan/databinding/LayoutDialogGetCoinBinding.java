/*
 * Binds layout_dialog_get_coin to typed fields: one LinearLayout, two TextBoldFont views and the
 * RelativeLayout root. Callers inflate through either overload or pass an existing view to bind.
 * bind looks each child up by id and returns the binding only when all three are present;
 * mLayoutRoot is the root itself and is never looked up.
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

public final class LayoutDialogGetCoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mLayoutGetCoin;

  /**
   * Alias of rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final RelativeLayout mLayoutRoot;

  @NonNull
  public final TextBoldFont mTextButton;

  @NonNull
  public final TextBoldFont mTimerTxt;

  private LayoutDialogGetCoinBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout mLayoutGetCoin, @NonNull RelativeLayout mLayoutRoot,
      @NonNull TextBoldFont mTextButton, @NonNull TextBoldFont mTimerTxt) {
    this.rootView = rootView;
    this.mLayoutGetCoin = mLayoutGetCoin;
    this.mLayoutRoot = mLayoutRoot;
    this.mTextButton = mTextButton;
    this.mTimerTxt = mTimerTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogGetCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogGetCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means bind always receives the layout
    // root, whether or not the view is attached.
    View root = inflater.inflate(R.layout.layout_dialog_get_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogGetCoinBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Order: mLayout_get_coin, then mText_button, then mTimer_txt. If only mTimer_txt is absent,
    // the first two are found and the message names mTimer_txt.
    missingId: {
      id = R.id.mLayout_get_coin;
      LinearLayout mLayoutGetCoin = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutGetCoin == null) {
        break missingId;
      }

      // Sitting between lookups, this assignment leaves id untouched, so an error never names the
      // root.
      RelativeLayout mLayoutRoot = (RelativeLayout) rootView;

      id = R.id.mText_button;
      TextBoldFont mTextButton = ViewBindings.findChildViewById(rootView, id);
      if (mTextButton == null) {
        break missingId;
      }

      id = R.id.mTimer_txt;
      TextBoldFont mTimerTxt = ViewBindings.findChildViewById(rootView, id);
      if (mTimerTxt == null) {
        break missingId;
      }

      return new LayoutDialogGetCoinBinding((RelativeLayout) rootView, mLayoutGetCoin, mLayoutRoot,
          mTextButton, mTimerTxt);
    }
    // getResourceName turns the int id into its "package:id/name" form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
