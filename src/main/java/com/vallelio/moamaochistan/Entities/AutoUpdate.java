/*
 * A serializable bean nested inside Ad. Its strings start empty rather than null, and force starts
 * false, so a config that omits a key still gives safe values. Each setter stores its argument as
 * given.
 */
package com.vallelio.moamaochistan.Entities;

import java.io.Serializable;

/**
 * The "autoUpdate" part of the ad config. type "1" asks for the in-app update check, type "2"
 * compares last_playstore_version with the installed version code; force makes cancel close the app.
 */
public class AutoUpdate implements Serializable {
    /**
     * Serialized together with Ad, so it keeps a fixed id for the same reason: stored configs stay
     * readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The empty default matches neither "1" nor "2", so with no type no update rule runs.
     */
    private String type = "";
    /**
     * False by default, so cancel only dismisses the dialog unless the config asks for more.
     */
    private boolean force;
    /**
     * Kept as text, while the installed version code is a number, so the comparison has to parse
     * it first.
     */
    private String last_playstore_version = "";
    private String dialog_title = "";
    private String dialog_description = "";
    private String button_ok_text = "";
    private String button_cancel_text = "";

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

    public String getLast_playstore_version() {
        return last_playstore_version;
    }

    public void setLast_playstore_version(String last_playstore_version) {
        this.last_playstore_version = last_playstore_version;
    }

    public String getDialog_title() {
        return dialog_title;
    }

    public void setDialog_title(String dialog_title) {
        this.dialog_title = dialog_title;
    }

    public String getDialog_description() {
        return dialog_description;
    }

    public void setDialog_description(String dialog_description) {
        this.dialog_description = dialog_description;
    }

    public String getButton_ok_text() {
        return button_ok_text;
    }

    public void setButton_ok_text(String button_ok_text) {
        this.button_ok_text = button_ok_text;
    }

    public String getButton_cancel_text() {
        return button_cancel_text;
    }

    public void setButton_cancel_text(String button_cancel_text) {
        this.button_cancel_text = button_cancel_text;
    }
}
