package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.callano.zhly.GroMoreRewardAd;
import com.callano.zhly.common.func;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android (Robolectric) launches AppActivity, then this plays the game scripts' part and
 * the viewer's, and prints the log, where every script call shows under the tag CocosJs. It checks
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();

        func.inletFunc("{\"api_num\":\"1001-user1-order1\",\"data\":{\"reward_ad_id\":\"gm-reward\","
                + "\"ad_platform\":\"gromore\",\"fallback_app_id\":\"sm-app\",\"fallback_app_key\":\"sm-key\","
                + "\"fallback_reward_ad_id\":\"sm-reward\"}}");
        GroMoreRewardAd.loadRewardAd(false);
        GroMoreRewardAd.showAd();

        // The viewer watches the ad to the end.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
