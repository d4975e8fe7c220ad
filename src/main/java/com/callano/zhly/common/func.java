/*
 * Routes requests from the Cocos side to native methods. inletFunc parses a JSON request, splits
 * its api_num into codes and passes them with the data string to provinFunc, which dispatches on
 * the first code.
 */
package com.callano.zhly.common;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.cocos.game.AppActivity;

public class func extends AppActivity {
    /**
     * 请求cocos接口
     */
    public static void inletFunc(String params) {
        JSONObject jsonObject = JSON.parseObject(params);

        String api = jsonObject.getString("api_num");
        Log.e("Cocos", "接口请求地址：" + api);
        if (api == null || "".equals(api)) return;

        // api_num needs at least three dash-separated parts: 1001-a-b gives n 1001, s a and z b,
        // and fewer parts make the array access throw.
        String[] apis = api.split("-");
        provinFunc(apis[0], apis[1], apis[2], jsonObject.getString("data"));
    }

    /**
     * 根据不同的接口请求不同方法
     * 1001 SetSeconid
     * 1002 closeFeedAd
     *
     * n代表请求接口编号，不能为空
     */
    public static void provinFunc(String n, String s, String z, String data) {
        // Codes other than 1001 and 1002 do nothing; SetSeconid and closeFeedAd are found through
        // the AppActivity superclass.
        switch (n) {
            case "1001":
                SetSeconid(s, z, data);
                break;
            case "1002":
                closeFeedAd();
                break;
        }
    }
}
