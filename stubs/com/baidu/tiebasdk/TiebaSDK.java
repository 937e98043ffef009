// Stand-in for the Tieba SDK (a sign-in service, not rebuilt here): it keeps what it was given,
// so a run can see it.
package com.baidu.tiebasdk;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TiebaSDK {

    public static Application application;
    public static String from;
    /** One entry a syncLogin: account name, BDUSS, token and uid. */
    public static final List<List<String>> syncedLogins = new ArrayList<List<String>>();

    public static void init(Application app) {
        application = app;
    }

    public static void setFrom(String value) {
        from = value;
    }

    public static void syncLogin(String accountName, String bduss, String accessToken, String uid,
                                 Context context) {
        syncedLogins.add(Arrays.asList(accountName, bduss, accessToken, uid));
    }
}
