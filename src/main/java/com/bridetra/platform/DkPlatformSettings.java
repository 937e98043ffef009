/*
 * Immutable bundle of the settings the game passes at init; GameCategory maps each kind of game to
 * the text code it carries.
 */
package com.bridetra.platform;

/**
 * What the game hands to init: its app id and key, version name, screen orient (0 portrait) and
 * game category.
 */
public class DkPlatformSettings {

    /**
     * ONLINE_GAME gives "0" and SINGLE_GAME gives "1" through getValue.
     */
    public enum GameCategory {
        ONLINE_GAME("0"), SINGLE_GAME("1");

        private final String value;

        GameCategory(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * All fields are set once in the constructor and never change; no argument is checked, so a
     * null passed in comes back out of the getter.
     */
    private final String appid;
    private final String appkey;
    private final String mVersionName;
    private final int orient;
    private final GameCategory gameCategory;

    public DkPlatformSettings(String appid, String appkey, String versionName, int orient,
                              GameCategory gameCategory) {
        this.appid = appid;
        this.appkey = appkey;
        this.mVersionName = versionName;
        this.orient = orient;
        this.gameCategory = gameCategory;
    }

    public String getAppid() {
        return appid;
    }

    public String getAppkey() {
        return appkey;
    }

    public String getmVersionName() {
        return mVersionName;
    }

    public int getOrient() {
        return orient;
    }

    public GameCategory getGameCategory() {
        return gameCategory;
    }
}
