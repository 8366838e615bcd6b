package com.ad.cleanertemplate.domain.ram;

import android.app.ActivityManager;
import android.content.Context;

/**
 * The device's RAM, in bytes, as ActivityManager reports it at the time of the call.
 */
public class RamRepository {
    private final ActivityManager activityManager;

    public RamRepository(Context context) {
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    public long getTotalSize() {
        return memoryInfo().totalMem;
    }

    public long getAvailableSize() {
        return memoryInfo().availMem;
    }

    private ActivityManager.MemoryInfo memoryInfo() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }
}
