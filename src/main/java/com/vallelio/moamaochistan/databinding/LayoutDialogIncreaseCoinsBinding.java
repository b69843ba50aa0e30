/*
 * Binds layout_dialog_increase_coins to typed fields: three TextBoldFont views, one LinearLayout
 * and the RelativeLayout root. The inflate overloads build the tree and delegate to bind. bind
 * resolves the four children by id and fails on the first absent one, so a returned binding never
 * holds a null field. mLayoutRoot is taken straight from the root and equals getRoot().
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

public final class LayoutDialogIncreaseCoinsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextBoldFont descCountOfCoins;

  /**
   * Alias of rootView, not looked up by id.
   */
  @NonNull
  public final RelativeLayout mLayoutRoot;

  @NonNull
  public final LinearLayout mLayoutSubmit;

  @NonNull
  public final TextBoldFont txtCountOfCoins;

  @NonNull
  public final TextBoldFont txtDescIncreaseCoinsDlg;

  /**
   * Private, with positional arguments: descCountOfCoins, txtCountOfCoins and
   * txtDescIncreaseCoinsDlg are all TextBoldFont, so swapping them in the bind call would compile
   * and bind the wrong views.
   */
  private LayoutDialogIncreaseCoinsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextBoldFont descCountOfCoins, @NonNull RelativeLayout mLayoutRoot,
      @NonNull LinearLayout mLayoutSubmit, @NonNull TextBoldFont txtCountOfCoins,
      @NonNull TextBoldFont txtDescIncreaseCoinsDlg) {
    this.rootView = rootView;
    this.descCountOfCoins = descCountOfCoins;
    this.mLayoutRoot = mLayoutRoot;
    this.mLayoutSubmit = mLayoutSubmit;
    this.txtCountOfCoins = txtCountOfCoins;
    this.txtDescIncreaseCoinsDlg = txtDescIncreaseCoinsDlg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogIncreaseCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogIncreaseCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so it returns the
    // layout's root, which bind needs; attaching happens through addView below.
    View root = inflater.inflate(R.layout.layout_dialog_increase_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogIncreaseCoinsBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Order: desc_count_of_coins, mLayout_submit, txt_count_of_coins, txt_desc_increase_coins_dlg.
    // A layout missing only txt_count_of_coins passes the first two checks and throws with that
    // id's name.
    missingId: {
      id = R.id.desc_count_of_coins;
      TextBoldFont descCountOfCoins = ViewBindings.findChildViewById(rootView, id);
      if (descCountOfCoins == null) {
        break missingId;
      }

      // Set between lookups without touching id, so the root is never named as missing.
      RelativeLayout mLayoutRoot = (RelativeLayout) rootView;

      id = R.id.mLayout_submit;
      LinearLayout mLayoutSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutSubmit == null) {
        break missingId;
      }

      id = R.id.txt_count_of_coins;
      TextBoldFont txtCountOfCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtCountOfCoins == null) {
        break missingId;
      }

      id = R.id.txt_desc_increase_coins_dlg;
      TextBoldFont txtDescIncreaseCoinsDlg = ViewBindings.findChildViewById(rootView, id);
      if (txtDescIncreaseCoinsDlg == null) {
        break missingId;
      }

      return new LayoutDialogIncreaseCoinsBinding((RelativeLayout) rootView, descCountOfCoins,
          mLayoutRoot, mLayoutSubmit, txtCountOfCoins, txtDescIncreaseCoinsDlg);
    }
    // Reached only via break; the message names the first child id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
