/*
 * Builds one graph of shared objects from the application context and hands it out through a
 * static accessor. getInstance returns null until init has run. Each later init call replaces the
 * graph with a new one, so a caller still holding an earlier repository keeps the earlier object.
 * The RAM and storage repositories sit inside small component classes created with the graph,
 * while the ads manager and the preferences are held directly.
 */
package com.ad.cleanertemplate;

import android.content.Context;

import com.ad.cleanertemplate.data.storage.AppPreferences;
import com.ad.cleanertemplate.domain.ads.AdsManager;
import com.ad.cleanertemplate.domain.ram.RamRepository;
import com.ad.cleanertemplate.domain.storage.StorageRepository;

/**
 * Holds the app-wide objects. init is called once by the Application before any screen asks.
 */
public class Injector {
    private static Injector instance;

    private final Context context;
    private final RamComponent ramComponent;
    private final StorageComponent storageComponent;
    private final AdsManager adsManager = new AdsManager();
    private final AppPreferences preferences;

    private Injector(Context context) {
        this.context = context;
        ramComponent = new RamComponent(context);
        storageComponent = new StorageComponent();
        preferences = new AppPreferences(context);
    }

    public static void init(Context context) {
        // The application context is kept instead of the one passed in, so the graph, which the
        // static field keeps alive, never holds an activity.
        instance = new Injector(context.getApplicationContext());
    }

    public static Injector getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public RamComponent getRamComponent() {
        return ramComponent;
    }

    public StorageComponent getStorageComponent() {
        return storageComponent;
    }

    public AdsManager getAdsManager() {
        return adsManager;
    }

    public AppPreferences getPreferences() {
        return preferences;
    }

    public static class RamComponent {
        private final RamRepository ramRepository;

        RamComponent(Context context) {
            ramRepository = new RamRepository(context);
        }

        public RamRepository getRamRepository() {
            return ramRepository;
        }
    }

    public static class StorageComponent {
        private final StorageRepository storageRepository = new StorageRepository();

        public StorageRepository getStorageRepository() {
            return storageRepository;
        }
    }
}
