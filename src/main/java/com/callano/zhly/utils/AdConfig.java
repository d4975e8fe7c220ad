/*
 * Holds the user id, order number and ad settings of the latest 1001 call in static fields. Each
 * save replaces all three, so a key that is absent from the new settings reads "" even if an
 * earlier call set it.
 */
package com.callano.zhly.utils;

import com.alibaba.fastjson.JSONObject;

/**
 * The ad settings of the last 1001 call. A value never set reads "".
 */
public class AdConfig {

    private static String userId = "";
    private static String orderNo = "";
    /**
     * Starts as an empty object, so every getter works before the first save.
     */
    private static JSONObject settings = new JSONObject();

    public static void save(String userId, String orderNo, JSONObject settings) {
        AdConfig.userId = userId;
        AdConfig.orderNo = orderNo;
        AdConfig.settings = settings;
    }

    private static String setting(String key) {
        // getString gives null for an absent key, and mapping that to "" lets callers pass the
        // value straight into ad requests.
        String value = settings.getString(key);
        return value == null ? "" : value;
    }

    public static String getUserId() {
        return userId;
    }

    public static String getOrderNo() {
        return orderNo;
    }

    public static String getRewardAdId() {
        return setting("reward_ad_id");
    }

    public static String getAdPlatform() {
        return setting("ad_platform");
    }

    public static String getFallbackAppId() {
        return setting("fallback_app_id");
    }

    public static String getFallbackAppKey() {
        return setting("fallback_app_key");
    }

    public static String getFallbackRewardAdId() {
        return setting("fallback_reward_ad_id");
    }
}
