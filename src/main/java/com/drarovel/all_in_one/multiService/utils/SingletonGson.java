package com.drarovel.all_in_one.multiService.utils;

import com.google.gson.Gson;

/**
 * One Gson shared by every screen that parses replies.
 */
public class SingletonGson {
    private static final Gson GSON = new Gson();

    public static Gson getInstance() {
        return GSON;
    }
}
