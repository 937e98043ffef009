/*
 * Version strings for each channel's integrated SDK, kept as public String constants whose name
 * prefix mostly matches the channel id constant in CommonSdkChanleId, for example XIAOMI and
 * XIAOMI_VersionName. The strings follow no single format. Most are dot-separated numbers of two
 * to four parts, but some carry letters or underscores, such as 3.0.5.b or 1.0.3_112, so compare
 * them as text rather than parsing or ordering them as numbers. The suffix is spelled
 * _VersionName, _versionName or VERSIONNAME, and some prefixes differ from the id name. Find an
 * entry by reading the list, not by building its name.
 */
package cn.draritro.commonsdk.entry;

public class CommonsdkVersionName {
	/** 开开心自己 */
	public static final String KKK_VersionName = "3.3";
	/** 豌豆荚 */
	public static final String WANDOUJIA_VersionName = "4.0.2";
	/** 360 */
	public static final String QIHU360_VersionName = "1.1.8";
	/** 3G */
	public static final String GAME3G_VersionName = "5.2.4";
	/** 百度91 */
	public static final String BAIDU91_VersionName = "3.2.6.3";
	/**
	 * Pairs with SYZJ (18) in CommonSdkChanleId.
	 */
	public static final String SYZJ_VersionName = "2.4";
	/** 当乐 */
	public static final String DANGLE_VersionName = "3.0.6";
	/** 安帆 */
	public static final String ANFAN_VersionName = "2.4.1";
	/** 华为 */
	public static final String HUAWEI_VersionName = "1.6.3.53";
	/** 金立 */
	public static final String JINLI_VersionName = "3.0.5.b";
	/** 凯诺 */
	public static final String KENO_VersionName = "3.3";
	/** 安趣 */
	public static final String AnQu_versionName = "2.0";
	/** 安智 */
	public static final String ANZHI_VersionName = "3.5";
	/** 腾讯 */
	public static final String TENGXUN_VersionName = "2.4.1";
	/** 小米 **/
	public static final String XIAOMI_VersionName = "4.3.90";
	/** oppo **/
	public static final String OPPO_VersionName = "1.7.4";
	/** UC **/
	public static final String UC_VersionName = "3.5.3.1";
	/** 百度 **/
	public static final String BAIDU_VersionName = "3.3.1";
	/** 联想 **/
	public static final String LENOVO_VersionName = "2.4.2.1";
	/** 华数 **/
	public static final String UNION_VersionName = "2.1.1";
	/** htc **/
	public static final String HTC_VersionName = "5.00.0008";
	/** 魔锅 **/
	public static final String MOGOO_VersionName = "7.0";
	/** vivo **/
	public static final String VIVO_VersionName = "3.1.3";
	/** 迅雷 **/
	public static final String XUNLEI_VersionName = "2.0.4";
	/** 360魔谷 **/
	public static final String MOGU360_VersionName = "3.1";
	/** 游乐 **/
	public static final String YOULE_VersionName = "1.1";
	/** 有米 **/
	public static final String YOUMI_VersionName = "3.53";
	/** 悠悠玩 **/
	public static final String YYWAN_VersionName = "3.09";
	/** DDLE **/
	public static final String DDLE_VersionName = "1.0.19";
	/** GS **/
	public static final String GS_VersionName = "1.0.19";
	/** 应用汇 **/
	public static final String YWAN_VersionName = "2.3";
	/** 天玩 **/
	public static final String TianWan_VersionName = "1.0.5";
	/** 畅游吧 **/
	public static final String CHANYOU_VersionName = "1.4";
	/** 魅族 **/
	public static final String MEIZU_VersionName = "2.2";

	/** 搖玩騰訊**/
	public static final String YAOWAN_TENGXUN_VersionName = "2.5.4.a";
	/** ***uucun**/
	public static final String UUCUN_VersionName = "3.1.2";
	/** 知点**/
	public static final String ZHIDIAN_VersionName = "2.0.1";
	/** 百娜游戏**/
	public static final String BAINA_VersionName = "2.3.2";
	/** 泛月**/
	public static final String FANYUE_VersionName = "2.0";
	/** 乐玩**/
	public static final String LEWAN_VersionName = "3.3";
	/** 酷派**/
	public static final String COOLPAD_VersionName = "1.2.1";

