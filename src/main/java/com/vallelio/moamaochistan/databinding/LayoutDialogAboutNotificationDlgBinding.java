/*
 * Binds the layout_dialog_about_notification_dlg layout to typed fields: a RelativeLayout root,
 * three LinearLayout children and one RelativeLayout child, each found by id. Both inflate
 * overloads funnel into bind, which looks the children up one at a time. It builds the immutable
 * binding only when all four exist, and otherwise throws with the name of the first id it could
 * not find. mLayoutRoot is never looked up; it is the root view itself, so it is the same object
 * that getRoot() returns.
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

public final class LayoutDialogAboutNotificationDlgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mLayoutCancel;

  @NonNull
  public final LinearLayout mLayoutNextLevel;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout mLayoutRoot;

  @NonNull
  public final LinearLayout mLayoutSettings;

  @NonNull
  public final RelativeLayout mLayoutTopExitGame;

  private LayoutDialogAboutNotificationDlgBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout mLayoutCancel, @NonNull LinearLayout mLayoutNextLevel,
      @NonNull RelativeLayout mLayoutRoot, @NonNull LinearLayout mLayoutSettings,
      @NonNull RelativeLayout mLayoutTopExitGame) {
    this.rootView = rootView;
    this.mLayoutCancel = mLayoutCancel;
    this.mLayoutNextLevel = mLayoutNextLevel;
    this.mLayoutRoot = mLayoutRoot;
    this.mLayoutSettings = mLayoutSettings;
    this.mLayoutTopExitGame = mLayoutTopExitGame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogAboutNotificationDlgBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a container, so no layout parameters come from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogAboutNotificationDlgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_about_notification_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogAboutNotificationDlgBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Lookups run in the order cancel, next level, settings, top exit game. If both mLayout_cancel
    // and mLayout_settings are absent, the first break happens at mLayout_cancel, and only that
    // name reaches the message.
    missingId: {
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

      // id is not changed here, so the error message can never name the root; the lookups that
      // follow still overwrite id before they test.
      RelativeLayout mLayoutRoot = (RelativeLayout) rootView;

      id = R.id.mLayout_settings;
      LinearLayout mLayoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutSettings == null) {
        break missingId;
      }

      id = R.id.mLayout_top_exit_game;
      RelativeLayout mLayoutTopExitGame = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutTopExitGame == null) {
        break missingId;
      }

      return new LayoutDialogAboutNotificationDlgBinding((RelativeLayout) rootView, mLayoutCancel,
          mLayoutNextLevel, mLayoutRoot, mLayoutSettings, mLayoutTopExitGame);
    }
    // id still holds the failing lookup's value, and getResourceName turns it into a readable
    // "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
