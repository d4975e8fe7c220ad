/*
 * Loads and shows a GroMore-mediated rewarded video for the Cocos game and reports the result to
 * JavaScript through AppActivity. loadRewardAd reads ids from AdConfig and requests an ad. When
 * the ad is cached it goes to a RewardVideoLoader, which attaches listeners and then either
 * signals a finished preload or shows the ad at once, depending on needShowAfterLoad. While the ad
 * plays, RewardInteractionCallback fills the shared static rewardParams and rewardStatus. On
 * close, notifyRewardComplete sends them to JavaScript and clears them, and a load error either
 * falls back to SigmobRewardAd or reports no reward.
 */
package com.callano.zhly;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;
import com.cocos.game.AppActivity;
import com.callano.zhly.sigmob.SigmobRewardAd;
import com.callano.zhly.utils.AdConfig;

import java.lang.ref.WeakReference;
import java.util.Map;

public class GroMoreRewardAd {

    private static Activity activity;      // 当前用户activity
    private static String orderNo = "";        // 订单号
    private static String codeId = "";        // 用户激励广告id
    private static String userId;       // 用户id


    private static TTAdNative adNative;      // 广告原生api
    /**
     * True when the caller wants the ad shown as soon as it is cached rather than only preloaded;
     * read by attachAd and by the load error path, and reset once the ad shows or closes.
     */
    private static boolean needShowAfterLoad;

    private static RewardVideoLoader rewardVideoLoader;
    /**
     * Ad from the last cached load; it stays set after showing so the interaction callbacks can
     * still read its mediation manager, and is cleared only in notifyRewardComplete.
     */
    private static TTRewardVideoAd rewardVideoAd;


    private static int videoType = 0;
    /**
     * Filled during one show by reportEcpm and onRewardArrived, sent to JavaScript on close, then
     * cleared so the next show starts empty.
     */
    private static JSONObject rewardParams = new JSONObject();        // 激励视频事件参数
    /**
     * Reset to 0 before each show and set only by onRewardArrived, so a close with no valid reward
     * reports 0.
     */
    private static int rewardStatus;                             // 0表示未领取，1表示已领取
    private static String TAG = "GroMore";


    static void onRewardClosed() {
        notifyRewardComplete();
    }


    public static void notifyJsNoReward() {
        // 结果：已经关闭了，没有获得奖励，通知给js
        rewardParams.put("is_reward", 0);
        // Used when no ad can be loaded; the params are cleared afterwards so partial ad data does
        // not carry into the next attempt.
        AppActivity.callJsRewardFunction(rewardParams);
        rewardParams.clear();
    }



    //  广告类型枚举
    private static String getAdTypeName(int type) {
        String name = "";
        // Side effect: the type is remembered so reportEcpm can record it as video_type.
        videoType = type;
        switch (type) {
            case 0:
                name = "普通激励视频，type=" + type;
                break;
            case 1:
                name = "Playable激励视频，type=" + type;
                break;
            case 2:
                name = "纯Playable，type=" + type;
                break;
            case 3:
                name = "直播流，type=" + type;
                break;
            default:
                name = "未知类型+type=" + type;
                break;
        }
        return name;
    }

    private static void logEcpmInfo(MediationRewardManager mediationRewardManager) {


        Log.e(TAG, "获取广告信息状态：" + mediationRewardManager.isReady());

        //获取广告在用户下载展示时的 ecpm 信息
        MediationAdEcpmInfo showEcpm = mediationRewardManager.getShowEcpm();
        Log.e(TAG, "广告Ecpm：" + (showEcpm != null ? showEcpm.getEcpm() : null));


        // showEcpm can be null, so only a non-null value is recorded.
        if (showEcpm != null) {
            reportEcpm(showEcpm);
        }
    }

    /**
     * 把展示广告的平台信息记录到激励视频事件参数中，已记录过则不再覆盖
     */
    public static void reportEcpm(MediationAdEcpmInfo ecpm) {

        Log.e(TAG, "sdk名字-----" + ecpm.getSdkName());
        // Only the first report in a show writes the platform fields: onAdShow records SdkName,
        // and the later onVideoComplete and onRewardArrived calls find it set and skip. Because
        // rewardParams is cleared on close, the next show records again.
        String sdkName = rewardParams.getString("SdkName");
        if(sdkName != null && !sdkName.isEmpty()){
        }else{
            rewardParams.put("SdkType", "gromore");
            rewardParams.put("SdkName", ecpm.getSdkName());
            // The order number is read from AdConfig at report time, not from the cached orderNo
            // field.
            rewardParams.put("orderNo", AdConfig.getOrderNo());
            rewardParams.put("video_type", videoType);
            rewardParams.put("reward_ad_id", codeId);
        }


    }


