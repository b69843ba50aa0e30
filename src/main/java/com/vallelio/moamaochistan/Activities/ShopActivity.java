/*
 * Runs a coin shop screen: it applies the saved language, fetches products from CoinShop
 * (registering the device first when the API is not yet initialized) and fills four product tiles
 * from the sorted list. Tapping a tile requests a payment, saves the product, payment and a
 * "pending" status in preferences, and opens the payment URL in an outside viewer. When the screen
 * resumes, a pending payment is checked and then any older payment; a status of 1 adds coins,
 * parsed from the product name, to "user_coin" and shows an animated dialog. Three views (product
 * items, retry prompt, progress) are switched so that one is shown at a time, while banner and
 * interstitial ad hooks come from MyActivity.
 */
package com.vallelio.moamaochistan.Activities;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.vallelio.moamaochistan.Network.ConnectionUtils;
import com.vallelio.moamaochistan.R;
import com.vallelio.moamaochistan.Utils.LanguageUtil;
import com.vallelio.moamaochistan.Utils.Statistics;
import com.vallelio.moamaochistan.Utils.Utils;
import com.vallelio.moamaochistan.coinShop.CheckPaymentListener;
import com.vallelio.moamaochistan.coinShop.CoinShop;
import com.vallelio.moamaochistan.coinShop.GetProductsListener;
import com.vallelio.moamaochistan.coinShop.Payment;
import com.vallelio.moamaochistan.coinShop.Product;
import com.vallelio.moamaochistan.coinShop.RegisterDeviceListener;
import com.vallelio.moamaochistan.coinShop.RequestPaymentListener;
import com.vallelio.moamaochistan.databinding.LayoutShopBinding;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps its purchase state in preferences through mUtils rather than in fields, so a payment
 * started before the activity was destroyed can still be checked on a later resume.
 */
public class ShopActivity extends MyActivity {
    /**
     * Set in onCreate before initial() runs, because every later method reads views through it.
     */
    private LayoutShopBinding binding;
    private static final String TAG = "ShopActivity";
    private CoinShop coinShop;
    private AlertDialog.Builder builder;
    /**
     * Stops the AdMob banner from being attached twice; the banner callback, onLoadedBanner and
     * onResume all test it and set it to true before calling setAdMobBanner, and onResume resets
     * it only when no banner view exists.
     */
    boolean isAddedBanner = false;

    /**
     * The language is applied before super.onCreate so inflated strings use it; initial() must run
     * before request_get_data() because it resets the payment status that onResume reads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //apply the saved language before super.onCreate
        LanguageUtil.changeLanguage(ShopActivity.this, new Utils().loadPreferencesStr(ShopActivity.this, "current_language"));
        super.onCreate(savedInstanceState);
        binding = LayoutShopBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        initial();
        request_get_data();
        setOnClickListener();
    }

    /**
     * Sets isPause to true, which onBackPressed later clears.
     */
    private void initial() {
        isPause = true;
        coinShop = CoinShop.getInstance(this);
        builder = new AlertDialog.Builder(this);
        changeStatusBarTheme(binding.layoutShop);
        // A product or payment still in the current slots belongs to a purchase from an earlier
        // session; moving it to the "last" slots leaves it for check_last_payment and keeps
        // request_checkPayment from seeing it.
        if (mUtils.getProductObj(ShopActivity.this) != null) {
            mUtils.setLastProductObj(ShopActivity.this, mUtils.getProductObj(ShopActivity.this));
            mUtils.setProductObj(ShopActivity.this, null);
        }
        if (mUtils.getPaymentObj(ShopActivity.this) != null) {
            mUtils.setLastPaymentObj(ShopActivity.this, mUtils.getPaymentObj(ShopActivity.this));
            mUtils.setPaymentObj(ShopActivity.this, null);
        }

        // With the status set to "empty", the onResume that follows onCreate takes the
        // check_last_payment branch instead of checking a pending payment.
        mUtils.savePreferencesStr(ShopActivity.this, "payment_status", "empty");

        initialSizeOfItems();

        setupBannerAd();

        // The ad button is hidden when neither ad network is enabled.
        if (!Statistics.IS_GOOGLE_APPBRAIN && !Statistics.IS_GOOGLE_ADMOB)
            binding.layoutAd.setVisibility(View.INVISIBLE);
    }

