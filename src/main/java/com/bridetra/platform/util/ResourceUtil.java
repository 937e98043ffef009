package com.bridetra.platform.util;

import android.content.Context;

/**
 * The SDK's resources, found by name in the app that ships them.
 */
public class ResourceUtil {

    public static int getStyleId(Context context, String name) {
        return getId(context, name, "style");
    }

    public static int getDrawableId(Context context, String name) {
        return getId(context, name, "drawable");
    }

    private static int getId(Context context, String name, String type) {
        // Looks in the app's own package and gives 0 when no resource has that name and type.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
