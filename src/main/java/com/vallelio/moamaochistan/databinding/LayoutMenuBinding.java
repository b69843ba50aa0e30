/*
 * Gives typed access to the menu screen's views: app bar, toolbar rows, play, shop, settings and
 * daily-coin areas, a games RecyclerView, ad and banner containers, and a nested scroll view.
 * inflate loads R.layout.layout_menu and passes the root to bind. bind looks up each of the 22
 * child ids in a fixed order and throws a NullPointerException naming the first id it cannot
 * resolve. The root must be a RelativeLayout, and it is exposed both through getRoot() and as
 * layoutMenu. An instance holds only final view references, all non-null.
 */
package com.vallelio.moamaochistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.vallelio.moamaochistan.R;

/**
 * Only bind creates instances, so no public field can be null.
 */
public final class LayoutMenuBinding implements ViewBinding {
  /**
   * This is the same object as layoutMenu, because bind passes its argument for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * adView is a RelativeLayout container looked up by id, not an ad view class.
   */
  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView dailyCoinImage;

  @NonNull
  public final RecyclerView gamesRecycler;

  @NonNull
  public final LinearLayout layoutAd;

  @NonNull
  public final LinearLayout layoutAdType;

  @NonNull
  public final LinearLayout layoutBottomPlay;

  @NonNull
  public final LinearLayout layoutContentEn;

  @NonNull
  public final LinearLayout layoutDailyCoin;

  @NonNull
  public final LinearLayout layoutGameRecycler;

  /**
   * This is the root view itself, so it is never looked up and can never be reported missing.
   */
  @NonNull
  public final RelativeLayout layoutMenu;

  @NonNull
  public final LinearLayout layoutPlay;

  @NonNull
  public final LinearLayout layoutSettings;

  @NonNull
  public final LinearLayout layoutShop;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout layoutTopMenu;

  @NonNull
  public final LinearLayout layoutTopPlay;

  @NonNull
  public final RelativeLayout mLayoutBanner;

  @NonNull
  public final LinearLayout mainLayoutPlay;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ImageView shopImage;

  /**
   * The constructor is private, so every instance has passed the checks in bind.
   */
  private LayoutMenuBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout coordinator,
      @NonNull ImageView dailyCoinImage, @NonNull RecyclerView gamesRecycler,
      @NonNull LinearLayout layoutAd, @NonNull LinearLayout layoutAdType,
      @NonNull LinearLayout layoutBottomPlay, @NonNull LinearLayout layoutContentEn,
      @NonNull LinearLayout layoutDailyCoin, @NonNull LinearLayout layoutGameRecycler,
      @NonNull RelativeLayout layoutMenu, @NonNull LinearLayout layoutPlay,
      @NonNull LinearLayout layoutSettings, @NonNull LinearLayout layoutShop,
      @NonNull LinearLayout layoutToolbar, @NonNull LinearLayout layoutTopMenu,
      @NonNull LinearLayout layoutTopPlay, @NonNull RelativeLayout mLayoutBanner,
      @NonNull LinearLayout mainLayoutPlay, @NonNull NestedScrollView nestedScroll,
      @NonNull ImageView shopImage) {
    this.rootView = rootView;
    this.adView = adView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.dailyCoinImage = dailyCoinImage;
    this.gamesRecycler = gamesRecycler;
    this.layoutAd = layoutAd;
    this.layoutAdType = layoutAdType;
    this.layoutBottomPlay = layoutBottomPlay;
    this.layoutContentEn = layoutContentEn;
    this.layoutDailyCoin = layoutDailyCoin;
    this.layoutGameRecycler = layoutGameRecycler;
    this.layoutMenu = layoutMenu;
    this.layoutPlay = layoutPlay;
    this.layoutSettings = layoutSettings;
    this.layoutShop = layoutShop;
    this.layoutToolbar = layoutToolbar;
    this.layoutTopMenu = layoutTopMenu;
    this.layoutTopPlay = layoutTopPlay;
    this.mLayoutBanner = mLayoutBanner;
    this.mainLayoutPlay = mainLayoutPlay;
    this.nestedScroll = nestedScroll;
    this.shopImage = shopImage;
  }

  /**
   * Returns the top RelativeLayout, which is the view to place on screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, layout_* attributes on the root element are ignored and the view is not
   * attached.
   */
  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root itself. The parent,
    // when given, still supplies matching layout params.
    View root = inflater.inflate(R.layout.layout_menu, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Only the first missing id in this order is reported. For example, with both layout_shop
      // and shop_image absent, the message names layout_shop, and shop_image is never searched.
      id = R.id.adView;
      RelativeLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.daily_coin_image;
      // The generic lookup is cast to ImageView on assignment, so a view of another type under
      // daily_coin_image throws ClassCastException instead of breaking out.
      ImageView dailyCoinImage = ViewBindings.findChildViewById(rootView, id);
      if (dailyCoinImage == null) {
        break missingId;
      }

      id = R.id.games_recycler;
      RecyclerView gamesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gamesRecycler == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      LinearLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layout_ad_type;
      LinearLayout layoutAdType = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdType == null) {
        break missingId;
      }

      id = R.id.layout_bottom_play;
      LinearLayout layoutBottomPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomPlay == null) {
        break missingId;
      }

      id = R.id.layout_content_en;
      LinearLayout layoutContentEn = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentEn == null) {
        break missingId;
      }

      id = R.id.layout_daily_coin;
      LinearLayout layoutDailyCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutDailyCoin == null) {
        break missingId;
      }

      id = R.id.layout_game_recycler;
      LinearLayout layoutGameRecycler = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameRecycler == null) {
        break missingId;
      }

      // Taken from the argument instead of looked up. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout, and in that case the lookups after this step are
      // never reached.
      RelativeLayout layoutMenu = (RelativeLayout) rootView;

      id = R.id.layout_play;
      LinearLayout layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = R.id.layout_settings;
      LinearLayout layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.layout_shop;
      LinearLayout layoutShop = ViewBindings.findChildViewById(rootView, id);
      if (layoutShop == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.layout_top_menu;
      LinearLayout layoutTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopMenu == null) {
        break missingId;
      }

      id = R.id.layout_top_play;
      LinearLayout layoutTopPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopPlay == null) {
        break missingId;
      }

      id = R.id.mLayout_banner;
      // mLayout_banner is a separate id from adView, and each is checked and required on its own.
      RelativeLayout mLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutBanner == null) {
        break missingId;
      }

      id = R.id.main_layout_play;
      LinearLayout mainLayoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutPlay == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.shop_image;
      // This is the last lookup, so reaching the constructor below means all 22 children were
      // found.
      ImageView shopImage = ViewBindings.findChildViewById(rootView, id);
      if (shopImage == null) {
        break missingId;
      }

      // rootView is cast again for the private root, and the same object also fills layoutMenu.
      return new LayoutMenuBinding((RelativeLayout) rootView, adView, appbar, coordinator,
          dailyCoinImage, gamesRecycler, layoutAd, layoutAdType, layoutBottomPlay, layoutContentEn,
          layoutDailyCoin, layoutGameRecycler, layoutMenu, layoutPlay, layoutSettings, layoutShop,
          layoutToolbar, layoutTopMenu, layoutTopPlay, mLayoutBanner, mainLayoutPlay, nestedScroll,
          shopImage);
    }
    // id holds the value of the lookup that returned null, because each step sets id before
    // searching. It is turned into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means the caller never receives a binding with unset views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
