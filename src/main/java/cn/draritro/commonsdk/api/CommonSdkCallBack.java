package cn.draritro.commonsdk.api;

/**
 * The game's listener for login and charge results, each as JSON text with its status code.
 */
public interface CommonSdkCallBack {
    void loginOnFinish(String result, int statusCode);

    void chargeOnFinish(String result, int statusCode);
}
