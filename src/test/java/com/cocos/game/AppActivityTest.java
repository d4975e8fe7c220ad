package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;

import com.callano.zhly.common.func;
import com.callano.zhly.utils.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** The feed-ad area that onCreate lays over the game view. */
    private static ViewGroup feedAdArea(AppActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void startKeepsTheActivityAndA1001CallStoresTheAdSettings() {
        AppActivity activity = GameScripts.start();
        assertSame(activity, AppActivity.AppActivityThis);

        GameScripts.setAdSettings("user1", "order1", GameScripts.settings());

        assertEquals("user1", AdConfig.getUserId());
        assertEquals("order1", AdConfig.getOrderNo());
        assertEquals("gm-reward", AdConfig.getRewardAdId());
        assertEquals("gromore", AdConfig.getAdPlatform());
        assertEquals("sm-app", AdConfig.getFallbackAppId());
        assertEquals("sm-key", AdConfig.getFallbackAppKey());
        assertEquals("sm-reward", AdConfig.getFallbackRewardAdId());
    }
}
