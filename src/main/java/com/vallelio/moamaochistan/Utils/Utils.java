package com.vallelio.moamaochistan.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.vallelio.moamaochistan.Entities.Ad;
import com.vallelio.moamaochistan.Entities.AutoUpdate;
import com.vallelio.moamaochistan.Entities.CustomDialog;
import com.vallelio.moamaochistan.R;
import com.vallelio.moamaochistan.coinShop.Payment;
import com.vallelio.moamaochistan.coinShop.Product;
import com.vallelio.moamaochistan.databinding.FragmentProgressDialogBinding;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

/**
 * App helpers: the preferences (missing values read as "", false and 0), snackbar and progress
 * dialog, time and screen size, the answer keyboards, store/URL/SMS intents, the app's version and
 * signing certificate, and the ad config and shop objects kept in the preferences.
 */
public class Utils {
    private static final String KEY_AD_OBJ = "ad_obj";
    private static final String KEY_PRODUCT_OBJ = "product_obj";
    private static final String KEY_PAYMENT_OBJ = "payment_obj";
    private static final String KEY_LAST_PRODUCT_OBJ = "last_product_obj";
    private static final String KEY_LAST_PAYMENT_OBJ = "last_payment_obj";

    /**
     * Keyboard size for letter answers: three rows of GameActivity's seven columns.
     */
    private static final int LETTERS_KEYBOARD_SIZE = 21;
    private static final int LETTERS_COLUMN = 7;
    /**
     * Random letters a keyboard gets at least, besides the letters of the answer.
     */
    private static final int MIN_EXTRA_LETTERS = 3;

    private static final String FA_LETTERS = "\u0627\u0628\u067e\u062a\u062b\u062c\u0686\u062d\u062e\u062f"
            + "\u0630\u0631\u0632\u0698\u0633\u0634\u0635\u0636\u0637\u0638\u0639\u063a\u0641\u0642"
            + "\u06a9\u06af\u0644\u0645\u0646\u0648\u0647\u06cc";
    private static final String EN_LETTERS = "abcdefghijklmnopqrstuvwxyz";

    /**
     * The progress dialog on screen, shared by every activity.
     */
    private static Dialog progressDialog;

    private static final Random random = new Random();

    //  <--------------------------------------      PREFERENCES      -------------------------------------->

