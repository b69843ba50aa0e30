/*
 * Defines string constants that serve as keys, so every piece of code that looks up a value by one
 * of them uses exactly the same text. Only the text matters: changing a constant's text means
 * values saved under the old text are no longer found through it.
 */
package com.vallelio.moamaochistan.Utils;

public class SharedKeys {
    public static final String TOKEN = "token";
    public static final String TIME_STAMP = "time_stamp";
    public static final String DEVICE_ID = "device_id";
    public static final String USER_ID = "user_id";
    public static final String USER_COIN = "user_coin";
    public static final String PAYMENT_STATUS = "payment_status";
    public static final String COUNTDOWN_TIME = "countdown_time";
    public static final String CURRENT_LANGUAGE = "current_language";
    public static final String RATE_DIALOG = "rate_dialog";
    public static final String CUSTOM_DIALOG_SKIP_COUNT = "custom_dialog_skip_count";
    public static final String LAST_TIME = "last_time";
    public static final String DB_VERSION = "db_version";
    /**
     * The key texts mix camelCase and snake_case, and each must be matched exactly as written.
     */
    public static final String FIRST_ROOM_DB = "firstRoomDb";
    public static final String FIRST_INSTALL = "first_install";
    public static final String VERSION_CODE = "version_code";
    public static final String SPLASH_COUNT = "splash_count";
    public static final String STATE_PLAY_MUSIC = "state_play_music";
    public static final String KEY_SHOW_NOTIFICATION = "showNotification";
    public static final String KEY_STATE_SHOW_INTER_BEFORE = "stateShowInterBefore";
    /**
     * The text differs from the constant's name, so anything stored under this key is found by the
     * text shown, not by the name.
     */
    public static final String key_state_show_inter_adMob = "stateShowInterAdMon";
    public static final String SHOW_WARNING_NOTIFICATION = "show_warning_notification";

}
