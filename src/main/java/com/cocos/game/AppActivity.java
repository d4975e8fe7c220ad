/*
 * Hosts the Cocos game and links native ad code to the game scripts. onCreate keeps the running
 * activity in a static field and lays a full-size feed-ad layer over the game view. The static
 * helpers turn a function name and a string into a script call run on the game thread. Two
 * handlers serve the script calls 1001, which saves ad settings, and 1002, which clears the
 * feed-ad layer.
 */
package com.cocos.game;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.callano.zhly.utils.AdConfig;
import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

public class AppActivity extends CocosActivity {

    public static AppActivity AppActivityThis;
    private static FrameLayout feedAdContainer;     // 信息流广告区域，盖在游戏画面之上

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static so that ad classes can reach the activity without holding a reference; each
        // onCreate overwrites it.
        AppActivityThis = this;
        feedAdContainer = new FrameLayout(this);
        // Added after the game view, so it is drawn above it.
        addContentView(feedAdContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 在游戏线程中调用js方法 name('arg')
     */
    public static void callJsFuntion(final String name, final String arg) {
        // arg goes between single quotes as it is; for example, name loadADSuccess with arg
        // gromore runs loadADSuccess('gromore').
        CocosHelper.runOnGameThread(() -> CocosJavascriptJavaBridge.evalString(name + "('" + arg + "')"));
    }

    public static void callJsRewardFunction(JSONObject params) {
        callJsFuntion("rewardVideoCallback", params.toJSONString());
    }

    public static void loadADSuccess(String platform) {
        callJsFuntion("loadADSuccess", platform);
    }

    public static void callAdOnloadFunction(String status) {
        callJsFuntion("adOnload", status);
    }

    /**
     * 1001：保存用户id、订单号和广告配置
     */
    public static void SetSeconid(String userId, String orderNo, String data) {
        AdConfig.save(userId, orderNo, JSON.parseObject(data));
    }

    /**
     * 1002：关闭信息流广告
     */
    public static void closeFeedAd() {
        // Views must be changed on the UI thread, and this call may arrive from another thread.
        AppActivityThis.runOnUiThread(() -> {
            feedAdContainer.removeAllViews();
            feedAdContainer.setVisibility(View.GONE);
        });
    }
}
