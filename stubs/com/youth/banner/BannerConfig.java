// Stands in for youth Banner's BannerConfig (com.youth.banner), which no package registry serves.
package com.youth.banner;

public class BannerConfig {
    /** Indicator style that shows the page number over the count, such as 2/5. */
    public static final int NUM_INDICATOR = 2;
}