    private static void notifyRewardComplete() {
        Log.i("jswrapper", "完结的时候，来到了这里");

        if (null == activity) {
            activity = AppActivity.AppActivityThis;
        }

        // Dropping the cached ad makes the next showAd call start a fresh load instead of reusing
        // this one.
        needShowAfterLoad = false;
        rewardVideoAd = null;


        // rewardStatus is 1 only if onRewardArrived reported a valid reward during this show.
        rewardParams.put("is_reward", rewardStatus);
        AppActivity.callJsRewardFunction(rewardParams);
        rewardParams.clear();

    }








    /**
     * isReal true means show as soon as the ad is cached; false only preloads and tells
     * AppActivity the load succeeded. A new TTAdNative is created for the current activity on each
     * call.
     */
    public static void loadRewardAd(boolean isReal) {

        needShowAfterLoad = isReal;
        activity = AppActivity.AppActivityThis;
        adNative = TTAdSdk.getAdManager().createAdNative(activity);

        codeId = AdConfig.getRewardAdId();

        userId = AdConfig.getUserId();
        orderNo = AdConfig.getOrderNo();

        buildAndLoadSlot();
    }

    private static void buildAndLoadSlot() {
        //创建广告请求参数AdSlot
        Log.i(TAG, "获得广告位id："+codeId);

        // The same order and user ids are passed to each listed mediation platform, so their
        // callbacks can tie the reward to this order.
        JSONObject extraParam = new JSONObject();
        extraParam.put("order_no", orderNo);
        extraParam.put("user_id", userId);


        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(1)
                .setUserID(userId)
                .setMediationAdSlot(
                        new MediationAdSlot.Builder()
                                .setUseSurfaceView(true)
                                .setBidNotify(true)
                                .setExtraObject("pangle",extraParam)      //穿山甲透传数据接口
                                .setExtraObject("gdt",extraParam)        //优量汇透传数据接口
                                .setExtraObject("ks",extraParam)         //快手透传数据接口
                                .setExtraObject("baidu",extraParam)      //百度透传数据接口
                                .setExtraObject("extraInfo",extraParam)  //其余平台透传数据接口
                                .setExtraObject("gromoreExtra",extraParam)  //gromore平台透传数据接口
                                .build()

                )

                .build();
        //请求广告，对请求回调的广告作渲染处理
        rewardVideoLoader = new RewardVideoLoader(activity);
        // A fresh loader is made for each request, and it receives the ad only in the cached
        // callback, not the earlier load callback.
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "Callback --> onError: 就是报错了,Code:" + code + ", " + message + ", " + codeId);

                String adPlatform = AdConfig.getAdPlatform();

                // Falls back to Sigmob only when the configured platform is neither empty nor
                // sigmob and both fallback credentials are set; otherwise the game is told no
                // reward was given.
                if (adPlatform.equals("sigmob") || adPlatform.equals("") || AdConfig.getFallbackAppId().equals("") || AdConfig.getFallbackAppKey().equals("")) {

                    notifyJsNoReward();

                } else {
                    // Show the Sigmob ad straight away if the player is waiting for it, else only
                    // preload it.
                    if (needShowAfterLoad){
                        SigmobRewardAd.showAd();
                    }else{
                        SigmobRewardAd.loadRewardAd(false);
                    }
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoAdLoad");
                Log.e(TAG, "广告类型 --> "+getAdTypeName(ad.getRewardVideoAdType()));

            }

