/*
 * Checks ZnlSdkManger's device and app readings under Robolectric: the phone-info JSON and its
 * reuse, the operator value taken from the SIM, resource lookup by name, the fade animation, and
 * the empty answers given when a permission is withdrawn. Device values are set on Robolectric
 * shadows of the telephony and wifi services before they are read.
 */
package com.raldanex.znlGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import org.cocos2dx.douGame.R;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZnlSdkMangerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private TelephonyManager telephony() {
        return (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Test
    public void phoneInfoHoldsEveryKeyFromTheDeviceAndTheAppsSettings() throws Exception {
        TelephonyManager telephony = telephony();
        // The device id and network type are fixed on the shadow so the JSON can be compared to
        // known values.
        shadowOf(telephony).setDeviceId("860000000000001");
        shadowOf(telephony).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        ZnlSdkManger manager = new ZnlSdkManger();
        JSONObject info = manager.getPhoneInfoJson(app);
        assertEquals("860000000000001", info.getString("imei"));
        assertEquals(TelephonyManager.NETWORK_TYPE_LTE, info.getInt("networkType"));
        assertEquals(Build.MODEL, info.getString("model"));
        assertEquals("org.cocos2dx.douGame", info.getString("package_name"));
        assertEquals(manager.getMacAddress(app), info.getString("mac"));
        assertEquals(14, info.getInt("plat_id"));
        // Settings from string resources come back typed: numbers as ints and flags as the strings
        // "true" and "false".
        assertEquals(1, info.get("packageInfo"));
        assertEquals(1, info.get("localVersion"));
        assertEquals(1, info.get("logoId"));
        assertEquals("true", info.get("isOpenCharge"));
        assertEquals("true", info.get("isShowLogo"));
        assertEquals("false", info.get("autoLoginDebug"));
        // These keys only need to exist; their values are not checked.
        for (String key : new String[] {"location", "operators", "package_size"}) {
            assertTrue(key, info.has(key));
        }
        // A second call on the same manager returns the very same object, so values read once are
        // kept.
        assertSame(info, manager.getPhoneInfoJson(app));
    }

    @Test
    public void operatorsFollowTheSimsMobileNetworkCode() throws Exception {
        // Each pair is a SIM operator code and its expected operators value: 46000 and 46002 give
        // 1, 46001 gives 2, 46003 gives 3, and 31026 gives 4.
        String[][] codes = {{"46000", "1"}, {"46002", "1"}, {"46001", "2"}, {"46003", "3"}, {"31026", "4"}};
        for (String[] code : codes) {
            shadowOf(telephony()).setSimOperator(code[0]);
            // Each code gets a new manager, since one manager keeps its first JSON; the code
            // doubles as the failure message.
            assertEquals(code[0], Integer.parseInt(code[1]),
                    new ZnlSdkManger().getPhoneInfoJson(app).getInt("operators"));
        }
    }

    @Test
    public void resourceIdsByNameAreTheCommittedOnesAndZeroWhenUnknown() {
        ZnlSdkManger manager = ZnlSdkManger.getInstance();
        assertEquals(R.string.packageInfo, manager.getStringResourceId(app, "packageInfo"));
        assertEquals(R.string.znl_logoId, manager.getStringResourceId(app, "znl_logoId"));
        // A name with no resource of that type resolves to 0 rather than throwing.
        assertEquals(0, manager.getLayoutResourceId(app, "znl_update"));
        assertEquals(0, manager.getIdResourceId(app, "no_such_id"));
    }

    @Test
    public void imageViewFadesForThreeSecondsReversingWithTheRepeatCount() {
        ImageView image = new ImageView(app);
        // The duration is 3000 ms for any count, and the count is passed on as the repeat count.
        ZnlSdkManger.getInstance().showImageViewAnimation(image, 2);
        Animation fade = image.getAnimation();
        assertTrue(fade instanceof AlphaAnimation);
        assertEquals(3000, fade.getDuration());
        assertEquals(2, fade.getRepeatCount());
        assertEquals(Animation.REVERSE, fade.getRepeatMode());
    }

    @Test
    public void deviceAnswersAreEmptyWhereTheDeviceRefuses() {
        ZnlSdkManger manager = ZnlSdkManger.getInstance();
        shadowOf(telephony()).setDeviceId("860000000000002");
        assertEquals("860000000000002", manager.getImeiCode(app));
        shadowOf(telephony()).setReadPhoneStatePermission(false);
        // Without READ_PHONE_STATE the IMEI reads as an empty string, and so does the mac without
        // ACCESS_WIFI_STATE.
        assertEquals("", manager.getImeiCode(app));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setAccessWifiStatePermission(false);
        assertEquals("", manager.getMacAddress(app));
        assertEquals(Build.MODEL, manager.getPhoneType());
    }
}
