/*
 * Drives GroMoreRewardAd through the stubbed SDK under Robolectric. Each test starts the activity
 * and saves default settings with a 1001 call. It then plays the viewer's part by pressing dialog
 * buttons and checks the script calls that were logged. The tests cover a preload, the single
 * close report of a watched ad, the served ad type, a download-bar click, reuse of a cached ad and
 * its drop after close, and a Sigmob fallback only where the settings allow it.
 */
package com.callano.zhly;

import static com.cocos.game.GameScripts.lastCall;
import static com.cocos.game.GameScripts.press;
import static com.cocos.game.GameScripts.scripts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.cocos.game.GameScripts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GroMoreRewardAdTest {

    /**
     * The whole output of a failed cycle: one call carrying is_reward 0 and nothing else.
     */
    private static final List<String> NO_REWARD = List.of("rewardVideoCallback('{\"is_reward\":0}')");

    @Before
    public void startGame() {
        GameScripts.start();
        GameScripts.setAdSettings("user1", "order1", GameScripts.settings());
    }

    /** Whether GroMore was asked for an ad since the log was last cleared. */
    private static boolean loadedFromGroMore() {
        // Counts a request as any GroMore log message starting with 获得广告位id.
        return ShadowLog.getLogsForTag("GroMore").stream().anyMatch(item -> item.msg.startsWith("获得广告位id"));
    }

    /** Settings whose GroMore slot is empty, so that GroMore's load fails. */
    private static JSONObject settingsFailingGroMore() {
        JSONObject settings = GameScripts.settings();
        // The stub manager fails any load with an empty code id through onError, which drives the
        // failure path.
        settings.put("reward_ad_id", "");
        return settings;
    }

    @Test
    public void preloadTellsTheScriptsItLoaded() {
        GroMoreRewardAd.loadRewardAd(false);

        // The stub loads synchronously, so the notice has already been sent when loadRewardAd
        // returns.
        assertEquals(List.of("loadADSuccess('gromore')"), scripts());
    }

    @Test
    public void watchedAdIsReportedOnceOnClose() {
        GroMoreRewardAd.showAd();
        // Positive is 看完 in the stub dialog; it grants the reward, and the dismissal that follows
        // the click closes the ad.
        press(AlertDialog.BUTTON_POSITIVE);

        JSONObject report = lastCall("rewardVideoCallback");
        assertEquals(1, report.getIntValue("is_reward"));
        assertEquals("gromore", report.getString("SdkType"));
        // The name comes from the stub's show eCPM, which reports pangle once the ad is shown.
        assertEquals("pangle", report.getString("SdkName"));
        assertEquals("order1", report.getString("orderNo"));
        assertEquals(0, report.getIntValue("video_type"));
        assertEquals("gm-reward", report.getString("reward_ad_id"));
        assertNotNull(report.getString("transId"));
        // The reward arrives before the close, yet only the close sends a report.
        assertEquals(1, scripts().stream().filter(s -> s.startsWith("rewardVideoCallback")).count());
    }

    @Test
    public void reportCarriesTheServedAdType() {
        // servedType is static, so the finally block restores 0 for later tests.
        TTRewardVideoAd.servedType = 1;
        try {
            GroMoreRewardAd.showAd();
            press(AlertDialog.BUTTON_POSITIVE);
        } finally {
            TTRewardVideoAd.servedType = 0;
        }

        assertEquals(1, lastCall("rewardVideoCallback").getIntValue("video_type"));
    }

    @Test
    public void downloadBarClickSendsSlotAndOrder() {
        GroMoreRewardAd.showAd();
        // The download button's own listener replaces the default one, so the dialog stays open;
        // the negative press below closes it.
        press(AlertDialog.BUTTON_NEUTRAL);

        JSONObject click = lastCall("clickRewardAD");
        assertEquals("gm-reward", click.getString("slot_id"));
        assertEquals("order1", click.getString("order_no"));
        press(AlertDialog.BUTTON_NEGATIVE);
    }

    @Test
    public void cachedAdShowsWithoutALoadAndEachCloseStartsTheNextAdAfresh() {
        GroMoreRewardAd.loadRewardAd(false);
        // Cleared so that loadedFromGroMore sees only the requests that showAd makes.
        ShadowLog.clear();
        GroMoreRewardAd.showAd();
        assertFalse(loadedFromGroMore());
        // A second network's eCPM in the same cycle does not replace the first platform.
        GroMoreRewardAd.reportEcpm(new MediationAdEcpmInfo("gdt", "1"));
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("pangle", lastCall("rewardVideoCallback").getString("SdkName"));

        // The shown ad was dropped on close: the next one is loaded, and skipping it reports no
        // reward and nothing of the first ad.
        GroMoreRewardAd.showAd();
        assertTrue(loadedFromGroMore());
        press(AlertDialog.BUTTON_NEGATIVE);
        JSONObject second = lastCall("rewardVideoCallback");
        assertEquals(0, second.getIntValue("is_reward"));
        // transId comes only from onRewardArrived, which a skip never fires.
        assertNull(second.getString("transId"));
    }

    @Test
    public void failedLoadWithoutAnAllowedFallbackReportsNoReward() {
        // Each row changes one setting: a Sigmob or empty platform, or a fallback id or key put as
        // null, which reads back as "" through AdConfig.
        String[][] cases = {{"ad_platform", "sigmob"}, {"ad_platform", ""}, {"fallback_app_id", null}, {"fallback_app_key", null}};
        for (String[] setting : cases) {
            JSONObject settings = settingsFailingGroMore();
            settings.put(setting[0], setting[1]);
            GameScripts.setAdSettings("user1", "order1", settings);
            ShadowLog.clear();

            GroMoreRewardAd.loadRewardAd(true);

            // The message names the failing row, for example ad_platform=sigmob.
            assertEquals(setting[0] + "=" + setting[1], NO_REWARD, scripts());
        }
    }

    @Test
    public void failedLoadFallsBackToSigmobShowingOnlyWhenAShowWasAsked() {
        GameScripts.setAdSettings("user1", "order1", settingsFailingGroMore());

        GroMoreRewardAd.loadRewardAd(false);
        // With the fallback allowed, a failed preload ends in Sigmob's load notice, and no dialog
        // opens.
        assertEquals(List.of("loadADSuccess('sigmob')"), scripts());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A load for display opens the Sigmob dialog, which the press then completes.
        GroMoreRewardAd.loadRewardAd(true);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("sigmob", lastCall("rewardVideoCallback").getString("SdkType"));
    }
}
