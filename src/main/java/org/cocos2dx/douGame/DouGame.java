/*
 * Builds DkPlatformSettings from the app's settings and hands them to the PlatformCore singleton,
 * with one callback that logs every answer. The session-failed callback is set before init, so a
 * refusal during init reaches it too.
 */
package org.cocos2dx.douGame;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.bridetra.platform.DkPlatformSettings;
import com.bridetra.platform.IDKSDKCallBack;
import com.bridetra.platform.PlatformCore;

import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * The game's launcher: starts the platform SDK with the settings of the manifest.
 */
public class DouGame extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IDKSDKCallBack logAnswer = new IDKSDKCallBack() {
            @Override
            public void onResponse(String answer) {
                Log.i("douGame", answer);
            }
        };
        // parseInt throws NumberFormatException if dk_orient is absent or not a number, and
        // valueOf needs dk_game_category to match a GameCategory name exactly.
        DkPlatformSettings settings = new DkPlatformSettings(
                PhoneInfoUtil.getSetting(this, "dk_appid"),
                PhoneInfoUtil.getSetting(this, "dk_appkey"),
                PhoneInfoUtil.getGameVersion(this),
                Integer.parseInt(PhoneInfoUtil.getSetting(this, "dk_orient")),
                DkPlatformSettings.GameCategory.valueOf(PhoneInfoUtil.getSetting(this, "dk_game_category")));
        // The logging callback serves both as the session-failed listener and as the init
        // callback, so both kinds of answer reach the log under the "douGame" tag.
        PlatformCore.getInstance().setSessionFailedCallback(logAnswer);
        PlatformCore.getInstance().initStatistics(getApplication());
        PlatformCore.getInstance().init(this, settings, logAnswer);
    }
}
