/*
 * Static getters for device details: Build constants, telephony operator and SIM data, the locale
 * language, RAM, and external SD card space. The memory and storage results are formatted strings
 * that begin with 可用/总共, giving available then total. Each telephony method looks up
 * TelephonyManager from the given context on every call and returns its value as is.
 */
package com.callano.zhly.common;

import android.app.ActivityManager;
import android.content.Context;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.callano.zhly.utils.StorageUtils;

import java.io.File;
import java.util.Locale;

public class DeviceInfo {

    /**
     * @return os版本
     */
    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * @return 主板
     */
    public static String getBoard() {
        return android.os.Build.BOARD;
    }

    /**
     * @return 品牌
     */
    public static String getBrand() {
        return android.os.Build.BRAND;
    }

    public static String getDevice() {
        return android.os.Build.DEVICE;
    }

    public static String getDisplay() {
        return android.os.Build.DISPLAY;
    }

    public static String getHardware() {
        return android.os.Build.HARDWARE;
    }

    public static String getHost() {
        return android.os.Build.HOST;
    }

    public static String getBuildId() {
        return android.os.Build.ID;
    }

    public static String getManufacturer() {
        return android.os.Build.MANUFACTURER;
    }

    public static String getModel() {
        return android.os.Build.MODEL;
    }

    public static String getProduct() {
        return android.os.Build.PRODUCT;
    }

    public static int getSdkInt() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static String getUser() {
        return android.os.Build.USER;
    }


    /**
     * @return 当前运营商
     */
    public static String getNetworkOperator2(Context context) {
        // getNetworkOperator returns the numeric MCC plus MNC code of the registered network, not
        // a display name.
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                .getNetworkOperator();
    }

    /**
     * @return 当前运营商
     */
    public static String getNetworkOperatorName2(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                .getNetworkOperatorName();
    }

    /**
     * @return 语言
     */
    public static String getLanguage2() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * 获取当前可用内存和总内存，格式为
     * <p>
     * @param context
     *                （context）：上下文
     * @return
     */
    public static String getMemoryInfo(Context context) {
        // Both sizes are byte counts from ActivityManager.MemoryInfo, turned into readable units
        // by Formatter.formatFileSize for the context's locale.
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        //ActivityManager.MemoryInfo:提供有关系统整体内存空间的信息
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        //getMemoryInfo:用于判断设备上可用内存，并设置“OutofMemory”错误之前的阈值内存。
        activityManager.getMemoryInfo(memoryInfo);
        //totalMem:内存。
        //Formatter:将文字，数字和日期格式化为字符串表示形式。
        return "可用/总共：" + Formatter.formatFileSize(context, memoryInfo.availMem) + "/"
                + Formatter.formatFileSize(context, memoryInfo.totalMem);
    }

    /**
     * @return 国家代码
     */
    public static String getSimCountryIso2(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                .getSimCountryIso();
    }

    /**
     * @return sim状态
     */
    public static String getSimState2(Context context) {
        // The SIM state constant is returned as its decimal string, not as a name.
        return String
                .valueOf(((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                        .getSimState());
    }

    /**
     * @param mContext
     * @param type
     *                  用于查询SD卡路径的类型
     * @return
     */
    public static String getStorageInfo(Context mContext, int type) {

        //得到SD卡路径
        String filePath = StorageUtils.getSdCardPath(mContext, type);

        //如果有外置SD卡并且filePath不为空
        if (StorageUtils.hasExternalSdCard() && !TextUtils.isEmpty(filePath)) {
            if (null != filePath) {
                File fileDir = new File(filePath);
                // StatFs reads the file system that holds the path. Sizes are block counts times
                // block size, so 1,000,000 available blocks of 4096 bytes give 4,096,000,000 bytes
                // before formatting.
                StatFs statFs = new StatFs(fileDir.getPath());
                long blockCount = statFs.getBlockCountLong();
                long blockSize = statFs.getBlockSizeLong();

                //获取外置SD卡可用内存
                long blocks = statFs.getAvailableBlocksLong();
                String availableBlocks = Formatter.formatFileSize(mContext, blocks * blockSize);
                //剩余内存
                return "可用/总共：" + availableBlocks + "/" + Formatter
                        .formatFileSize(mContext, blockCount * blockSize);
            }
        }
        // Returned when no external SD card is reported or no path was found for the given type.
        return "无外置SD卡";
    }
}
