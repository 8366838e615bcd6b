/*
 * Sets up the Injector before any activity exists, then sends Timber logs to Logcat through its
 * debug tree.
 */
package com.allatix.bytecleaner;

import android.app.Application;

import com.ad.cleanertemplate.Injector;

import timber.log.Timber;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Injector.init(this);
        Timber.plant(new Timber.DebugTree());
    }
}
