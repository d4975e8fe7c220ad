// Stand-in for the GroMore ad SDK's rewarded video: show opens a plain dialog whose buttons are the
// viewer's choices (看完 watched to the end, 跳过 skip, 下载 the download bar); any dismissal closes it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

import java.util.UUID;

public class TTRewardVideoAd {

    /** The type the stand-in's ad service serves: 0 ordinary video, 1 playable video, and so on. */
    public static int servedType;

    private RewardAdInteractionListener listener;
    private boolean shown;

    public int getRewardVideoAdType() {
        return servedType;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * This stub drops the listener, so no ad events ever reach it, unlike the SDK, which reports
     * ad events to it.
     */
    public void setAdInteractionListener(TTAdInteractionListener listener) {
    }

    /**
     * This stub ignores the listener, so it never gets download progress, unlike the SDK, which
     * reports the app download state to it.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public MediationRewardManager getMediationManager() {
        return new MediationRewardManager() {
            @Override
            public boolean isReady() {
                return !shown;
            }

            @Override
            public MediationAdEcpmInfo getShowEcpm() {
                return shown ? new MediationAdEcpmInfo("pangle", "100") : null;
            }
        };
    }

    public void showRewardVideoAd(Activity activity) {
        shown = true;
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("GroMore")
                .setPositiveButton("看完", (d, which) -> {
                    listener.onVideoComplete();
                    Bundle extras = new Bundle();
                    extras.putString("transId", UUID.randomUUID().toString());
                    listener.onRewardArrived(true, 0, extras);
                })
                .setNegativeButton("跳过", (d, which) -> listener.onSkippedVideo())
                .setNeutralButton("下载", null)
                .setOnDismissListener(d -> listener.onAdClose())
                .show();
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(v -> listener.onAdVideoBarClick());
        listener.onAdShow();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }
}
