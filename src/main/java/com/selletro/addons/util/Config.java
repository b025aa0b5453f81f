package com.selletro.addons.util;

/**
 * Global flag read by BaseFragment; set it before any fragment creates its view.
 */
public class Config {
    // When set, fragments skip their view setup and use empty animations
    public static boolean testMode = false;
    // The host InternetCheckTask asks to tell whether the device is online
    public static String connectionCheckUrl = "http://www.google.com";
    // The content server's base address, where version.json and main.json are served
    public static String serverUrl = "http://127.0.0.1:8000/";
}
