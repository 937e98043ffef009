package cn.draritro.commonsdk;

import android.content.Context;

import cn.draritro.commonsdk.util.PhoneInfoUtil;

public class CommonSdkManger {

    private static final CommonSdkManger instance = new CommonSdkManger();

    public static CommonSdkManger getInstance() {
        return instance;
    }

    /**
     * The app's channel, a CommonSdkChanleId value, from the manifest's meta-data
     * commonsdk_channel_id.
     */
    public int getPlatformChanleId(Context context) {
        // A missing commonsdk_channel_id (null) or a non-numeric value makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(PhoneInfoUtil.getSetting(context, "commonsdk_channel_id"));
    }
}
