/*
 * Checks AppActivity through the script entry func.inletFunc. Starting keeps the activity in
 * AppActivityThis. A 1001 call stores the user id, order number and settings, and a later call
 * replaces all of them. Empty, missing or unknown api numbers change nothing, and 1002 empties and
 * hides the feed-ad layer.
 */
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
        // onCreate adds the layer after the game view, so it is the last child of the content
        // frame.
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

        // The next 1001 call replaces all of it.
        func.inletFunc("{\"api_num\":\"1001-user2-order2\",\"data\":{\"reward_ad_id\":\"r2\"}}");
        assertEquals("user2", AdConfig.getUserId());
        assertEquals("r2", AdConfig.getRewardAdId());
        // fallback_app_id is absent from the new data, so it reads "" rather than the earlier
        // sm-app.
        assertEquals("", AdConfig.getFallbackAppId());
    }

    @Test
    public void emptyMissingOrUnknownApiNumbersDoNothing() {
        GameScripts.start();
        GameScripts.setAdSettings("user1", "order1", GameScripts.settings());

        func.inletFunc("{\"api_num\":\"\",\"data\":{}}");
        func.inletFunc("{\"data\":{}}");
        // 1003 is not a handled number, so its user2 is never saved.
        func.inletFunc("{\"api_num\":\"1003-user2-order2\",\"data\":{}}");

        assertEquals("user1", AdConfig.getUserId());
        assertEquals("gm-reward", AdConfig.getRewardAdId());
    }

    @Test
    public void api1002EmptiesAndHidesTheFeedAdArea() {
        AppActivity activity = GameScripts.start();
        ViewGroup area = feedAdArea(activity);
        area.addView(new View(activity));

        // The 1002 call carries no data object.
        func.inletFunc("{\"api_num\":\"1002-0-0\"}");

        // The test runs on the main thread, where runOnUiThread executes at once, so the change
        // shows without idling the looper.
        assertEquals(0, area.getChildCount());
        assertEquals(View.GONE, area.getVisibility());
    }
}
