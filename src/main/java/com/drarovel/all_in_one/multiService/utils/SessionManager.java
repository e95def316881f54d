/*
 * Reads and writes one private SharedPreferences file. Each setter uses apply, so later reads see
 * the new value at once while the disk write happens in the background. The user's details go in
 * as fourteen strings keyed by USER_KEYS and come back as one map. The access token feeds
 * ApiManagerNew's token-bearing posts, and the configuration JSON is stored raw and parsed again
 * on every read.
 */
package com.drarovel.all_in_one.multiService.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;

import java.util.HashMap;

/**
 * The signed-in user's session, kept in SharedPreferences: the access token, the user's details,
 * the logged-in mark, the country, the language and the app configuration.
 */
public class SessionManager {
    static final String PREF_NAME = "drarovel_session";
    static final String KEY_ACCESS_TOKEN = "access_token";
    static final String KEY_LOGGED_IN = "is_logged_in";
    static final String KEY_COUNTRY_ID = "country_id";
    static final String KEY_LANGUAGE = "language";
    static final String KEY_APP_CONFIG = "app_config";
    /**
     * The order matters: createLoginSession pairs its arguments with these keys by position.
     * Adding a key therefore needs a new argument in the same place, or values[i] runs past the
     * end of values.
     */
    static final String[] USER_KEYS = {"id", "first_name", "last_name", "email", "password", "phone", "phone_code", "image",
            "gender", "smoker_type", "allow_other_smoker", "signup_type", "currency", "iso_code"};

    private final SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setAccessToken(String token) {
        pref.edit().putString(KEY_ACCESS_TOKEN, token).apply();
    }

    public String getAccessToken() {
        // Falls back to an empty string when no token has been stored.
        return pref.getString(KEY_ACCESS_TOKEN, "");
    }

    /** Arguments in the order of USER_KEYS. */
    public void createLoginSession(String id, String first_name, String last_name, String email, String password, String phone,
                                   String phone_code, String image, String gender, String smoker_type, String allow_other_smoker,
                                   String signup_type, String currency, String iso_code) {
        String[] values = {id, first_name, last_name, email, password, phone, phone_code, image, gender, smoker_type,
                allow_other_smoker, signup_type, currency, iso_code};
        SharedPreferences.Editor editor = pref.edit();
        for (int i = 0; i < USER_KEYS.length; i++) {
            // Storing a null value removes the key, so getUserDetails then returns "" for it.
            editor.putString(USER_KEYS[i], values[i]);
        }
        editor.apply();
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        for (String key : USER_KEYS) {
            // The map has every key, with "" for any key never stored.
            user.put(key, pref.getString(key, ""));
        }
        return user;
    }

    public void makUserLoggedIn() {
        pref.edit().putBoolean(KEY_LOGGED_IN, true).apply();
    }

    public void setcountryid(int countryId) {
        pref.edit().putInt(KEY_COUNTRY_ID, countryId).apply();
    }

    public String getLanguage() {
        return pref.getString(KEY_LANGUAGE, "en");
    }

    public void setAppConfig(String json) {
        pref.edit().putString(KEY_APP_CONFIG, json).apply();
    }

    public ModelAppConfiguration getAppConfig() {
        // Parsed again on every call. Before setAppConfig the stored string is null, and Gson
        // returns null for it.
        return SingletonGson.getInstance().fromJson(pref.getString(KEY_APP_CONFIG, null), ModelAppConfiguration.class);
    }
}
