package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.callano.zhly.common.func;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** The test's part of the game scripts and the viewer: their calls, and what reached the scripts. */
public final class GameScripts {

    public static AppActivity start() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** The settings that the 1001 call carries, with every ad slot and fallback key set. */
    public static JSONObject settings() {
        return JSON.parseObject("{\"reward_ad_id\":\"gm-reward\",\"ad_platform\":\"gromore\",\"fallback_app_id\":\"sm-app\","
                + "\"fallback_app_key\":\"sm-key\",\"fallback_reward_ad_id\":\"sm-reward\"}");
    }

    public static void setAdSettings(String userId, String orderNo, JSONObject settings) {
        func.inletFunc("{\"api_num\":\"1001-" + userId + "-" + orderNo + "\",\"data\":" + settings.toJSONString() + "}");
    }

    /** The scripts evaluated in the engine so far, oldest first. */
    public static List<String> scripts() {
        return ShadowLog.getLogsForTag("CocosJs").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** The JSON argument of the last call of a script function. */
    public static JSONObject lastCall(String function) {
        List<String> calls = scripts().stream().filter(s -> s.startsWith(function + "('")).collect(Collectors.toList());
        String last = calls.get(calls.size() - 1);
        return JSON.parseObject(last.substring(function.length() + 2, last.length() - 2));
    }

    /** The viewer presses a button of the ad on screen. */
    public static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
