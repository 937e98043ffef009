/*
 * Fixed integer ids, one per distribution channel, kept as plain public int constants rather than
 * an enum, so any int can be passed where these are expected and nothing checks that it is one of
 * them. Values run from 0 to 95 with no repeats. No constant takes 7, and 90 belongs to AnQu near
 * the top, which is why the run later jumps from 89 to 91. Each is a compile-time constant, so
 * callers compile the number in and must be rebuilt when a value changes. The matching version
 * strings live in CommonsdkVersionName under the same name prefix.
 */
package cn.draritro.commonsdk.entry;

public class CommonSdkChanleId {
	/** 开开心自己 **/
	public static final int KKK = 0;
	/** 百度91 **/
	public static final int BAIDU91 = 1;
	/** 豌豆荚 **/
    public static final int WANDOUJIA = 2;
    /** 360 **/
    public static final int QIHU360 = 3;
    /** 3G **/
    public static final int GAME3G = 4;
    /** 安趣 **/
    public static final int AnQu = 90;
    /** 安帆 **/
    public static final int ANFAN = 5;
    /** 当乐 **/
    public static final int DANGLE = 6;
    /** 华为 **/
    public static final int HUAWEI = 8;
    /** 金立 **/
    public static final int JINLI = 9;
    /** 凯诺 **/
    public static final int KENO = 10;
    /** 小米 **/
    public static final int XIAOMI = 11;
    /** oppo **/
    public static final int OPPO = 12;
    /** UC **/
    public static final int UC = 13;
    /** 百度 **/
    public static final int BAIDU = 14;
    /** 联想 **/
    public static final int LENOVO = 15;
    /** 华数 **/
    public static final int UNION = 16;
    /** htc **/
    public static final int HTC = 17;
    /**
     * Id 18; its version string is SYZJ_VersionName in CommonsdkVersionName.
     */
    public static final int SYZJ = 18;
    /** 安智 **/
    public static final int ANZHI = 19;
    /** 腾讯 **/
    public static final int TENGXUN = 20;
    /** 魔锅 **/
    public static final int MOGOO = 21;
    /** vivo **/
    public static final int VIVO = 22;
    /** 迅雷 **/
    public static final int XUNLEI = 23;
    /** 游乐 **/
    public static final int YOULE = 24;
    /** 有米 **/
    public static final int YOUMI = 25;
    /** 悠悠玩 **/
    public static final int YYWAN = 26;
    /** 联通官商 **/
    public static final int GS = 27;
    /** dd乐 **/
    public static final int DDLE = 28;
    /** 应用汇 **/
    public static final int YWAN = 29;
    /** 天玩 **/
    public static final int TianWan = 30;
    /** 畅游吧 **/
    public static final int CHANYOU = 31;
    /** 魅族 **/
    public static final int MEIZU = 32;
    /**搖玩騰訊 **/
    public static final int YAOWAN_TENGXUN = 33;
    /** ***UU村 **/
    public static final int UUCUN = 34;
    /** 知点 **/
    public static final int ZHIDIAN = 35;
    /** 百娜 **/
    public static final int BAINA = 36;
    /** 泛月 **/
    public static final int FANYUE = 37;
    /** 酷派 **/
    public static final int COOLPAD = 38;
    /** 亿果 **/
    public static final int YIGUO = 39;
    /** Case **/
    public static final int CASE7 = 40;
    /** 卓动 **/
    public static final int ZHUODONG = 41;
    /** 悦玩会 **/
    public static final int YYHUI = 42;
    /** 吉丰**/
    public static final int JIFENG = 43;
    /**
     * Id 44, paired with ANJUBAO_VersionName.
     */
    public static final int ANJUBAO = 44;
    /** 斗斗**/
    public static final int DOUDOU = 45;
    /** 乐玩**/
    public static final int LEWAN = 46;
    /** 泛月多玩**/
    public static final int FANYUEDUOWAN = 47;
    /** 陌陌**/
    public static final int MOMO = 48;
    /** 欢流**/
    public static final int HUANLIU = 49;
    /** 360魔谷**/
    public static final int MOGOO360 = 50;
    /**  4399**/
    public static final int SDK4399 = 51;
    /**  优酷**/
    public static final int YOUKU = 52;
    /**
     * Ids 53 and 54 pair with XMW_VersionName and YOUZISDK_VersionName.
     */
    public static final int XMW = 53;
    public static final int YOUZISDK = 54;
    /**  65**/
    public static final int SDK65 = 55;
    /**
     * Its version string is spelled YOULONG_VersionName, so matching the two names needs a
     * case-insensitive search.
     */
    public static final int YouLong = 56;
    /**
     * Id 57, paired with PPS_VersionName.
     */
    public static final int PPS = 57;
    /**  酷狗.**/
    public static final int KUGOU = 58;
    /**
     * CommonsdkVersionName declares a String constant with this exact name, TENG3k, and no suffix;
     * the two hold different types.
     */
    public static final int TENG3k = 59;
    /**
     * Id 60, paired with QTLD_VersionName.
     */
    public static final int QTLD = 60;
    /**  ios pp**/
    public static final int IOS_PP = 61;
  /**  IOS_快用**/
    public static final int IOS_KY = 62;
    /**
     * Id 63; none of the IOS_ ids from 61 to 70 has a constant in CommonsdkVersionName.
     */
    public static final int IOS_TBT= 63;
    /**  IOS_iTools**/
    public static final int IOS_iTools= 64;
    /**  ios 爱思助手 **/
    public static final int IOS_AISI = 65;
    /**  ios 小翼 **/
    public static final int IOS_XY = 66;
    /**  ios 海马苹果助手 **/
    public static final int IOS_HAIMA = 67;
    /**  ios 海马苹果助手 **/
    public static final int IOS_HAIMA_NEW= 68;
    /**  ios 爱苹YY **/
    public static final int IOS_I_IPHONE= 69;
    /**  ios 富加 **/
    public static final int IOS_FUJIA = 70;
    /**  草花网 **/
    public static final int CAOHUA= 71;
    /**  林游 **/
    public static final int LinYouYJ= 72;
    /** 计盟科技**/
    public static final int JDKJ = 73;
    /**
     * Id 74 sits between LinYouYJ (72) and LinYou (75), which share a comment but are distinct
     * ids.
     */
    public static final int IOS_KKK_SOTRE = 74;
    /** 林游 **/
    public static final int LinYou= 75;
    /**搜狗游戏**/
    public static final int SoGou = 76;
    /** 第一区ab区**/
    public static final int DIYIQU_AB = 77;
    /** 掌阅**/
    public static final int ZHANGYUE = 78;
    /** 新浪微游戏**/
    public static final int SINA = 79;
    /**37游戏**/
    public static final int GAME_37 = 80;
    /**今日头条**/
    public static final int JRTT = 81;
    /** 伊玩**/
    public static final int EWan = 82;
    /**卓易玩 **/
    public static final int ZhuoYi = 83;
    /**魔灵游戏 **/
    public static final int MZYW = 84;
    /** 360基于sdk收集用户社交数据接入需求**/
    public static final int M360_SOCIAL_DATA = 85;
    /** 草花网_MSDK**/
    public static final int CAOHUA_MSDK= 86;
    /**
     * Id 87; its version string is CC_SDK_versionName, with a lower-case v.
     */
    public static final int CC_SDK= 87;
    /**炮椒游戏 **/
    public static final int PaoJiao = 88;
    /**
     * Id 89, paired with ShouYouBang_versionName.
     */
    public static final int ShouYouBang= 89;
    /**07073**/
    public static final int SDK_07073 = 91;
    /**猎豹**/
    public static final int LieBao = 92;
    /**快用**/
    public static final int KuaiYong = 93;
    /**渡完**/
    public static final int DuWan = 94;
    /**考拍**/
    public static final int KaoPu = 95;
}
