/*
 * Checks DeviceInfo's getters against values planted through Robolectric shadows: Build fields,
 * the telephony operator, SIM country and state, and the default locale. It also checks the
 * storage text for a missing or mounted volume and the memory text built from the activity
 * manager. Fields that have no shadow setter (display, host, user) are compared with Build's own
 * values.
 */
package com.callano.zhly.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void deviceFactsComeFromTheBuildTelephonyAndLocale() {
        ShadowBuild.setVersionRelease("15");
        ShadowBuild.setBoard("board");
        ShadowBuild.setBrand("brand");
        ShadowBuild.setDevice("device");
        ShadowBuild.setHardware("hardware");
        ShadowBuild.setId("id");
        ShadowBuild.setManufacturer("maker");
        ShadowBuild.setModel("model");
        ShadowBuild.setProduct("product");
        ShadowTelephonyManager telephony = shadowOf(context.getSystemService(TelephonyManager.class));
        telephony.setNetworkOperator("46000");
        telephony.setNetworkOperatorName("CMCC");
        telephony.setSimCountryIso("cn");
        telephony.setSimState(TelephonyManager.SIM_STATE_READY);
        // Gives language zh, the value expected from getLanguage2.
        Locale.setDefault(Locale.CHINA);

        // SIM_STATE_READY is 5, so getSimState2 reports the state number as text.
        assertArrayEquals(new String[] {"15", "board", "brand", "device", Build.DISPLAY, "hardware", Build.HOST, "id",
                "maker", "model", "product", Build.USER, "46000", "CMCC", "zh", "cn", "5"}, new String[] {
                DeviceInfo.getOsVersion(), DeviceInfo.getBoard(), DeviceInfo.getBrand(), DeviceInfo.getDevice(),
                DeviceInfo.getDisplay(), DeviceInfo.getHardware(), DeviceInfo.getHost(), DeviceInfo.getBuildId(),
                DeviceInfo.getManufacturer(), DeviceInfo.getModel(), DeviceInfo.getProduct(), DeviceInfo.getUser(),
                DeviceInfo.getNetworkOperator2(context), DeviceInfo.getNetworkOperatorName2(context),
                DeviceInfo.getLanguage2(), DeviceInfo.getSimCountryIso2(context), DeviceInfo.getSimState2(context)});
        assertEquals(Build.VERSION.SDK_INT, DeviceInfo.getSdkInt());
    }

    @Test
    public void storageIsFormattedOnlyForAMountedVolume() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // With shared storage removed, even index 0 gives the no-card text.
        assertEquals("无外置SD卡", DeviceInfo.getStorageInfo(context, 0));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals("无外置SD卡", DeviceInfo.getStorageInfo(context, 1));   // no removable card here
        // The stats are 2000 blocks, 1000 free and 500 available, with the shadow's 4096-byte
        // blocks. That makes 500 × 4096 = 2,048,000 bytes available and 8,192,000 in total, shown
        // as 2.05 MB and 8.19 MB. So the available count is used, not the free one, and a MB is
        // 1,000,000 bytes.
        ShadowStatFs.registerStats(context.getExternalFilesDirs(null)[0], 2000, 1000, 500);
        assertEquals("可用/总共：2.05 MB/8.19 MB", DeviceInfo.getStorageInfo(context, 0));
    }

    @Test
    public void memoryIsAvailableOverTotal() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryInfo.availMem = 1_000_000_000L;
        memoryInfo.totalMem = 4_000_000_000L;
        shadowOf(context.getSystemService(ActivityManager.class)).setMemoryInfo(memoryInfo);

        // 1,000,000,000 and 4,000,000,000 bytes show as 1.00 and 4.00 GB, so a GB here is 10^9
        // bytes, shown with two decimals.
        assertEquals("可用/总共：1.00 GB/4.00 GB", DeviceInfo.getMemoryInfo(context));
    }
}
