/*
 * Plays a preloaded Sigmob cycle through the Sigmob dialog and checks the load notice, the click
 * report and the close report. It then checks that the next show loads a new ad whose skip reports
 * no reward. A final test checks that the class's own load error gives the bare no-reward call.
 */
package com.callano.zhly.sigmob;

import static com.cocos.game.GameScripts.lastCall;
import static com.cocos.game.GameScripts.press;
import static com.cocos.game.GameScripts.scripts;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;

import com.cocos.game.GameScripts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SigmobRewardAdTest {

    @Before
    public void startGame() {
        GameScripts.start();
    }

    @Test
    public void preloadedAdShowsClicksAndReportsThenTheNextShowLoadsAnew() {
        GameScripts.setAdSettings("user1", "order1", GameScripts.settings());
        SigmobRewardAd.loadRewardAd(false);
        assertEquals(List.of("loadADSuccess('sigmob')"), scripts());

        SigmobRewardAd.showAd();
        press(AlertDialog.BUTTON_NEUTRAL);
        JSONObject click = lastCall("clickRewardAD");
        assertEquals("sm-reward", click.getString("slot_id"));
        assertEquals("order1", click.getString("order_no"));
        press(AlertDialog.BUTTON_POSITIVE);
        JSONObject report = lastCall("rewardVideoCallback");
        assertEquals(1, report.getIntValue("is_reward"));
        assertEquals("sigmob", report.getString("SdkType"));
        assertEquals("sigmob", report.getString("SdkName"));
        assertEquals("order1", report.getString("orderNo"));
        assertEquals("sm-reward", report.getString("reward_ad_id"));

        // With nothing ready, showAd loads an ad and shows it; a skip reports no reward.
        SigmobRewardAd.showAd();
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(0, lastCall("rewardVideoCallback").getIntValue("is_reward"));
        // Two reports in all, one per close; the load started by the second showAd adds none.
        assertEquals(2, scripts().stream().filter(s -> s.startsWith("rewardVideoCallback")).count());
    }

    @Test
    public void ownLoadErrorReportsNoReward() {
        JSONObject settings = GameScripts.settings();
        // An empty slot id makes the Sigmob load fail, so even a preload ends in no reward rather
        // than a load notice.
        settings.put("fallback_reward_ad_id", "");
        GameScripts.setAdSettings("user1", "order1", settings);

        SigmobRewardAd.loadRewardAd(false);

        assertEquals(List.of("rewardVideoCallback('{\"is_reward\":0}')"), scripts());
    }
}
