package com.bridetra.platform.util;

public class Constants {

    /** The platform server: the system property dk.server points it elsewhere. */
    public static final String SERVER_URL = System.getProperty("dk.server", "http://localhost:18766");
    public static final String INIT_URL = SERVER_URL + "/platform/init";
    public static final String TIPS_INFO_URL = SERVER_URL + "/platform/session";
    public static final String DK_GET_ANNOUNCEMENT = SERVER_URL + "/platform/announcements";
    public static final String ACTION_REPORT_URL = SERVER_URL + "/platform/action";

    /**
     * Read once at class load, like the URLs; dk.pushApiKey overrides the default.
     */
    public static final String BAIDU_PUSH_API_KEY = System.getProperty("dk.pushApiKey", "douGame");

    /** Actions reported to the server beside the first start ("34"). */
    public static final String ACTION_FUNCTION_STATS = "35";
    public static final String ACTION_EXCEPTION = "36";
}
