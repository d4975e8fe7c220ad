/*
 * Checks BatteryInfo against Robolectric's shadow battery manager and sticky battery broadcasts.
 * Level and charge counter are reported only while the status reads charging. Charging is decided
 * by the plugged extra of the last ACTION_BATTERY_CHANGED broadcast.
 */
package com.callano.zhly.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBatteryManager;

@RunWith(RobolectricTestRunner.class)
public class BatteryInfoTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void batteryInfoOnlyWhileCharging() {
        ShadowBatteryManager battery = shadowOf(context.getSystemService(BatteryManager.class));
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
        battery.setLongProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 3_000_000L);
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING);
        // Discharging gives null rather than an object with zeros.
        assertNull(BatteryInfo.getBatteryInfo(context));

        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        JSONObject info = BatteryInfo.getBatteryInfo(context);
        assertEquals(80, info.getIntValue("battery_level"));
        // A counter of 3,000,000 reads back as 3000, so the value is divided by 1000 before it is
        // reported.
        assertEquals(3000, info.getLongValue("battery_times"));
    }

    private boolean isChargingWith(Intent batteryChanged) {
        // A sticky broadcast stays available after it is sent, and each send replaces the one the
        // next isCharging call sees.
        context.sendStickyBroadcast(batteryChanged);
        return BatteryInfo.isCharging(context);
    }

    @Test
    public void chargingIsUsbAcOrWireless() {
        for (int plugged : new int[] {BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_PLUGGED_AC,
                BatteryManager.BATTERY_PLUGGED_WIRELESS}) {
            assertTrue(isChargingWith(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)));
        }
        // A plugged value of 0, or an intent with no plugged extra, counts as not charging.
        assertFalse(isChargingWith(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, 0)));
        assertFalse(isChargingWith(new Intent(Intent.ACTION_BATTERY_CHANGED)));
    }
}
