// Stand-in for the Baidu platform SDK's account state (a sign-in service, not rebuilt here):
// it holds the signed-in user, set by login and cleared by logout.
package com.baidu.bdgame.sdk.obf;

import android.content.Context;

import com.baidu.platformsdk.BDPlatformUser;

public class k {

    private static final k instance = new k();
    private BDPlatformUser user;

    public static k a() {
        return instance;
    }

    /** Logged in? */
    public boolean b(Context context) {
        return user != null;
    }

    /** The current user, or null. */
    public BDPlatformUser g(Context context) {
        return user;
    }

    public void login(BDPlatformUser user) {
        this.user = user;
    }

    public void logout() {
        user = null;
    }
}
