package com.selletro.addons.util;

/**
 * Global flag read by BaseFragment; set it before any fragment creates its view.
 */
public class Config {
    // When set, fragments skip their view setup and use empty animations
    public static boolean testMode = false;
}
