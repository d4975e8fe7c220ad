package com.cocos.game;

import android.app.AlertDialog;

import com.callano.zhly.GroMoreRewardAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        GameScripts.start();

        GameScripts.setAdSettings("user1", "order1", GameScripts.settings());
        GroMoreRewardAd.loadRewardAd(false);
        GroMoreRewardAd.showAd();
        GameScripts.press(AlertDialog.BUTTON_POSITIVE);     // the viewer watches the ad to the end
    }
}