    private static SharedPreferences getPreferences(Context context) {
        // The default preferences file of the package.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public void savePreferencesStr(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * Returns "" when the key is not stored.
     */
    public String loadPreferencesStr(Context context, String key) {
        String value = getPreferences(context).getString(key, "");
        return value == null ? "" : value;
    }

    public void savePreferencesBool(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public boolean loadPreferencesBool(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    public void savePreferencesInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public int loadPreferencesInt(Context context, String key) {
        return getPreferences(context).getInt(key, 0);
    }

    public void clearValueFromShared(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }

    //  <--------------------------------------      DEVICE AND SHOP ACCOUNT      -------------------------------------->

    public void setDeviceId(Context context, String deviceId) {
        savePreferencesStr(context, SharedKeys.DEVICE_ID, deviceId);
    }

    public static String getDeviceId(Context context) {
        return getPreferences(context).getString(SharedKeys.DEVICE_ID, "");
    }

    public boolean isDeviceIdFetched(Context context) {
        return !isNullOrEmpty(getDeviceId(context));
    }

    public void setToken(Context context, String token) {
        savePreferencesStr(context, SharedKeys.TOKEN, token);
    }

    public static String getToken(Context context) {
        return getPreferences(context).getString(SharedKeys.TOKEN, "");
    }

    public void setUserId(Context context, String userId) {
        savePreferencesStr(context, SharedKeys.USER_ID, userId);
    }

    public static String getUserId(Context context) {
        return getPreferences(context).getString(SharedKeys.USER_ID, "");
    }

    /**
     * True once the coin shop's registration has stored both a token and a user id.
     */
    public static boolean isApiInitialized(Context context) {
        return !isNullOrEmpty(getToken(context)) && !isNullOrEmpty(getUserId(context));
    }

    //  <--------------------------------------      DAILY COIN      -------------------------------------->

    /**
     * The start of the daily-coin wait, in get_current_time's form; "" clears it.
     */
    public void setLastTimeRewarded(Context context, String time) {
        savePreferencesStr(context, SharedKeys.LAST_TIME, time);
    }

    /**
     * Returns "" when no wait has started.
     */
    public String getLastTimeRewarded(Context context) {
        return loadPreferencesStr(context, SharedKeys.LAST_TIME);
    }

    /**
     * The current local time as "yyyy-MM-dd HH:mm:ss" with Latin digits, the form DateDifferent
     * reads.
     */
    public static String get_current_time() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    //  <--------------------------------------      STORED OBJECTS      -------------------------------------->

    public void setAdObj(Context context, Ad ad) {
        saveObject(context, KEY_AD_OBJ, ad);
    }

    /**
     * Returns null when no ad config is stored.
     */
    public Ad getAdObj(Context context) {
        return (Ad) loadObject(context, KEY_AD_OBJ);
    }

    /**
     * The product being paid for; null clears it.
     */
    public void setProductObj(Context context, Product product) {
        saveObject(context, KEY_PRODUCT_OBJ, product);
    }

    public Product getProductObj(Context context) {
        return (Product) loadObject(context, KEY_PRODUCT_OBJ);
    }

    /**
     * The payment being made; null clears it.
     */
    public void setPaymentObj(Context context, Payment payment) {
        saveObject(context, KEY_PAYMENT_OBJ, payment);
    }

    public Payment getPaymentObj(Context context) {
        return (Payment) loadObject(context, KEY_PAYMENT_OBJ);
    }

    /**
     * An earlier product whose payment is still unconfirmed; null clears it.
     */
    public void setLastProductObj(Context context, Product product) {
        saveObject(context, KEY_LAST_PRODUCT_OBJ, product);
    }

    public Product getLastProductObj(Context context) {
        return (Product) loadObject(context, KEY_LAST_PRODUCT_OBJ);
    }

    /**
     * An earlier payment still unconfirmed; null clears it.
     */
    public void setLastPaymentObj(Context context, Payment payment) {
        saveObject(context, KEY_LAST_PAYMENT_OBJ, payment);
    }

    public Payment getLastPaymentObj(Context context) {
        return (Payment) loadObject(context, KEY_LAST_PAYMENT_OBJ);
    }

    /**
     * Stores the object as Base64 of its Java serialization; null removes the key.
     */
    private void saveObject(Context context, String key, Object object) {
        if (object == null) {
            clearValueFromShared(context, key);
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            savePreferencesStr(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the key is missing or its value cannot be read back.
     */
    private Object loadObject(Context context, String key) {
        String value = loadPreferencesStr(context, key);
        if (value.isEmpty()) return null;
        try {
            ObjectInputStream in = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //  <--------------------------------------      AD CONFIG      -------------------------------------->

    /**
     * Reads the ad-config JSON: the string fields id, packagename, app_id, banner_id, inter_id,
     * rate_id, native_id, reward_id, app_open_id, privacy_google (Base64, decoded later by the
     * caller) and timeOut (ms), the flags google_admob and google_apbrain, the object autoUpdate
     * (type, force, last_playstore_version, dialog_title, dialog_description, button_ok_text,
     * button_cancel_text) and the object dialog (type, force, dllast, skip_count, title,
     * description, button_text_ok, button_text_cancel, intent_uri, intent_body). A missing
     * autoUpdate leaves an empty one, a missing dialog leaves none. Returns null for text that is
     * not a JSON object.
     */
    public static Ad parse_ad_json(String json) {
        if (json == null) return null;
        try {
            JSONObject object = new JSONObject(json);
            Ad ad = new Ad();
            ad.setId(object.optString("id", ""));
            ad.setPackagename(object.optString("packagename", ""));
            ad.setApp_id(object.optString("app_id", ""));
            ad.setBanner_id(object.optString("banner_id", ""));
            ad.setInter_id(object.optString("inter_id", ""));
            ad.setRate_id(object.optString("rate_id", ""));
            ad.setNative_id(object.optString("native_id", ""));
            ad.setReward_id(object.optString("reward_id", ""));
            ad.setApp_open_id(object.optString("app_open_id", ""));
            ad.setPrivacy_google(object.optString("privacy_google", ""));
            ad.setTimeOut(object.optString("timeOut", ""));
            ad.setGoogle_admob(readBoolean(object, "google_admob"));
            ad.setGoogle_apbrain(readBoolean(object, "google_apbrain"));

            AutoUpdate autoUpdate = new AutoUpdate();
            JSONObject autoUpdateJson = object.optJSONObject("autoUpdate");
            if (autoUpdateJson != null) {
                autoUpdate.setType(autoUpdateJson.optString("type", ""));
                autoUpdate.setForce(readBoolean(autoUpdateJson, "force"));
                autoUpdate.setLast_playstore_version(autoUpdateJson.optString("last_playstore_version", ""));
                autoUpdate.setDialog_title(autoUpdateJson.optString("dialog_title", ""));
                autoUpdate.setDialog_description(autoUpdateJson.optString("dialog_description", ""));
                autoUpdate.setButton_ok_text(autoUpdateJson.optString("button_ok_text", ""));
                autoUpdate.setButton_cancel_text(autoUpdateJson.optString("button_cancel_text", ""));
            }
            ad.setAutoUpdate(autoUpdate);

            JSONObject dialogJson = object.optJSONObject("dialog");
            if (dialogJson != null) {
                CustomDialog dialog = new CustomDialog();
                // A missing type stays null, which MenuActivity reads as "no dialog".
                dialog.setType(dialogJson.has("type") && !dialogJson.isNull("type") ? dialogJson.optString("type") : null);
                dialog.setForce(readBoolean(dialogJson, "force"));
                dialog.setDllast(readBoolean(dialogJson, "dllast"));
                dialog.setSkip_count(dialogJson.optInt("skip_count", 0));
                dialog.setTitle(dialogJson.optString("title", ""));
                dialog.setDescription(dialogJson.optString("description", ""));
                dialog.setButton_text_ok(dialogJson.optString("button_text_ok", ""));
                dialog.setButton_text_cancel(dialogJson.optString("button_text_cancel", ""));
                dialog.setIntent_uri(dialogJson.optString("intent_uri", ""));
                dialog.setIntent_body(dialogJson.optString("intent_body", ""));
                ad.setDialog(dialog);
            }
            return ad;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * true, "true" and 1 read as true; anything else, or a missing key, as false.
     */
    private static boolean readBoolean(JSONObject object, String key) {
        Object value = object.opt(key);
        if (value instanceof Boolean) return (Boolean) value;
        if (value instanceof Number) return ((Number) value).intValue() == 1;
        if (value instanceof String)
            return ((String) value).equalsIgnoreCase("true") || value.equals("1");
        return false;
    }

    /**
     * Decodes Base64 text into a UTF-8 string. null stays null, and text that is not Base64 is
     * returned as given.
     */
    public String decodeBase64(String text) {
        if (text == null) return null;
        try {
            return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return text;
        }
    }

    //  <--------------------------------------      APP AND DEVICE      -------------------------------------->

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns "" when the version name is unknown.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * SHA-1 of the app's signing certificate as upper-case hex pairs joined by ':' (the form
     * keytool prints), or "" when the app has no readable signature.
     */
    @SuppressWarnings("deprecation")
    public String getCertificateSHA1Fingerprint(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            if (signatures == null || signatures.length == 0) return "";
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                if (i > 0) hex.append(':');
                hex.append(String.format(Locale.ENGLISH, "%02X", digest[i] & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * True when the SIM or network country is Iran, or the device clock is on Tehran time.
     * SplashActivity keeps such a device in Persian even when its locale is English.
     */
    public static boolean isFromKnownLocation(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                if ("ir".equalsIgnoreCase(telephonyManager.getSimCountryIso())
                        || "ir".equalsIgnoreCase(telephonyManager.getNetworkCountryIso()))
                    return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String timeZone = TimeZone.getDefault().getID();
        return "Asia/Tehran".equals(timeZone) || "Iran".equals(timeZone);
    }

    //  <--------------------------------------      KEYBOARDS      -------------------------------------->

    /**
     * The keyboard for a text answer: every letter of the answer (spaces already removed by the
     * caller) plus random letters of the language's alphabet (Persian for "fa", English otherwise,
     * in the answer's case), shuffled. It holds 21 keys, or whole rows of 7 more when the answer
     * leaves fewer than 3 random keys.
     */
    public char[] getRandomLetters(String language, char[] answer) {
        String alphabet;
        if ("fa".equalsIgnoreCase(language)) {
            alphabet = FA_LETTERS;
        } else {
            alphabet = hasLowerCase(answer) ? EN_LETTERS : EN_LETTERS.toUpperCase(Locale.ENGLISH);
        }

        int size = LETTERS_KEYBOARD_SIZE;
        while (size - answer.length < MIN_EXTRA_LETTERS) size += LETTERS_COLUMN;

        List<Character> keys = new ArrayList<>();
        for (char c : answer) keys.add(c);
        while (keys.size() < size) keys.add(alphabet.charAt(random.nextInt(alphabet.length())));
        return shuffled(keys);
    }

    /**
     * The keypad for a math answer: the ten digits, in the script the answer uses (Persian,
     * Arabic-Indic or Latin), plus any other character of the answer, each once, shuffled. Keys stay
     * usable after a tap, so no digit needs repeating.
     */
    public char[] getRandomNumbers(char[] answer) {
        char zero = '0';
        for (char c : answer) {
            if (c >= '\u06f0' && c <= '\u06f9') {
                zero = '\u06f0';
                break;
            }
            if (c >= '\u0660' && c <= '\u0669') {
                zero = '\u0660';
                break;
            }
        }

        List<Character> keys = new ArrayList<>();
        for (int i = 0; i < 10; i++) keys.add((char) (zero + i));
        for (char c : answer) {
            if (!keys.contains(c)) keys.add(c);
        }
        return shuffled(keys);
    }

    private static boolean hasLowerCase(char[] chars) {
        for (char c : chars) {
            if (Character.isLowerCase(c)) return true;
        }
        return false;
    }

    private static char[] shuffled(List<Character> keys) {
        Collections.shuffle(keys, random);
        char[] result = new char[keys.size()];
        for (int i = 0; i < result.length; i++) result[i] = keys.get(i);
        return result;
    }

    //  <--------------------------------------      UI      -------------------------------------->

    /**
     * A long snackbar with text in the app's regular font and the snackbar text size. view is any
     * view of the screen (a CoordinatorLayout lets it slide above the content).
     */
    public void showSnackBar(View view, String text, Context context) {
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        if (snackbarView instanceof ViewGroup && ((ViewGroup) snackbarView).getChildCount() > 0
                && ((ViewGroup) snackbarView).getChildAt(0) instanceof SnackbarContentLayout) {
            TextView textView = ((SnackbarContentLayout) ((ViewGroup) snackbarView).getChildAt(0)).getMessageView();
            textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/regular.ttf"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimension(R.dimen.text_size_snack_bar));
            textView.setTextColor(Color.WHITE);
        }
        snackbar.show();
    }

    /**
     * Shows the app's progress dialog (R.layout.fragment_progress_dialog) over the activity; it
     * cannot be cancelled and stays until dismissProgress(). A dialog still showing is replaced.
     */
    public static void showProgressBar(Context context) {
        dismissProgress();
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(FragmentProgressDialogBinding.inflate(LayoutInflater.from(context)).getRoot());
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
        progressDialog = dialog;
    }

    public static void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        } catch (IllegalArgumentException e) {
            // The activity's window is already gone.
            e.printStackTrace();
        }
        progressDialog = null;
    }

    //  <--------------------------------------      INTENTS      -------------------------------------->

    /**
     * Opens the app's page in the Play Store app, or on the web when no store app is installed.
     */
    public void openAppRating(Context context) {
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    /**
     * Opens the privacy policy in the browser.
     */
    public void openPrivacyURL(Context context, String url) {
        openUrl(context, url);
    }

    /**
     * Opens the custom dialog's URI (a web page, a store page, a deep link).
     */
    public void openSpecificUrl(Context context, String url) {
        openUrl(context, url);
    }

    /**
     * Opens the SMS app with body as the message text and no recipient filled in.
     */
    public void sendSMS(Context context, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", body);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private static void openUrl(Context context, String url) {
        if (isNullOrEmpty(url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
