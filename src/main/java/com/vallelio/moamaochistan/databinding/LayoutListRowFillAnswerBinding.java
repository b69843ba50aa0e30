/*
 * Gives typed access to a row whose LinearLayout root holds one child, mLayoutFoundWords. inflate
 * loads R.layout.layout_list_row_fill_answer and ends in bind, which looks up that single id and
 * throws a NullPointerException with its resource name when it is absent.
 */
package com.vallelio.moamaochistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelio.moamaochistan.R;

/**
 * Built only by bind, so mLayoutFoundWords is never null in an instance.
 */
public final class LayoutListRowFillAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLayoutFoundWords;

  private LayoutListRowFillAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLayoutFoundWords) {
    this.rootView = rootView;
    this.mLayoutFoundWords = mLayoutFoundWords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are dropped and nothing is attached.
   */
  @NonNull
  public static LayoutListRowFillAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListRowFillAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the row itself is returned and then added by
    // hand when the flag is set. With a null parent and a true flag, addView throws.
    View root = inflater.inflate(R.layout.layout_list_row_fill_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListRowFillAnswerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // There is only one lookup here, so this is the only id the error can name.
      id = R.id.mLayout_found_words;
      LinearLayout mLayoutFoundWords = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutFoundWords == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutListRowFillAnswerBinding((LinearLayout) rootView, mLayoutFoundWords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
