// Stand-in for the Sigmob ad SDK's rewarded video: a load before the SDK is started or with an
// empty placement id fails; show opens a plain dialog whose buttons are the viewer's choices
// (看完 rewards, 下载 clicks, 跳过 skips), and any dismissal closes the ad.
package com.sigmob.windad.rewardVideo;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.HashMap;

public class WindRewardVideoAd {

    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;
    private boolean ready;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String placementId = request.getPlacementId();
        if (WindAds.sharedAds().getContext() == null || TextUtils.isEmpty(placementId)) {
            listener.onRewardAdLoadError(new WindAdError(600100, "not started or empty placement id"), placementId);
            return;
        }
        ready = true;
        listener.onRewardAdLoadSuccess(placementId);
    }

    public boolean isReady() {
        return ready;
    }

    public void show(HashMap<String, String> options) {
        ready = false;
        String placementId = request.getPlacementId();
        Context context = WindAds.sharedAds().getContext();
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage("Sigmob")
                .setPositiveButton("看完", (d, which) -> listener.onRewardAdRewarded(new WindRewardInfo(true), placementId))
                .setNegativeButton("跳过", null)
                .setNeutralButton("下载", null)
                .setOnDismissListener(d -> listener.onRewardAdClosed(placementId))
                .show();
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(v -> listener.onRewardAdClicked(placementId));
        listener.onRewardAdPlayStart(placementId);
    }
}
