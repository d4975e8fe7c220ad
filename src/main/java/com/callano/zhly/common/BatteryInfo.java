/*
 * Reads battery state in two ways: getBatteryInfo builds a JSON object of charge data from
 * BatteryManager, and isCharging checks the plug source in the sticky battery broadcast.
 */
package com.callano.zhly.common;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.TimeUnit;

public class BatteryInfo {


    public static JSONObject getBatteryInfo(Context context) {
        // Stays null unless the battery service exists and the battery is charging or full, so
        // callers must handle a null result.
        JSONObject batteryInfo = null;
        BatteryManager mBatteryManager = (BatteryManager) context
                .getSystemService(Context.BATTERY_SERVICE);
        if (null != mBatteryManager) {
            // 当前剩余电量
            int currentLevel = mBatteryManager
                    .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            // 充电状态
            int status = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS);

            // 如果处于充电状态
            if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
                long chargeCounter = mBatteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
                // The charge counter is converted as if it were milliseconds, so 3,000,000 becomes
                // 3000.
                long timeSeconds = TimeUnit.MILLISECONDS.toSeconds(chargeCounter);

                batteryInfo = new JSONObject();

                batteryInfo.put("battery_times", timeSeconds);
                batteryInfo.put("battery_level", currentLevel);
            }
        }
        return batteryInfo;
    }

    // 判断是否在充电
    public static boolean isCharging(Context context) {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Passing a null receiver returns the last sticky battery intent without registering
        // anything.
        Intent batteryStatus = context.registerReceiver(null, ifilter);

        // Are we charging / charged?
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        // Only the USB, AC and wireless plug values count; the -1 default for a missing extra
        // gives false.
        boolean isCharging = status == BatteryManager.BATTERY_PLUGGED_USB;
        isCharging = isCharging || status == BatteryManager.BATTERY_PLUGGED_AC;
        isCharging = isCharging || status == BatteryManager.BATTERY_PLUGGED_WIRELESS;

        return isCharging;
    }
}
