package com.ad.cleanertemplate.data.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.ad.cleanertemplate.domain.ads.model.AdUnit;
import com.allatix.bytecleaner.R;

/**
 * The app's settings. An ad id is stored under its unit's name; without one, the id from strings is
 * used.
 */
public class AppPreferences {
    public static final String NAME = "app_preferences";

    private final Context context;
    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getAdId(AdUnit adUnit) {
        int defaultId = adUnit == AdUnit.ADMOB_BANNER ? R.string.admob_banner_id : R.string.facebook_banner_id;
        return preferences.getString(adUnit.name(), context.getString(defaultId));
    }
}
