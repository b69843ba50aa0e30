/*
 * A plain serializable bean with one getter and one setter per field. It does no checks, so
 * whatever the parser passes in is stored as given.
 */
package com.vallelio.moamaochistan.Entities;

import java.io.Serializable;

/**
 * The ad config fetched at start (see Utils.parse_ad_json): ad unit ids, the privacy URL, which ad
 * networks are on, the splash delay in ms (timeOut), the update rule and the custom dialog. Kept in
 * the preferences through Utils.setAdObj / getAdObj.
 */
public class Ad implements Serializable {
    /**
     * A fixed id lets a config serialized by one build be read back by another while the fields
     * stay compatible. Changing it makes any stored config fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String packagename;
    private String app_id;
    private String banner_id;
    private String inter_id;
    private String rate_id;
    private String native_id;
    private String reward_id;
    private String app_open_id;
    private String privacy_google;
    /**
     * Both network switches default to false, so a config that leaves a flag out turns that ad
     * network off.
     */
    private boolean google_admob;
    private boolean google_apbrain;
    /**
     * Kept as text, so callers must parse it into milliseconds before using it as a delay.
     */
    private String timeOut;
    /**
     * Never null: a config without "autoUpdate" keeps an empty one, whose type matches no rule.
     */
    private AutoUpdate autoUpdate = new AutoUpdate();
    /**
     * Unlike autoUpdate this has no default, so it stays null when the config has no "dialog"
     * part. Readers must check for null first.
     */
    private CustomDialog dialog;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getBanner_id() {
        return banner_id;
    }

    public void setBanner_id(String banner_id) {
        this.banner_id = banner_id;
    }

    public String getInter_id() {
        return inter_id;
    }

    public void setInter_id(String inter_id) {
        this.inter_id = inter_id;
    }

    public String getRate_id() {
        return rate_id;
    }

    public void setRate_id(String rate_id) {
        this.rate_id = rate_id;
    }

    public String getNative_id() {
        return native_id;
    }

    public void setNative_id(String native_id) {
        this.native_id = native_id;
    }

    public String getReward_id() {
        return reward_id;
    }

    public void setReward_id(String reward_id) {
        this.reward_id = reward_id;
    }

    public String getApp_open_id() {
        return app_open_id;
    }

    public void setApp_open_id(String app_open_id) {
        this.app_open_id = app_open_id;
    }

    public String getPrivacy_google() {
        return privacy_google;
    }

    public void setPrivacy_google(String privacy_google) {
        this.privacy_google = privacy_google;
    }

    public boolean isGoogle_admob() {
        return google_admob;
    }

    public void setGoogle_admob(boolean google_admob) {
        this.google_admob = google_admob;
    }

    public boolean isGoogle_apbrain() {
        return google_apbrain;
    }

    public void setGoogle_apbrain(boolean google_apbrain) {
        this.google_apbrain = google_apbrain;
    }

    public String getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(String timeOut) {
        this.timeOut = timeOut;
    }

    public AutoUpdate getAutoUpdate() {
        return autoUpdate;
    }

    /**
     * Passing null here drops the field's non-null guarantee, and readers of getAutoUpdate would
     * then need their own null check.
     */
    public void setAutoUpdate(AutoUpdate autoUpdate) {
        this.autoUpdate = autoUpdate;
    }

    public CustomDialog getDialog() {
        return dialog;
    }

    public void setDialog(CustomDialog dialog) {
        this.dialog = dialog;
    }
}
