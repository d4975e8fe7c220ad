// Stand-in for the Sigmob ad SDK's rewarded ad listener.
package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindAdError;

/**
 * Sigmob's listener also has play-end, play-error and preload callbacks, which this stub leaves
 * out.
 */
public interface WindRewardVideoAdListener {

    void onRewardAdLoadSuccess(String placementId);

    void onRewardAdLoadError(WindAdError error, String placementId);

    void onRewardAdPlayStart(String placementId);

    void onRewardAdClicked(String placementId);

    void onRewardAdRewarded(WindRewardInfo rewardInfo, String placementId);

    void onRewardAdClosed(String placementId);
}
