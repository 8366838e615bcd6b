/* Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): a banner's size. */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
