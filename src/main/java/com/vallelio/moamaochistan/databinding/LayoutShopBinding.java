/*
 * Gives typed access to the views of layout_shop. inflate builds the view tree and hands the root
 * to bind, which finds twenty-nine descendants by id and stores them, with the root under a second
 * name, in thirty public final fields. The lookups run in a fixed order inside one labelled block,
 * and the first that finds nothing leaves the block with its id still held, so the exception names
 * exactly that view. The product views come as five kinds (image, layout, sub-layout, discount
 * text, price text), each numbered 1 to 4 and checked in that order. Only bind calls the private
 * constructor.
 */
package com.vallelio.moamaochistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelio.moamaochistan.R;

public final class LayoutShopBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; layoutShop holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adView;

  /**
   * First of four numbered image fields. The suffixes 1 to 4 recur in layoutProduct,
   * subLayoutProduct, txtProductDiscount and txtProductPrice, and bind fills each group in
   * ascending order.
   */
  @NonNull
  public final ImageView imgProduct1;

  @NonNull
  public final ImageView imgProduct2;

  @NonNull
  public final ImageView imgProduct3;

  @NonNull
  public final ImageView imgProduct4;

  @NonNull
  public final LinearLayout layoutAd;

  @NonNull
  public final LinearLayout layoutAdType;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutCheckConnection;

  @NonNull
  public final LinearLayout layoutItemsOfShop;

  @NonNull
  public final LinearLayout layoutProduct1;

  @NonNull
  public final LinearLayout layoutProduct2;

  @NonNull
  public final LinearLayout layoutProduct3;

  @NonNull
  public final LinearLayout layoutProduct4;

  /**
   * Declared as RelativeLayout, unlike most other containers here. The layout must use that class
   * for this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutRetry;

  /**
   * Not looked up by id: bind assigns the root view itself, so this and rootView are the same
   * object.
   */
  @NonNull
  public final RelativeLayout layoutShop;

  @NonNull
  public final RelativeLayout mLayoutBanner;

  @NonNull
  public final ProgressBar progressShop;

  @NonNull
  public final LinearLayout subLayoutProduct1;

  @NonNull
  public final LinearLayout subLayoutProduct2;

  @NonNull
  public final LinearLayout subLayoutProduct3;

  @NonNull
  public final LinearLayout subLayoutProduct4;

  /**
   * The discount and price texts are AppCompatTextView, so the views in the layout under these ids
   * must be that class or a subclass for bind's assignments to succeed.
   */
  @NonNull
  public final AppCompatTextView txtProductDiscount1;

  @NonNull
  public final AppCompatTextView txtProductDiscount2;

  @NonNull
  public final AppCompatTextView txtProductDiscount3;

  @NonNull
  public final AppCompatTextView txtProductDiscount4;

  @NonNull
  public final AppCompatTextView txtProductPrice1;

  @NonNull
  public final AppCompatTextView txtProductPrice2;

  @NonNull
  public final AppCompatTextView txtProductPrice3;

  @NonNull
  public final AppCompatTextView txtProductPrice4;

  /**
   * Private, so only bind can build an instance, and only once every looked-up view is non-null.
   * The thirty-one parameters must keep the same order as the arguments in bind: most neighbours
   * share a type, so a swapped pair would compile and silently bind the wrong view.
   */
  private LayoutShopBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adView,
      @NonNull ImageView imgProduct1, @NonNull ImageView imgProduct2,
      @NonNull ImageView imgProduct3, @NonNull ImageView imgProduct4,
      @NonNull LinearLayout layoutAd, @NonNull LinearLayout layoutAdType,
      @NonNull LinearLayout layoutBack, @NonNull LinearLayout layoutCheckConnection,
      @NonNull LinearLayout layoutItemsOfShop, @NonNull LinearLayout layoutProduct1,
      @NonNull LinearLayout layoutProduct2, @NonNull LinearLayout layoutProduct3,
      @NonNull LinearLayout layoutProduct4, @NonNull RelativeLayout layoutRetry,
      @NonNull RelativeLayout layoutShop, @NonNull RelativeLayout mLayoutBanner,
      @NonNull ProgressBar progressShop, @NonNull LinearLayout subLayoutProduct1,
      @NonNull LinearLayout subLayoutProduct2, @NonNull LinearLayout subLayoutProduct3,
      @NonNull LinearLayout subLayoutProduct4, @NonNull AppCompatTextView txtProductDiscount1,
      @NonNull AppCompatTextView txtProductDiscount2,
      @NonNull AppCompatTextView txtProductDiscount3,
      @NonNull AppCompatTextView txtProductDiscount4, @NonNull AppCompatTextView txtProductPrice1,
      @NonNull AppCompatTextView txtProductPrice2, @NonNull AppCompatTextView txtProductPrice3,
      @NonNull AppCompatTextView txtProductPrice4) {
    this.rootView = rootView;
    this.adView = adView;
    this.imgProduct1 = imgProduct1;
    this.imgProduct2 = imgProduct2;
    this.imgProduct3 = imgProduct3;
    this.imgProduct4 = imgProduct4;
    this.layoutAd = layoutAd;
    this.layoutAdType = layoutAdType;
    this.layoutBack = layoutBack;
    this.layoutCheckConnection = layoutCheckConnection;
    this.layoutItemsOfShop = layoutItemsOfShop;
    this.layoutProduct1 = layoutProduct1;
    this.layoutProduct2 = layoutProduct2;
    this.layoutProduct3 = layoutProduct3;
    this.layoutProduct4 = layoutProduct4;
    this.layoutRetry = layoutRetry;
    this.layoutShop = layoutShop;
    this.mLayoutBanner = mLayoutBanner;
    this.progressShop = progressShop;
    this.subLayoutProduct1 = subLayoutProduct1;
    this.subLayoutProduct2 = subLayoutProduct2;
    this.subLayoutProduct3 = subLayoutProduct3;
    this.subLayoutProduct4 = subLayoutProduct4;
    this.txtProductDiscount1 = txtProductDiscount1;
    this.txtProductDiscount2 = txtProductDiscount2;
    this.txtProductDiscount3 = txtProductDiscount3;
    this.txtProductDiscount4 = txtProductDiscount4;
    this.txtProductPrice1 = txtProductPrice1;
    this.txtProductPrice2 = txtProductPrice2;
    this.txtProductPrice3 = txtProductPrice3;
    this.txtProductPrice4 = txtProductPrice4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as layoutShop; callers use this to place or display the whole
    // layout.
    return rootView;
  }

  @NonNull
  public static LayoutShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and is not attached, so the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false resolves layout params from the parent without adding the view.
    // The addView below attaches it only when asked, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after attaching, so a missing view throws while the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks to the throw after this block. For example, with both progress_shop
    // and txt_ProductPrice_4 absent, the break at progress_shop fires first, id keeps that value,
    // and only progress_shop is reported.
    missingId: {
      id = R.id.adView;
      // findChildViewById returns whatever view has this id, and the assignment casts it to the
      // declared type, so a class mismatch in the layout ends in ClassCastException rather than
      // the missing-view message.
      RelativeLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The four images are checked 1 to 4, so if slots 2 and 3 both lack an image, the exception
      // names img_product_2.
      id = R.id.img_product_1;
      ImageView imgProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct1 == null) {
        break missingId;
      }

      id = R.id.img_product_2;
      ImageView imgProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct2 == null) {
        break missingId;
      }

      id = R.id.img_product_3;
      ImageView imgProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct3 == null) {
        break missingId;
      }

      id = R.id.img_product_4;
      ImageView imgProduct4 = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct4 == null) {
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

      id = R.id.layout_check_connection;
      LinearLayout layoutCheckConnection = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckConnection == null) {
        break missingId;
      }

      id = R.id.layout_items_of_shop;
      LinearLayout layoutItemsOfShop = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemsOfShop == null) {
        break missingId;
      }

      // Second numbered group: the product layouts, checked before layout_retry, so a missing
      // product layout is reported ahead of a missing retry view.
      id = R.id.layout_product_1;
      LinearLayout layoutProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct1 == null) {
        break missingId;
      }

      id = R.id.layout_product_2;
      LinearLayout layoutProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct2 == null) {
        break missingId;
      }

      id = R.id.layout_product_3;
      LinearLayout layoutProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct3 == null) {
        break missingId;
      }

      id = R.id.layout_product_4;
      LinearLayout layoutProduct4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct4 == null) {
        break missingId;
      }

      id = R.id.layout_retry;
      RelativeLayout layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }

      // Casting the root here happens mid-sequence and does not touch id: a root that is not a
      // RelativeLayout throws ClassCastException before mLayout_banner and every later id is
      // checked. Leaving id as layout_retry is harmless, because each later break follows a fresh
      // assignment.
      RelativeLayout layoutShop = (RelativeLayout) rootView;

      id = R.id.mLayout_banner;
      RelativeLayout mLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutBanner == null) {
        break missingId;
      }

      id = R.id.progress_shop;
      ProgressBar progressShop = ViewBindings.findChildViewById(rootView, id);
      if (progressShop == null) {
        break missingId;
      }

      // Third group: the sub-layouts 1 to 4, checked after progress_shop.
      id = R.id.sub_layout_product_1;
      LinearLayout subLayoutProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (subLayoutProduct1 == null) {
        break missingId;
      }

      id = R.id.sub_layout_product_2;
      LinearLayout subLayoutProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (subLayoutProduct2 == null) {
        break missingId;
      }

      id = R.id.sub_layout_product_3;
      LinearLayout subLayoutProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (subLayoutProduct3 == null) {
        break missingId;
      }

      id = R.id.sub_layout_product_4;
      LinearLayout subLayoutProduct4 = ViewBindings.findChildViewById(rootView, id);
      if (subLayoutProduct4 == null) {
        break missingId;
      }

      // Fourth group: the discount texts. Their ids mix case as txt_ProductDiscount_N, and the
      // lookups must use those exact names to resolve.
      id = R.id.txt_ProductDiscount_1;
      AppCompatTextView txtProductDiscount1 = ViewBindings.findChildViewById(rootView, id);
      if (txtProductDiscount1 == null) {
        break missingId;
      }

      id = R.id.txt_ProductDiscount_2;
      AppCompatTextView txtProductDiscount2 = ViewBindings.findChildViewById(rootView, id);
      if (txtProductDiscount2 == null) {
        break missingId;
      }

      id = R.id.txt_ProductDiscount_3;
      AppCompatTextView txtProductDiscount3 = ViewBindings.findChildViewById(rootView, id);
      if (txtProductDiscount3 == null) {
        break missingId;
      }

      id = R.id.txt_ProductDiscount_4;
      AppCompatTextView txtProductDiscount4 = ViewBindings.findChildViewById(rootView, id);
      if (txtProductDiscount4 == null) {
        break missingId;
      }

      // Last group: the price texts. txt_ProductPrice_4 is the final lookup, so reaching the
      // return means all twenty-nine ids were found.
      id = R.id.txt_ProductPrice_1;
      AppCompatTextView txtProductPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrice1 == null) {
        break missingId;
      }

      id = R.id.txt_ProductPrice_2;
      AppCompatTextView txtProductPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrice2 == null) {
        break missingId;
      }

      id = R.id.txt_ProductPrice_3;
      AppCompatTextView txtProductPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrice3 == null) {
        break missingId;
      }

      id = R.id.txt_ProductPrice_4;
      AppCompatTextView txtProductPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrice4 == null) {
        break missingId;
      }

      // rootView is passed twice, once cast for the private root and once already cast as
      // layoutShop, so both fields refer to the same view.
      return new LayoutShopBinding((RelativeLayout) rootView, adView, imgProduct1, imgProduct2,
          imgProduct3, imgProduct4, layoutAd, layoutAdType, layoutBack, layoutCheckConnection,
          layoutItemsOfShop, layoutProduct1, layoutProduct2, layoutProduct3, layoutProduct4,
          layoutRetry, layoutShop, mLayoutBanner, progressShop, subLayoutProduct1,
          subLayoutProduct2, subLayoutProduct3, subLayoutProduct4, txtProductDiscount1,
          txtProductDiscount2, txtProductDiscount3, txtProductDiscount4, txtProductPrice1,
          txtProductPrice2, txtProductPrice3, txtProductPrice4);
    }
    // getResourceName turns the id left by the break into its package:type/entry name, for example
    // one ending in id/txt_ProductPrice_4, so the message tells a maintainer which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
