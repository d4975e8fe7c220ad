/*
 * Locates the app's external files directory on shared storage (0) or a removable card (1), and
 * checks that shared storage is mounted.
 */
package com.callano.zhly.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtils {

    /**
     * @param type 0 共享存储，1 外置SD卡
     * @return 该存储上本应用目录的路径，没有则为 null
     */
    public static String getSdCardPath(Context context, int type) {
        File[] dirs = context.getExternalFilesDirs(null);
        // A volume beyond the returned list, or one that is unavailable (a null entry), gives
        // null.
        return type < dirs.length && dirs[type] != null ? dirs[type].getPath() : null;
    }

    public static boolean hasExternalSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
