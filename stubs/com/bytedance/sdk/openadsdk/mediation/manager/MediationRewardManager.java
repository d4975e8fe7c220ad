// Stand-in for the GroMore ad SDK's mediation state of one rewarded ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationRewardManager {

    boolean isReady();

    MediationAdEcpmInfo getShowEcpm();
}
