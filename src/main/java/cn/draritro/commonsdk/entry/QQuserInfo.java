/*
 * Public mutable holder for one account's login credentials and tokens.
 */
package cn.draritro.commonsdk.entry;

public class QQuserInfo {
	/** qq账号的id **/
	public String uid;
	/** qq账号的 pkey **/
	public String pkey;
	public String openid;
	/**
	 * Starts as an empty string, while the other fields start null.
	 */
	public String payToken = "";
	public String pf;
	public String accessToken;

}
