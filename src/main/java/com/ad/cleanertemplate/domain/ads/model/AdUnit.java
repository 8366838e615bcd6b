/*
 * The two banner slots; AppPreferences uses each constant's name as its preference key.
 */
package com.ad.cleanertemplate.domain.ads.model;

public enum AdUnit {
    ADMOB_BANNER,
    FACEBOOK_BANNER
}
