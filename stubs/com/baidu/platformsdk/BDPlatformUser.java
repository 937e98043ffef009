// Stand-in for the Baidu platform SDK's user (a sign-in service, not rebuilt here): it only
// carries the account fields that PlatformCore reads.
package com.baidu.platformsdk;

public class BDPlatformUser {

    public enum UserType {
        Baidu, _91, Bridetra
    }

    private final String uid;
    private final UserType userType;
    private final boolean guest;
    private final String baiduAccountName;
    private final String baiduBDUSS;
    private final String baiduOAuthAccessToken;
    private final String baiduOAuthUid;

    public BDPlatformUser(String uid, UserType userType, boolean guest, String baiduAccountName,
                          String baiduBDUSS, String baiduOAuthAccessToken, String baiduOAuthUid) {
        this.uid = uid;
        this.userType = userType;
        this.guest = guest;
        this.baiduAccountName = baiduAccountName;
        this.baiduBDUSS = baiduBDUSS;
        this.baiduOAuthAccessToken = baiduOAuthAccessToken;
        this.baiduOAuthUid = baiduOAuthUid;
    }

    public String getUid() {
        return uid;
    }

    public UserType getUserType() {
        return userType;
    }

    public boolean isGuest() {
        return guest;
    }

    public String getBaiduAccountName() {
        return baiduAccountName;
    }

    public String getBaiduBDUSS() {
        return baiduBDUSS;
    }

    public String getBaiduOAuthAccessToken() {
        return baiduOAuthAccessToken;
    }

    public String getBaiduOAuthUid() {
        return baiduOAuthUid;
    }
}
