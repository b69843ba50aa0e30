package com.vallelio.moamaochistan.Entities;

import java.io.Serializable;

/**
 * The "dialog" part of the ad config: a message shown on the menu after skip_count visits. type
 * "1" opens intent_uri, type "2" sends intent_body as an SMS, a missing type or "0" disables it.
 * dllast allows it even when the installed version is the configured store version; force makes
 * cancel close the app.
 */
public class CustomDialog implements Serializable {
    private static final long serialVersionUID = 1L;

    private String type;
    private boolean force;
    private boolean dllast;
    private int skip_count;
    private String title = "";
    private String description = "";
    private String button_text_ok = "";
    private String button_text_cancel = "";
    private String intent_uri = "";
    private String intent_body = "";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public boolean isDllast() {
        return dllast;
    }

    public void setDllast(boolean dllast) {
        this.dllast = dllast;
    }

    public int getSkip_count() {
        return skip_count;
    }

    public void setSkip_count(int skip_count) {
        this.skip_count = skip_count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getButton_text_ok() {
        return button_text_ok;
    }

    public void setButton_text_ok(String button_text_ok) {
        this.button_text_ok = button_text_ok;
    }

    public String getButton_text_cancel() {
        return button_text_cancel;
    }

    public void setButton_text_cancel(String button_text_cancel) {
        this.button_text_cancel = button_text_cancel;
    }

    public String getIntent_uri() {
        return intent_uri;
    }

    public void setIntent_uri(String intent_uri) {
        this.intent_uri = intent_uri;
    }

    public String getIntent_body() {
        return intent_body;
    }

    public void setIntent_body(String intent_body) {
        this.intent_body = intent_body;
    }
}
