package com.bridetra.platform.util;

import android.content.Context;

import com.baidu.platformsdk.BDPlatformUser;
import com.bridetra.platform.PlatformCore;
import com.bridetra.platform.bean.SynLoginUserInfo;

public class UserInfoUtil {

    /**
     * The platform's current user with its login token, or null when nobody is logged in.
     */
    public static SynLoginUserInfo getSynLoginUser() {
        BDPlatformUser user = com.baidu.bdgame.sdk.obf.k.a().g(PlatformCore.getInstance().getContext());
        if (user == null) {
            return null;
        }
        // The OAuth access token fills the session slot here; getLocalLoginUser fills it with the
        // saved session instead.
        return new SynLoginUserInfo(user.getUid(), user.getBaiduOAuthAccessToken());
    }

    /**
     * The user and session saved by the last session refresh.
     */
    public static SynLoginUserInfo getLocalLoginUser() {
        Context context = PlatformCore.getInstance().getContext();
        // Never null: absent keys give a SynLoginUserInfo that holds nulls.
        return new SynLoginUserInfo(PreferenceUtil.getInstance(context).getString("dkuserid"),
                PreferenceUtil.getInstance(context).getString("91sessionId"));
    }
}
