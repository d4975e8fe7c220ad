// Stand-in for the Cocos engine's activity: a plain Activity; the engine itself is not rebuilt.
package com.cocos.lib;

import android.app.Activity;

public class CocosActivity extends Activity {
}
