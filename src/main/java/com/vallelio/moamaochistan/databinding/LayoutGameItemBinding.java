/*
 * Binds the views of the game item layout: two bold text views, an image, and the root
 * RelativeLayout. bind looks up the three children by id, reuses the root as mLayoutContainer, and
 * then builds the instance. The inflate overloads feed bind with a freshly inflated
 * layout_game_item view.
 */
package com.vallelio.moamaochistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelio.moamaochistan.R;
import com.vallelio.moamaochistan.Views.TextBoldFont;

public final class LayoutGameItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextBoldFont answeredCountGameItem;

  @NonNull
  public final ImageView imgGameItem;

  /**
   * Same object that getRoot returns, since bind assigns the cast root to it.
   */
  @NonNull
  public final RelativeLayout mLayoutContainer;

  @NonNull
  public final TextBoldFont titleGameItem;

  private LayoutGameItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextBoldFont answeredCountGameItem, @NonNull ImageView imgGameItem,
      @NonNull RelativeLayout mLayoutContainer, @NonNull TextBoldFont titleGameItem) {
    this.rootView = rootView;
    this.answeredCountGameItem = answeredCountGameItem;
    this.imgGameItem = imgGameItem;
    this.mLayoutContainer = mLayoutContainer;
    this.titleGameItem = titleGameItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. It therefore returns the item root, not parent, and
    // bind runs on the item's own tree.
    View root = inflater.inflate(R.layout.layout_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.answered_count_game_item;
      TextBoldFont answeredCountGameItem = ViewBindings.findChildViewById(rootView, id);
      if (answeredCountGameItem == null) {
        break missingId;
      }

      id = R.id.img_game_item;
      ImageView imgGameItem = ViewBindings.findChildViewById(rootView, id);
      if (imgGameItem == null) {
        break missingId;
      }

      // The cast comes before the title lookup. A root that is not a RelativeLayout fails with
      // ClassCastException before title_game_item is checked.
      RelativeLayout mLayoutContainer = (RelativeLayout) rootView;

      id = R.id.title_game_item;
      TextBoldFont titleGameItem = ViewBindings.findChildViewById(rootView, id);
      if (titleGameItem == null) {
        break missingId;
      }

      return new LayoutGameItemBinding((RelativeLayout) rootView, answeredCountGameItem,
          imgGameItem, mLayoutContainer, titleGameItem);
    }
    // Only the first absent id among answered_count_game_item, img_game_item and title_game_item,
    // in that order, reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
