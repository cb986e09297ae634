package com.tordatec.config;

/**
 * App-wide constants.
 */
public class Constant {

    /**
     * Host of the app's web pages (agreement, privacy); a setting, read once at class load.
     */
    public static final String WEB_DOMAIN = System.getProperty("rc.web_domain", "http://localhost:8089");
}
