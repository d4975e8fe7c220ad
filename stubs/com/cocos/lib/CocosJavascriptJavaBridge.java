// Stand-in for the Cocos engine's script bridge: logs each script under the tag "CocosJs" instead
// of evaluating it.
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {

    public static void evalString(String script) {
        Log.i("CocosJs", script);
    }
}
