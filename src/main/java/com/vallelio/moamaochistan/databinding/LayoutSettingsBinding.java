/*
 * Gives typed access to the views of layout_settings. inflate builds the tree and hands its root
 * to bind, which looks up thirteen descendants by id in a fixed order. bind stores them, plus the
 * root under a second name, in final fields. Only bind calls the private constructor, so an
 * instance exists only when every lookup found a view and the root is a RelativeLayout. The first
 * missing id ends binding with an exception that names it, so callers get a complete binding or
 * none.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelio.moamaochistan.R;

public final class LayoutSettingsBinding implements ViewBinding {
  /**
   * Same object as layoutSettings, since bind passes the root for both; getRoot returns this
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final ImageView imgSwitchStateMusic;

  @NonNull
  public final ImageView imgSwitchStateShowNotification;

  @NonNull
  public final LinearLayout layoutAd;

  @NonNull
  public final LinearLayout layoutAdType;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutPrivacy;

  @NonNull
  public final LinearLayout layoutRate;

  @NonNull
  public final LinearLayout layoutSelectLanguage;

  /**
   * Not found by id: bind fills it with the root view itself, so it aliases rootView instead of
   * naming a child.
   */
  @NonNull
  public final RelativeLayout layoutSettings;

  @NonNull
  public final LinearLayout layoutStateMusic;

  @NonNull
  public final LinearLayout layoutStateShowNotification;

  @NonNull
  public final RelativeLayout mLayoutBanner;

  /**
   * Private, so only bind can create an instance, and only after its null checks. Parameter order
   * must match the argument order in bind: many neighbours share a type, so a swapped pair would
   * still compile but bind the wrong views.
   */
  private LayoutSettingsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adView,
      @NonNull ImageView imgFlag, @NonNull ImageView imgSwitchStateMusic,
      @NonNull ImageView imgSwitchStateShowNotification, @NonNull LinearLayout layoutAd,
      @NonNull LinearLayout layoutAdType, @NonNull LinearLayout layoutBack,
      @NonNull LinearLayout layoutPrivacy, @NonNull LinearLayout layoutRate,
      @NonNull LinearLayout layoutSelectLanguage, @NonNull RelativeLayout layoutSettings,
      @NonNull LinearLayout layoutStateMusic, @NonNull LinearLayout layoutStateShowNotification,
      @NonNull RelativeLayout mLayoutBanner) {
    this.rootView = rootView;
    this.adView = adView;
    this.imgFlag = imgFlag;
    this.imgSwitchStateMusic = imgSwitchStateMusic;
    this.imgSwitchStateShowNotification = imgSwitchStateShowNotification;
    this.layoutAd = layoutAd;
    this.layoutAdType = layoutAdType;
    this.layoutBack = layoutBack;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutRate = layoutRate;
    this.layoutSelectLanguage = layoutSelectLanguage;
    this.layoutSettings = layoutSettings;
    this.layoutStateMusic = layoutStateMusic;
    this.layoutStateShowNotification = layoutStateShowNotification;
    this.mLayoutBanner = mLayoutBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached; the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching. The addView call attaches
    // only on request, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A lookup that returns null breaks to the throw after this block with id still set to that
    // view. For example, if img_flag and layout_rate are both absent, the break at img_flag fires
    // first and layout_rate is never checked. The declared local types must match the view classes
    // in the layout, or the assignment throws ClassCastException instead.
    missingId: {
      id = R.id.adView;
      RelativeLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.img_switch_state_music;
      ImageView imgSwitchStateMusic = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitchStateMusic == null) {
        break missingId;
      }

      id = R.id.img_switch_state_show_notification;
      ImageView imgSwitchStateShowNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitchStateShowNotification == null) {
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

      id = R.id.layout_back;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_privacy;
      LinearLayout layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.layout_rate;
      LinearLayout layoutRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRate == null) {
        break missingId;
      }

      id = R.id.layout_select_language;
      LinearLayout layoutSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectLanguage == null) {
        break missingId;
      }

      // This cast needs no id: a root that is not a RelativeLayout throws ClassCastException here,
      // before layout_state_music and the later ids are checked. Leaving id unchanged is harmless,
      // because every later break comes after a fresh assignment.
      RelativeLayout layoutSettings = (RelativeLayout) rootView;

      id = R.id.layout_state_music;
      LinearLayout layoutStateMusic = ViewBindings.findChildViewById(rootView, id);
      if (layoutStateMusic == null) {
        break missingId;
      }

      id = R.id.layout_state_show_notification;
      LinearLayout layoutStateShowNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutStateShowNotification == null) {
        break missingId;
      }

      id = R.id.mLayout_banner;
      RelativeLayout mLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutBanner == null) {
        break missingId;
      }

      // rootView goes in twice: once as the private root returned by getRoot and once as
      // layoutSettings.
      return new LayoutSettingsBinding((RelativeLayout) rootView, adView, imgFlag,
          imgSwitchStateMusic, imgSwitchStateShowNotification, layoutAd, layoutAdType, layoutBack,
          layoutPrivacy, layoutRate, layoutSelectLanguage, layoutSettings, layoutStateMusic,
          layoutStateShowNotification, mLayoutBanner);
    }
    // Resolves the id held at the break into its package:type/entry name, for example one ending
    // in id/mLayout_banner, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
