/*
 * Gives typed access to the views of the levels screen, found once so callers need no repeated
 * lookups. Callers either use inflate, which inflates R.layout.layout_levels and hands the root to
 * bind, or call bind on a view inflated elsewhere. bind looks up each child id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. The root must be a
 * RelativeLayout, and it serves both as getRoot() and as layoutLevels. An instance holds only
 * final view references and keeps no other state.
 */
package com.vallelio.moamaochistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.vallelio.moamaochistan.Views.TextBoldFont;

/**
 * Instances come only from bind, so every public field is non-null once construction returns.
 */
public final class LayoutLevelsBinding implements ViewBinding {
  /**
   * This is the same object as layoutLevels, because bind passes the view it receives for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout layoutAdType;

  @NonNull
  public final LinearLayout layoutBack;

  /**
   * This is the root itself, not a child found by id.
   */
  @NonNull
  public final RelativeLayout layoutLevels;

  @NonNull
  public final LinearLayout layoutSettings;

  @NonNull
  public final RecyclerView levelsRecycler;

  @NonNull
  public final RelativeLayout mLayoutBanner;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextBoldFont titleOfGame;

  /**
   * The constructor is private so that bind's null checks cannot be bypassed.
   */
  private LayoutLevelsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout coordinator,
      @NonNull LinearLayout layoutAdType, @NonNull LinearLayout layoutBack,
      @NonNull RelativeLayout layoutLevels, @NonNull LinearLayout layoutSettings,
      @NonNull RecyclerView levelsRecycler, @NonNull RelativeLayout mLayoutBanner,
      @NonNull NestedScrollView nestedScroll, @NonNull TextBoldFont titleOfGame) {
    this.rootView = rootView;
    this.adView = adView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.layoutAdType = layoutAdType;
    this.layoutBack = layoutBack;
    this.layoutLevels = layoutLevels;
    this.layoutSettings = layoutSettings;
    this.levelsRecycler = levelsRecycler;
    this.mLayoutBanner = mLayoutBanner;
    this.nestedScroll = nestedScroll;
    this.titleOfGame = titleOfGame;
  }

  /**
   * Returns the top RelativeLayout, which is the view to put on screen or return as a fragment's
   * view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the layout_* attributes on the root element, and the view
   * is not attached anywhere.
   */
  @NonNull
  public static LayoutLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. Passing parent still lets the root get layout params that fit that parent.
    View root = inflater.inflate(R.layout.layout_levels, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLevelsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order, so only the first missing id is reported. For example, if
      // appbar and coordinator are both absent, the message names appbar.
      id = R.id.adView;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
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

      id = R.id.layout_ad_type;
      LinearLayout layoutAdType = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdType == null) {
        break missingId;
      }

      id = R.id.layout_back;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      // No lookup is needed here, so this step never breaks out. The cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout layoutLevels = (RelativeLayout) rootView;

      id = R.id.layout_settings;
      LinearLayout layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.levels_recycler;
      RecyclerView levelsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (levelsRecycler == null) {
        break missingId;
      }

      id = R.id.mLayout_banner;
      RelativeLayout mLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutBanner == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.title_of_game;
      TextBoldFont titleOfGame = ViewBindings.findChildViewById(rootView, id);
      if (titleOfGame == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as layoutLevels.
      return new LayoutLevelsBinding((RelativeLayout) rootView, adView, appbar, coordinator,
          layoutAdType, layoutBack, layoutLevels, layoutSettings, levelsRecycler, mLayoutBanner,
          nestedScroll, titleOfGame);
    }
    // id still holds the value of the lookup that returned null, because each step assigns id
    // before searching. getResourceName turns it into the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a binding is never returned with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