	/**
	 * From here down to SDK4399, each prefix matches its CommonSdkChanleId name exactly; CASE7,
	 * for example, is id 40.
	 */
	public static final String CASE7_VersionName = "1.1.0";
	public static final String ZHUODONG_VersionName = "2.1.10.3";
	public static final String YIGUO_VersionName = "3.11";
	public static final String YYHUI_VersionName = "4.0.3";
	public static final String CAOHUA_VersionName = "2.3.1";
	/**
	 * Shares the value 2.5.4.a with YAOWAN_TENGXUN_VersionName; equal values here are separate
	 * constants, not links between channels.
	 */
	public static final String CAOHUA_MSDK_VersionName = "2.5.4.a";
	public static final String JIFENG_VersionName = "4.0";
	public static final String ANJUBAO_VersionName = "1.2";
	public static final String DOUDOU_VersionName = "1.0.0.1";
	public static final String FANYUEDUOWAN_VersionName = "2.0";
	public static final String MOMO_VersionName = "4.8.3";
	public static final String HUANLIU_VersionName = "2.0";
	public static final String SDK4399_VersionName = "2.4.2.1";

	/**
	 * YOULONG and Sina in this group differ in case from the ids YouLong and SINA.
	 */
	public static final String YOUKU_VersionName = "2.2";
	public static final String XMW_VersionName = "2.2.4";
	public static final String YOUZISDK_VersionName = "1.5.3";
	public static final String SDK65_VersionName = "1.6.1";
	public static final String YOULONG_VersionName = "1.1";
	public static final String LinYou_VersionName = "1.0";
	public static final String PPS_VersionName = "3.6.4";
	/**
	 * Named exactly like the int id TENG3k in CommonSdkChanleId but holds a String, so code that
	 * imports both must qualify it with its class name.
	 */
	public static final String TENG3k = "2.0.6";
	public static final String LinYouYJ_VersionName = "1.9";
	public static final String QTLD_VersionName = "3.3";
	public static final String KUGOU_VersionName = "5.3.0";
	/**
	 * The underscore stays in the string, so splitting 1.0.3_112 on dots gives 1, 0 and 3_112.
	 */
	public static final String Sina_VersionName = "1.0.3_112";

	/** 计盟科技 **/
	public static final String JDKJ_VersionName = "1.3";
	/**
	 * ZhangYue, GAME37 and ZHUOYI in this group are spelled differently from the ids ZHANGYUE,
	 * GAME_37 and ZhuoYi.
	 */
	public static final String SoGou_VersionName = "1.4.30";
	public static final String DIYIQU_AB_VersionName = "3.2.75";
	public static final String ZhangYue_VersionName = "1.0";
	public static final String GAME37_VersionName = "2.1.1";
	public static final String JRTT_VersionName = "3.0.1";
	public static final String EWan_VersionName = "2.0.0";
	public static final String ZHUOYI_VersionName = "1.1.5";
	public static final String MZYW_VersionName = "2.02.1";
	/**
	 * Upper-case VERSIONNAME suffix, unlike its neighbours.
	 */
	public static final String M360_SOCIAL_DATA_VERSIONNAME = "1.0";
	public static final String PaoJiao_versionName = "2.6.6";
	/**
	 * Digits only with no dots, unlike the other entries.
	 */
	public static final String ShouYouBang_versionName = "20150812";
	/**  07073 **/

	public static final String SDK_07073_versionName = "4.1.0";
	/**  猎豹 **/

	public static final String LieBao_versionName = "4.0.2";
	/**  快用 **/

	public static final String KuaiYong_versionName = "2.2.1";
	/**  渡完 **/

	public static final String DuWan_versionName = "2.1.0";
	/**  考拍 **/

	public static final String KaoPu_versionName = "5.1.4";
	/**  CC **/

	public static final String CC_SDK_versionName = "1.2.0";

}