            @Override
            public void onRewardVideoCached() {}

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoCached");
                // The outer field and the loader both keep the ad: the loader's copy is cleared
                // when shown, while the outer one stays for the callbacks.
                rewardVideoAd = ad;
                rewardVideoLoader.attachAd(ad);
            }
        });
    }


    public static void showAd()
    {
        Log.e("Gromore", "showAd");




        // With a cached ad, show it now; otherwise load with isReal true so attachAd shows it once
        // it is cached.
        if (rewardVideoAd != null){
            needShowAfterLoad = false;
            if (rewardVideoLoader == null) return;
            // Reset before each show so a reward from an earlier show is not reported again.
            rewardStatus = 0;
            rewardVideoLoader.showAd();
        }else{
            if (null == activity) {
                activity = AppActivity.AppActivityThis;
            }
            needShowAfterLoad = true;
            rewardStatus = 0;
            loadRewardAd(true);
        }
        Log.e(TAG, "进来这里了吗？准备展示广告");
    }

    private static class RewardVideoLoader implements TTAdNative.RewardVideoAdListener {

            /**
             * Static, so each new loader replaces the activity used by every loader and passed to
             * the interaction callback.
             */
            private static Activity activity;
            private static String TAG = "GroMore";
            private TTRewardVideoAd rewardVideoAd;

            public RewardVideoLoader(Activity activity) {
                RewardVideoLoader.activity = activity;
            }

            public void attachAd(TTRewardVideoAd ttRewardVideoAd) {
                // A loader takes only the first ad attached to it; later ones are ignored until
                // showAd clears it.
                if (this.rewardVideoAd != null)
                {return;}
                this.rewardVideoAd = ttRewardVideoAd;
                this.rewardVideoAd.setRewardAdInteractionListener(new RewardInteractionCallback(activity));
                this.rewardVideoAd.setAdInteractionListener(interactionListener);
                this.rewardVideoAd.setDownloadListener(new AppDownloadLogger());
                // For a preload, tell AppActivity the ad is ready; for a requested show, play it
                // now.
                if(!needShowAfterLoad){
                    AppActivity.loadADSuccess("gromore");
                }else{
                    showAd();
                }
            }

            public void showAd() {
                if (rewardVideoAd == null) {
                    Log.i(TAG, "请先加载广告或等待广告加载完毕后再调用show方法");
                    return;
                }
                Log.e(TAG, "来吧，展示");
                rewardVideoAd.showRewardVideoAd(activity);
                // Cleared so this loader does not show the same ad object twice.
                this.rewardVideoAd = null;
            }

            //-----------------Callback-----------------
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "Callback222 --> onError: " + code + ", " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoAdLoad");
                AppActivity.callAdOnloadFunction("1");
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "Callback --> onRewardVideoCached2222");

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoCached");
                attachAd(ad);
            }


    private final TTAdInteractionListener interactionListener = new TTAdInteractionListener() {
        @Override
        public void onAdEvent(int type, Map map) {
            // Only events of type 1 with a non-null map are read, and only their open_uid entry is
            // logged.
            if (type == 1 && null != map) {
                String uid = (String) map.get("open_uid");
                Log.i(TAG, "授权成功 --> uid：" + uid);
            }
        }
    };
}

    private static class RewardInteractionCallback implements TTRewardVideoAd.RewardAdInteractionListener{

        public RewardInteractionCallback(Context context){
            this.contextRef = new WeakReference<>(context);
        }
        WeakReference<Context> contextRef;

        @Override
        public void onAdShow() {
            Log.d(TAG, "Callback --> rewardVideoAd show");
            needShowAfterLoad = false;
            // Records the platform ecpm info at show time through the outer cached ad, which is
            // still set while the ad plays.
            logEcpmInfo(rewardVideoAd.getMediationManager());

        }

        @Override
        public void onAdVideoBarClick() {
            Log.d(TAG, "Callback --> rewardVideoAd bar click");
            JSONObject channelParams = new JSONObject();
            channelParams.put("slot_id", AdConfig.getRewardAdId()); //渠道广告位id
            channelParams.put("order_no", orderNo); //订单号
            // Sends the slot id and order number to JavaScript as the clickRewardAD event.
            AppActivity.callJsFuntion("clickRewardAD", channelParams.toJSONString());
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "Callback --> rewardVideoAd close");
            // Closing the ad is what reports the result to JavaScript, whether or not a reward
            // arrived.
            onRewardClosed();
        }

        @Override
        public void onVideoComplete() {
            Log.d(TAG, "Callback --> rewardVideoAd complete");
            logEcpmInfo(rewardVideoAd.getMediationManager());

        }

        @Override
        public void onVideoError() {
            Log.e(TAG, "Callback --> rewardVideoAd error");
        }

        @Override
        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            Log.e(TAG, "看到获取奖励时间了，返回了======"+isRewardValid);

            // transId from the extras bundle is stored with the reward params that are sent on
            // close.
            String transId = (String) extraInfo.get("transId");


            rewardStatus = isRewardValid ? 1 : 0;   // 奖励有效时才完成奖励
            if (rewardParams != null){
                logEcpmInfo(rewardVideoAd.getMediationManager());
                rewardParams.put("transId", transId);
            }else{
                Log.i(TAG, "有问题啊");
            }
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        }

        @Override
        public void onSkippedVideo() {
            Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
        }










    }










    /**
     * Download-progress callbacks for app-install ads; each one only logs under the DML tag.
     */
    private static class AppDownloadLogger implements TTAppDownloadListener {
        @Override
        public void onIdle() {
            Log.d("DML", "onIdle");
        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
        }
    }
}
