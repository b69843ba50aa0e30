/*
 * Gives typed access to layout_dialog_exit_level: three LinearLayout children, a nested
 * RelativeLayout and the RelativeLayout root. The inflate overloads create the tree and delegate
 * to bind. bind finds each child by id in a fixed order and either returns a fully populated
 * binding or throws, naming the first id it missed. mLayoutRoot is set from the root rather than
 * looked up, so it always equals getRoot().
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

public final class LayoutDialogExitLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mLayoutCancel;

  @NonNull
  public final LinearLayout mLayoutExit;

  @NonNull
  public final LinearLayout mLayoutNextLevel;

  /**
   * Refers to the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout mLayoutRoot;

  @NonNull
  public final RelativeLayout mLayoutTopExitGame;

  /**
   * Private; instances come only from bind, once each child is known to be non-null.
   */
  private LayoutDialogExitLevelBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout mLayoutCancel, @NonNull LinearLayout mLayoutExit,
      @NonNull LinearLayout mLayoutNextLevel, @NonNull RelativeLayout mLayoutRoot,
      @NonNull RelativeLayout mLayoutTopExitGame) {
    this.rootView = rootView;
    this.mLayoutCancel = mLayoutCancel;
    this.mLayoutExit = mLayoutExit;
    this.mLayoutNextLevel = mLayoutNextLevel;
    this.mLayoutRoot = mLayoutRoot;
    this.mLayoutTopExitGame = mLayoutTopExitGame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogExitLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogExitLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because attaching through it would make it return the
    // parent instead of the layout root; the manual addView below keeps the returned root intact.
    View root = inflater.inflate(R.layout.layout_dialog_exit_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogExitLevelBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Lookups run cancel, exit, next level, top exit game. A layout missing both mLayout_exit and
    // mLayout_top_exit_game reports only mLayout_exit, because the block is left at the first
    // failure.
    missingId: {
      id = R.id.mLayout_cancel;
      LinearLayout mLayoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutCancel == null) {
        break missingId;
      }

      id = R.id.mLayout_exit;
      LinearLayout mLayoutExit = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutExit == null) {
        break missingId;
      }

      id = R.id.mLayout_next_level;
      LinearLayout mLayoutNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutNextLevel == null) {
        break missingId;
      }

      // No lookup or id update happens here, so the root can never be the view named in the error.
      RelativeLayout mLayoutRoot = (RelativeLayout) rootView;

      id = R.id.mLayout_top_exit_game;
      RelativeLayout mLayoutTopExitGame = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutTopExitGame == null) {
        break missingId;
      }

      return new LayoutDialogExitLevelBinding((RelativeLayout) rootView, mLayoutCancel, mLayoutExit,
          mLayoutNextLevel, mLayoutRoot, mLayoutTopExitGame);
    }
    // Reached only through a break; id names the first child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
