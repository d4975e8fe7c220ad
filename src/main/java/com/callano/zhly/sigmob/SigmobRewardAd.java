/*
 * Runs one Sigmob rewarded-video cycle at a time. loadRewardAd starts the SDK with the fallback
 * app id and key from AdConfig and requests the fallback slot for the saved user. On a load,
 * RewardListener either plays the ad at once, when needShowAfterLoad is set, or tells the game
 * scripts an ad is ready. The listener records the granted reward in rewardStatus and sends one
 * rewardVideoCallback on close, then drops the ad so the next show loads afresh. A load error ends
 * the cycle with no reward through GroMoreRewardAd.notifyJsNoReward.
 */
package com.callano.zhly.sigmob;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import com.callano.zhly.GroMoreRewardAd;
import com.callano.zhly.utils.AdConfig;
import com.cocos.game.AppActivity;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

/**
 * The Sigmob fallback for rewarded video, one cycle at a time like GroMoreRewardAd: load, show,
 * then report the result to JS once on close.
 */
public class SigmobRewardAd {

    private static final String TAG = "Sigmob";
    private static WindRewardVideoAd rewardVideoAd;
    /**
     * True only while a load started for display is pending; the load-success callback reads it to
     * choose between showing and notifying.
     */
    private static boolean needShowAfterLoad;
    private static int rewardStatus;                             // 0表示未领取，1表示已领取

    /**
     * isReal true loads for immediate display. False preloads and only notifies the game once the
     * ad is loaded.
     */
    public static void loadRewardAd(boolean isReal) {
        needShowAfterLoad = isReal;
        // The SDK is started again on every load with the keys of the latest 1001 call, and a key
        // that was never set is passed as "".
        WindAds.sharedAds().startWithOptions(AppActivity.AppActivityThis,
                new WindAdOptions(AdConfig.getFallbackAppId(), AdConfig.getFallbackAppKey()));
        // The new ad object replaces any earlier one, so a second load discards a preloaded ad
        // that was never shown.
        rewardVideoAd = new WindRewardVideoAd(
                new WindRewardAdRequest(AdConfig.getFallbackRewardAdId(), AdConfig.getUserId(), null));
        rewardVideoAd.setWindRewardVideoAdListener(new RewardListener());
        rewardVideoAd.loadAd();
    }

    public static void showAd() {
        // Reset at every show, so a skip after an earlier rewarded view reports 0 and not the old
        // 1.
        rewardStatus = 0;
        // With no ready ad (none loaded yet, or dropped after its close), a load for display
        // starts; its success callback comes back here and plays it.
        if (rewardVideoAd != null && rewardVideoAd.isReady()) {
            needShowAfterLoad = false;
            rewardVideoAd.show(null);
        } else {
            loadRewardAd(true);
        }
    }

    private static class RewardListener implements WindRewardVideoAdListener {

        @Override
        public void onRewardAdLoadSuccess(String placementId) {
            Log.i(TAG, "onRewardAdLoadSuccess: " + placementId);
            // Example: loadRewardAd(false) ends in loadADSuccess('sigmob'), while
            // loadRewardAd(true), or showAd with nothing ready, plays the ad here instead.
            if (needShowAfterLoad) {
                showAd();
            } else {
                AppActivity.loadADSuccess("sigmob");
            }
        }

        @Override
        public void onRewardAdLoadError(WindAdError error, String placementId) {
            Log.e(TAG, "onRewardAdLoadError: " + error + ", " + placementId);
            // Whether the load was a preload or for display, a failure ends the cycle with
            // is_reward 0.
            GroMoreRewardAd.notifyJsNoReward();
        }

        @Override
        public void onRewardAdPlayStart(String placementId) {
            Log.i(TAG, "onRewardAdPlayStart: " + placementId);
        }

        @Override
        public void onRewardAdClicked(String placementId) {
            JSONObject channelParams = new JSONObject();
            channelParams.put("slot_id", placementId); //渠道广告位id
            channelParams.put("order_no", AdConfig.getOrderNo()); //订单号
            AppActivity.callJsFuntion("clickRewardAD", channelParams.toJSONString());
        }

        @Override
        public void onRewardAdRewarded(WindRewardInfo rewardInfo, String placementId) {
            // A reward flagged invalid leaves 0, so only a valid reward is reported as earned.
            rewardStatus = rewardInfo.isReward() ? 1 : 0;   // 奖励有效时才完成奖励
        }

        @Override
        public void onRewardAdClosed(String placementId) {
            // The shown ad is dropped, so the next showAd loads a new one.
            rewardVideoAd = null;
            JSONObject rewardParams = new JSONObject();
            rewardParams.put("is_reward", rewardStatus);
            rewardParams.put("SdkType", "sigmob");
            rewardParams.put("SdkName", "sigmob");
            rewardParams.put("orderNo", AdConfig.getOrderNo());
            rewardParams.put("reward_ad_id", placementId);
            AppActivity.callJsRewardFunction(rewardParams);
        }
    }
}
