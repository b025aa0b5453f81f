/*
 * Holds one market-scheme URL constant built by string concatenation.
 */
package com.selletro.addons.update;

public class MarketLinks {
    public static final String marketUrl = "market://details?id=main.json" + String.valueOf(128960);
}