    /**
     * The AdMob callback is installed only while there is no banner view or it is not yet loaded;
     * it attaches the banner once, as guarded by isAddedBanner.
     */
    private void setupBannerAd() {
        if (mAdViewBanner == null || !isBannerLoaded) {
            callback = () -> {
                if (isBannerLoaded && !isAddedBanner) {
                    isAddedBanner = true;
                    setAdMobBanner(binding.adView);
                }
            };
            if (Statistics.IS_GOOGLE_APPBRAIN)
                setAppBrainBanner(binding.adView);
        }
    }

    /**
     * Sizes the four product images as squares of 88 percent of the first tile's measured height,
     * once the layout has been measured.
     */
    private void initialSizeOfItems() {
        binding.subLayoutProduct1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // gets called after layout has been done but before display. Remove the listener here since we don't want it to fire again
                binding.subLayoutProduct1.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // at this point, the size of the layout has been measured
                int width = binding.subLayoutProduct1.getMeasuredWidth();
                int height = binding.subLayoutProduct1.getMeasuredHeight();
                // For example, a measured height of 200 gives (int) 176.0 = 176 pixels for both
                // width and height.
                int sizeImage = (int) (height * 0.88);
                Log.e("width", width + ",height: " + height + ", sizeImage: " + sizeImage);
                ViewGroup.LayoutParams  params = binding.imgProduct1.getLayoutParams();
                params.height = sizeImage;
                params.width = sizeImage;
                binding.imgProduct1.setLayoutParams(params);

                ViewGroup.LayoutParams  params2 = binding.imgProduct2.getLayoutParams();
                params2.height = sizeImage;
                params2.width = sizeImage;
                binding.imgProduct2.setLayoutParams(params2);

                ViewGroup.LayoutParams   params3 = binding.imgProduct3.getLayoutParams();
                params3.height = sizeImage;
                params3.width = sizeImage;
                binding.imgProduct3.setLayoutParams(params3);

                ViewGroup.LayoutParams  params4 = binding.imgProduct4.getLayoutParams();
                params4.height = sizeImage;
                params4.width = sizeImage;
                binding.imgProduct4.setLayoutParams(params4);
            }
        });
    }

    /**
     * Offline goes straight to the retry prompt; online, an uninitialized API means the device is
     * registered before products are requested.
     */
    private void request_get_data() {
        if (ConnectionUtils.isInternetAvailable(ShopActivity.this)) {
            //get products
            if (mUtils.isApiInitialized(ShopActivity.this)) {
                request_getProduct();
            } else {
                request_registerDevice();
            }
        } else {
            //check   netWork
            showCheckConnectionLayout();
        }
    }

    private void request_getProduct() {
        coinShop.getProducts(new GetProductsListener() {
            @Override
            public void onGetProducts(ArrayList<Product> products) {
                Log.e(TAG, "GetProducts, isSuccessful... " + products.size());
                // An empty product list is treated like an error and shows the retry prompt.
                if (products.size() > 0) {
                    initial_products(products);
                } else
                    showCheckConnectionLayout();
            }

            @Override
            public void onErrorListener(String s) {
                Log.e(TAG, "GetProducts onErrorListener, error: " + s);
                showCheckConnectionLayout();
            }
        });
    }

    /**
     * Stores the returned token and user id before asking for products, so the product request
     * follows a completed registration.
     */
    private void request_registerDevice() {
        coinShop.registerDevice(new RegisterDeviceListener() {
            @Override
            public void onRegistered(String userId, String token) {
                Log.e(TAG, "RegisterDevice userId: " + userId);
                mUtils.setToken(ShopActivity.this, token);
                mUtils.setUserId(ShopActivity.this, userId);
                request_getProduct();
            }

            @Override
            public void onErrorListener(String s) {
                Log.e(TAG, "RegisterDevice onErrorListener, error: " + s);
                showCheckConnectionLayout();
            }
        });
    }

    /**
     * Reads indices 0 through 3, so the list must hold at least four products; entries past the
     * fourth are ignored.
     */
    private void initial_products(ArrayList<Product> products) {
        showItemsOfShopLayout();

        // Sorts in place by Product's natural ordering, so tile n shows and sells the sorted
        // element n; each click lambda captures this same sorted list.
        Collections.sort(products);
        binding.txtProductDiscount1.setText(products.get(0).getProductFaName());
        binding.txtProductPrice1.setText(products.get(0).getProductPrice() + " " + products.get(0).getProductFaUnit());
        binding.layoutProduct1.setOnClickListener(v -> requestPayment(products.get(0)));

        binding.txtProductDiscount2.setText(products.get(1).getProductFaName());
        binding.txtProductPrice2.setText(products.get(1).getProductPrice() + " " + products.get(1).getProductFaUnit());
        binding.layoutProduct2.setOnClickListener(v -> requestPayment(products.get(1)));

        binding.txtProductDiscount3.setText(products.get(2).getProductFaName());
        binding.txtProductPrice3.setText(products.get(2).getProductPrice() + " " + products.get(2).getProductFaUnit());
        binding.layoutProduct3.setOnClickListener(v -> requestPayment(products.get(2)));

        binding.txtProductDiscount4.setText(products.get(3).getProductFaName());
        binding.txtProductPrice4.setText(products.get(3).getProductPrice() + " " + products.get(3).getProductFaUnit());
        binding.layoutProduct4.setOnClickListener(v -> requestPayment(products.get(3)));
    }

    /**
     * Checks connectivity before asking the shop for a payment; both the offline case and a
     * request error show the same network toast.
     */
    private void requestPayment(Product product) {
        if (ConnectionUtils.isInternetAvailable(ShopActivity.this)) {
            //getOrder
            coinShop.requestPayment(product.getProductId(), new RequestPaymentListener() {
                @Override
                public void onRequestPayment(Payment payment) {
                    Log.e(TAG, "requestPayment, onRequestPayment, paymentUrl: " + payment.getPaymentUrl());
                    // A payment without a URL is logged and otherwise ignored, so nothing is
                    // stored and no viewer opens.
                    if (payment.getPaymentUrl() != null)
                        openPaymentURL(product, payment);
                }

                @Override
                public void onErrorListener(String s) {
                    Log.e(TAG, "requestPayment, onErrorListener, error: " + s);
                    Toast.makeText(ShopActivity.this, getString(R.string.check_network_connection), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(ShopActivity.this, getString(R.string.check_network_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Product, payment and the "pending" status are written before starting the viewer, so
     * onResume on return finds them; any exception is only printed, after these preferences have
     * already been written.
     */
    private void openPaymentURL(Product product, Payment payment) {
        try {
            mUtils.setProductObj(ShopActivity.this, product);
            mUtils.setPaymentObj(ShopActivity.this, payment);
            mUtils.savePreferencesStr(ShopActivity.this, "payment_status", "pending");
            Uri uri = Uri.parse(payment.getPaymentUrl());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Back goes through onBackPressed so isPause is cleared.
     */
    private void setOnClickListener() {
        binding.layoutBack.setOnClickListener(view -> onBackPressed());

        binding.layoutAd.setOnClickListener(view -> {
            // After the interstitial callback, the ad button is hidden when the
            // "stateShowInterAdMon" flag is set and AppBrain is not in use.
            showInterstitialAd(ShopActivity.this, isShown -> {
                if (mUtils.loadPreferencesBool(ShopActivity.this, "stateShowInterAdMon") && !Statistics.IS_GOOGLE_APPBRAIN)
                    if (binding.layoutAd.getVisibility() != View.INVISIBLE)
                        binding.layoutAd.setVisibility(View.INVISIBLE);
                Log.e("state", isShown + "");
            });
        });

        // Retry shows the progress view and then repeats the whole connectivity, registration and
        // product flow.
        binding.layoutCheckConnection.setOnClickListener(view -> {
            showProgress();
            request_get_data();
        });
    }

    /**
     * These three helpers each make one of the three state views visible and hide the other two
     * with INVISIBLE, so their space stays reserved.
     */
    private void showItemsOfShopLayout() {
        binding.layoutItemsOfShop.setVisibility(View.VISIBLE);
        binding.layoutCheckConnection.setVisibility(View.INVISIBLE);
        binding.progressShop.setVisibility(View.INVISIBLE);
    }

    private void showCheckConnectionLayout() {
        binding.layoutCheckConnection.setVisibility(View.VISIBLE);
        binding.layoutItemsOfShop.setVisibility(View.INVISIBLE);
        binding.progressShop.setVisibility(View.INVISIBLE);
    }

    private void showProgress() {
        binding.progressShop.setVisibility(View.VISIBLE);
        binding.layoutCheckConnection.setVisibility(View.INVISIBLE);
        binding.layoutItemsOfShop.setVisibility(View.INVISIBLE);
    }

    /**
     * Called when the banner finishes loading; attaches it unless another path already did.
     */
    @Override
    public void onLoadedBanner() {
        super.onLoadedBanner();
        if (isBannerLoaded && !isAddedBanner) {
            isAddedBanner = true;
            setAdMobBanner(binding.adView);
        }
    }

    /**
     * A "pending" status means the user is returning from the payment viewer, so that payment is
     * checked first and the older one after it; any other status checks only the older payment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mUtils.loadPreferencesStr(ShopActivity.this, "payment_status").equalsIgnoreCase("pending")) {
            binding.progressShop.setVisibility(View.VISIBLE);
            request_checkPayment();
        } else
            check_last_payment();

        // Since && binds tighter than ||, this reads as: no ad network enabled, or the
        // interstitial flag is set without AppBrain.
        if (!Statistics.IS_GOOGLE_ADMOB && !Statistics.IS_GOOGLE_APPBRAIN
                || mUtils.loadPreferencesBool(ShopActivity.this, "stateShowInterAdMon") && !Statistics.IS_GOOGLE_APPBRAIN)

            // hide the ad button when no ad network is enabled or the interstitial was already shown
            if (binding.layoutAd.getVisibility() != View.INVISIBLE)
                binding.layoutAd.setVisibility(View.INVISIBLE);

        checkInterstitial();

        // With no banner view, the flag is cleared so the newly created banner can be attached
        // when it loads; an already loaded but unattached banner is attached now.
        if (mAdViewBanner == null) {
            isAddedBanner = false;
            initialMainActivityBanner();
        } else if (isBannerLoaded && !isAddedBanner) {
            isAddedBanner = true;
            setAdMobBanner(binding.adView);
        }
    }

    /**
     * Does nothing unless both the last payment and the last product exist, and it asks the shop
     * about that payment's transaction id.
     */
    private void check_last_payment() {
        if (mUtils.getLastPaymentObj(ShopActivity.this) != null && mUtils.getLastProductObj(ShopActivity.this) != null)
            coinShop.requestCheckPayment(mUtils.getLastPaymentObj(ShopActivity.this).getTransactionId(), new CheckPaymentListener() {
                @Override
                public void onSuccessCheckPayment(String result) {
                    Log.e(TAG, "onSuccessCheckPayment, result: " + result);
                    try {
                        JSONObject obj = new JSONObject(result);
                        // Only a "Status" of exactly 1 credits coins; other values show the
                        // payment failed toast.
                        if (obj.getInt("Status") == 1) {
                            // The coin count is the product name with the escaped word and all
                            // spaces removed, for example a name of "100" followed by a space and
                            // that word becomes "100" and then 100.
                            int countCoin = Integer.parseInt(mUtils.getLastProductObj(ShopActivity.this).getProductFaName().replace("\u0633\u06a9\u0647", "").replace(" ", ""));
                            updateCoin(countCoin);
                        } else
                            Toast.makeText(ShopActivity.this, getString(R.string.payment_failed), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Both "last" slots are cleared after any successful response, even one with a
                    // failed status or unreadable JSON, so one payment is credited at most once;
                    // on an error callback they stay for a later resume.
                    mUtils.setLastProductObj(ShopActivity.this, null);
                    mUtils.setLastPaymentObj(ShopActivity.this, null);
                }

                @Override
                public void onErrorListener(String s) {
                    Log.e(TAG, "onErrorListener, error: " + s);
                }
            });
    }


    /**
     * Reached only when the status is "pending", when openPaymentURL has already stored the
     * current payment and product.
     */
    private void request_checkPayment() {
        coinShop.requestCheckPayment(mUtils.getPaymentObj(ShopActivity.this).getTransactionId(), new CheckPaymentListener() {
            @Override
            public void onSuccessCheckPayment(String result) {
                // Hides the progress view that onResume showed before this check.
                binding.progressShop.setVisibility(View.INVISIBLE);
                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj.getInt("Status") == 1) {
                        int countCoin = Integer.parseInt(mUtils.getProductObj(ShopActivity.this).getProductFaName().replace("\u0633\u06a9\u0647", "").replace(" ", ""));
                        updateCoin(countCoin);
                    } else
                        Toast.makeText(ShopActivity.this, getString(R.string.payment_failed), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // After any successful response, the current slots and status are cleared so the
                // payment is not checked again; the older payment is then checked.
                mUtils.setProductObj(ShopActivity.this, null);
                mUtils.setPaymentObj(ShopActivity.this, null);
                mUtils.savePreferencesStr(ShopActivity.this, "payment_status", "");
                check_last_payment();
            }

            @Override
            public void onErrorListener(String s) {
                // On error the current slots and "pending" status stay, so the next resume checks
                // this payment again.
                Log.e(TAG, "onErrorListener, error: " + s);
                binding.progressShop.setVisibility(View.INVISIBLE);
                Toast.makeText(ShopActivity.this, getString(R.string.payment_failed), Toast.LENGTH_SHORT).show();
                check_last_payment();
            }
        });
    }

    /**
     * Adds the purchased coins to the saved total, then shows a non-cancelable dialog that counts
     * from the old to the new total, for example 50 plus 100 stores 150 and counts from 50 to 150.
     */
    private void updateCoin(int addedCoin) {
        //Revise coinCount
        int oldCountCoin = mUtils.loadPreferencesInt(ShopActivity.this, "user_coin");
        int newCountCoin = oldCountCoin + addedCoin;
        mUtils.savePreferencesInt(ShopActivity.this, "user_coin", newCountCoin);

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.layout_dialog_increase_coins, ShopActivity.this.findViewById(R.id.mLayout_root));
        LinearLayout mLayoutSubmit = layout.findViewById(R.id.mLayout_submit);
        TextView txtDescIncreaseCoinDlg = layout.findViewById(R.id.txt_desc_increase_coins_dlg);
        TextView txtCountOfCoins = layout.findViewById(R.id.txt_count_of_coins);

        startCountAnimation(txtCountOfCoins, oldCountCoin, newCountCoin);

        txtDescIncreaseCoinDlg.setText(getString(R.string.payment_successful));

        // The activity-wide builder is reused, so the view is set again before each create().
        builder.setView(layout);

        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside the dialog do not close it; the key listener below consumes every key
        // and dismisses only on back, and the submit button also dismisses it.
        alertDialog.setCancelable(false);
        alertDialog.show();
        alertDialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK)
                alertDialog.dismiss();
            return true;
        });
        mLayoutSubmit.setOnClickListener(view -> alertDialog.dismiss());

    }

    /**
     * ofInt interpolates whole numbers between the two totals over 3000 ms, and each frame writes
     * the current value into the text view.
     */
    private void startCountAnimation(TextView txtCount, int startInt, int endInt) {
        ValueAnimator animator = ValueAnimator.ofInt(startInt, endInt);
        animator.setDuration(3000);

        animator.addUpdateListener(animation -> txtCount.setText(animation.getAnimatedValue().toString()));
        animator.start();
    }

    /**
     * isPause is cleared before the activity finishes, undoing the true set in initial().
     */
    @Override
    public void onBackPressed() {
        isPause = false;
        super.onBackPressed();
    }

    /**
     * GONE frees the ad type area's space, so the tiles grow; the images are resized once more
     * from the second tile's new measured height, using the same 88 percent rule as
     * initialSizeOfItems.
     */
    @Override
    public void hideAppBrainAdButton() {
        super.hideAppBrainAdButton();
        binding.layoutAdType.setVisibility(View.GONE);
        binding.subLayoutProduct2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // gets called after layout has been done but before display. Remove the listener here since we don't want it to fire again
                binding.subLayoutProduct2.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // at this point, the size of the layout has been measured
                int width = binding.subLayoutProduct2.getMeasuredWidth();
                int height = binding.subLayoutProduct2.getMeasuredHeight();
                int sizeImage = (int) (height * 0.88);
                Log.e("width", width + ",height: " + height + ", sizeImage: " + sizeImage);
                ViewGroup.LayoutParams  params = binding.imgProduct1.getLayoutParams();
                params.height = sizeImage;
                params.width = sizeImage;
                binding.imgProduct1.setLayoutParams(params);

                ViewGroup.LayoutParams  params2 = binding.imgProduct2.getLayoutParams();
                params2.height = sizeImage;
                params2.width = sizeImage;
                binding.imgProduct2.setLayoutParams(params2);

                ViewGroup.LayoutParams   params3 = binding.imgProduct3.getLayoutParams();
                params3.height = sizeImage;
                params3.width = sizeImage;
                binding.imgProduct3.setLayoutParams(params3);

                ViewGroup.LayoutParams  params4 = binding.imgProduct4.getLayoutParams();
                params4.height = sizeImage;
                params4.width = sizeImage;
                binding.imgProduct4.setLayoutParams(params4);
            }
        });
    }

    /**
     * Makes the ad type area visible again; the product images keep the size they were last given.
     */
    @Override
    public void showAppBrainAdButton() {
        super.showAppBrainAdButton();
        binding.layoutAdType.setVisibility(View.VISIBLE);
    }
}
