package cn.draritro.commonsdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PhoneInfoUtil {

    /** The game's id, from the manifest's meta-data commonsdk_game_id. */
    public static String getGameId(Context context) {
        // null when the manifest has no commonsdk_game_id.
        return getSetting(context, "commonsdk_game_id");
    }

    /** The app's version name. */
    public static String getGameVersion(Context context) {
        try {
            // The package is the app's own, so the lookup normally succeeds. The "" below covers
            // the checked exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** A meta-data value of the app's manifest, as text; null where the app has none. */
    public static String getSetting(Context context, String name) {
        try {
            Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get(name);
            // toString turns numeric meta-data, for example 3, into "3", which getPlatformChanleId
            // can parse.
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
