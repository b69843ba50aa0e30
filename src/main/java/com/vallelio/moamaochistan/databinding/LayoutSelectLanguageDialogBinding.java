/*
 * Gives typed access to the views of layout_select_language_dialog. inflate builds the view tree
 * and passes its root to bind, which finds seven descendants by id and stores them, with the root,
 * in final fields. Only bind calls the constructor, so an instance exists only when every lookup
 * found a view and the root is a LinearLayout; otherwise bind throws before any object is made.
 */
package com.vallelio.moamaochistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelio.moamaochistan.R;
import com.vallelio.moamaochistan.Views.TextBoldFont;
import com.vallelio.moamaochistan.Views.TextRegularFont;

public final class LayoutSelectLanguageDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot; every public field is a view found beneath
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextRegularFont mFaTxt;

  @NonNull
  public final LinearLayout mLayoutEn;

  @NonNull
  public final LinearLayout mLayoutFa;

  @NonNull
  public final RadioButton mRadioEn;

  @NonNull
  public final RadioButton mRadioFa;

  @NonNull
  public final TextBoldFont mSelectTxt;

  @NonNull
  public final Button saveButton;

  /**
   * Private, so only bind can build an instance, and only after its null checks; this is what
   * keeps the NonNull marks on the public fields true.
   */
  private LayoutSelectLanguageDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextRegularFont mFaTxt, @NonNull LinearLayout mLayoutEn,
      @NonNull LinearLayout mLayoutFa, @NonNull RadioButton mRadioEn,
      @NonNull RadioButton mRadioFa, @NonNull TextBoldFont mSelectTxt,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.mFaTxt = mFaTxt;
    this.mLayoutEn = mLayoutEn;
    this.mLayoutFa = mLayoutFa;
    this.mRadioEn = mRadioEn;
    this.mRadioFa = mRadioFa;
    this.mSelectTxt = mSelectTxt;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectLanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root the parent's layout params without
    // adding it. The addView below attaches it only when asked, and a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_select_language_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectLanguageDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below and skips the
    // constructor. For example, if both mLayout_en and save_button are absent, the break runs with
    // id still set to mLayout_en, so only that first missing view is reported.
    missingId: {
      id = R.id.mFa_txt;
      TextRegularFont mFaTxt = ViewBindings.findChildViewById(rootView, id);
      if (mFaTxt == null) {
        break missingId;
      }

      id = R.id.mLayout_en;
      LinearLayout mLayoutEn = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutEn == null) {
        break missingId;
      }

      id = R.id.mLayout_fa;
      LinearLayout mLayoutFa = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutFa == null) {
        break missingId;
      }

      id = R.id.mRadio_en;
      RadioButton mRadioEn = ViewBindings.findChildViewById(rootView, id);
      if (mRadioEn == null) {
        break missingId;
      }

      id = R.id.mRadio_fa;
      RadioButton mRadioFa = ViewBindings.findChildViewById(rootView, id);
      if (mRadioFa == null) {
        break missingId;
      }

      id = R.id.mSelect_txt;
      TextBoldFont mSelectTxt = ViewBindings.findChildViewById(rootView, id);
      if (mSelectTxt == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view message.
      return new LayoutSelectLanguageDialogBinding((LinearLayout) rootView, mFaTxt, mLayoutEn,
          mLayoutFa, mRadioEn, mRadioFa, mSelectTxt, saveButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, ending in
    // id/save_button when that view was the missing one, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
