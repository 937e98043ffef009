// Stand-in for the DK game statistics SDK (an outside service, not rebuilt here): it keeps the
// keys, channels and version that it was given, so a run can see them.
package com.bridetra.game;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class DKGameSDK {

    public static final Set<String> keys = new LinkedHashSet<String>();
    public static final Set<String> channels = new LinkedHashSet<String>();
    public static String versionName;
    public static String onKey;

    public static void init(Context context, String appKey) {
        keys.add(appKey);
    }

    public static void setAppChannel(Context context, String channel, boolean isUpload,
                                     String appKey) {
        channels.add(channel + "/" + appKey);
    }

    public static void setAppVersionName(String name, String appKey) {
        versionName = name;
    }

    public static void setOn(Context context, String appKey) {
        onKey = appKey;
    }
}
