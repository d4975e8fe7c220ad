// Stand-in for the GroMore ad SDK's ad event listener.
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public interface TTAdInteractionListener {

    void onAdEvent(int type, Map map);
}
