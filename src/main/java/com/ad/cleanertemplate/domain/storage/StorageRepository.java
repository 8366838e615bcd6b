package com.ad.cleanertemplate.domain.storage;

import android.os.Environment;
import android.os.StatFs;

/**
 * The data partition's size, in bytes, as StatFs reports it at the time of the call.
 */
public class StorageRepository {
    public long getTotalSize() {
        return statFs().getTotalBytes();
    }

    public long getFreeSize() {
        return statFs().getAvailableBytes();
    }

    private StatFs statFs() {
        return new StatFs(Environment.getDataDirectory().getPath());
    }
}
