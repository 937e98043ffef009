/*
 * Singleton helper that looks up this app's resources by name, fades image views, builds a device
 * and package profile as JSON, and runs the system ping command. getPhoneInfoJson draws on
 * getImeiCode, getPhoneType, getMacAddress and the name-based string lookups, then caches its
 * result on the shared instance. After the first non-null result, later calls return that same
 * object whatever context they pass. The lookup and device getters catch their own exceptions and
 * fall back to zero, empty or partial results, while pingInfo lets its exceptions reach the
 * caller.
 */
package com.raldanex.znlGame;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import cn.draritro.commonsdk.CommonSdkManger;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;

import org.json.JSONObject;

public class ZnlSdkManger {
	/**
	 * Created on the first getInstance call and reused by every call after it, which also lets the
	 * cached profile below outlive any one caller.
	 */
	private static ZnlSdkManger _instance = null;

	
	
	public ZnlSdkManger(){
		phoneInfoJson = null;
	}
	
	public static ZnlSdkManger getInstance() {
		if (_instance == null) {
			_instance = new ZnlSdkManger();
		}
		return _instance;
	}

	public void share() {
	}

	/**
	 * Alpha runs from fully opaque to transparent over 3000 ms, and REVERSE makes each repeat run
	 * backwards. For example, repeatCount 1 fades out, fades back in, and ends visible after 6
	 * seconds.
	 */
	public void showImageViewAnimation(ImageView imageView, int repeatCount) {
		AlphaAnimation fade = new AlphaAnimation(1f, 0);
		fade.setDuration(3000);
		fade.setRepeatCount(repeatCount);
		fade.setRepeatMode(Animation.REVERSE);

		fade.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation arg0) {
			}

			public void onAnimationRepeat(Animation arg0) {
			}

			public void onAnimationStart(Animation arg0) {
			}
		});

		imageView.startAnimation(fade);
	}

	/**
	 * Resolves the id through the target package's own Resources. getIdentifier returns 0 when no
	 * resource matches, and both catch branches also fall through to 0, so callers cannot tell a
	 * missing resource from a failed lookup.
	 */
	private int getResourceId(Context context,String name, String defType, String defPackage) {
		PackageManager packageManager = context.getPackageManager(); 
		Resources resources;
		try {
			resources = packageManager.getResourcesForApplication(defPackage);
			return resources.getIdentifier(name, defType, defPackage);
		} catch (PackageManager.NameNotFoundException e) {
			System.err.println("获取不到");
		}catch(Exception ex){
		System.err.println(ex.getMessage()+"");
		}
		return 0;
	}

	public int getLayoutResourceId(Context context,String name) {
        return getResourceId(context,name, "layout", context.getPackageName());
	}

	public int getStringResourceId(Context context,String name) {
		return getResourceId(context,name, "string", context.getPackageName());
	}

	public int getStyleResourceId(Context context,String name) {
		return getResourceId(context,name, "style", context.getPackageName());
	}

	public int getIdResourceId(Context context,String name) {
		return getResourceId(context,name, "id", context.getPackageName());
	}

	public int getDrawableResourceId(Context context,String name) {
		return getResourceId(context,name, "drawable", context.getPackageName());
	}

	/**
	 * Cache filled by getPhoneInfoJson and never cleared.
	 */
	private JSONObject phoneInfoJson = null;
	public JSONObject getPhoneInfoJson(Context context) {
		// A null result is not served from the cache. If an exception strikes before the JSON
		// object is created, the next call starts the whole collection again.
		if (phoneInfoJson != null) {
			return phoneInfoJson;
		}
		JSONObject json = null;
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);

			String imei = this.getImeiCode(context);

			int networkType = telephonyManager.getNetworkType();

			String model = this.getPhoneType();

			String location = "未知位置";
			// getCellLocation is called twice, so the value checked and the value stored come from
			// separate queries.
			if (telephonyManager.getCellLocation() != null) {
				location = telephonyManager.getCellLocation().toString();
			}

			String package_name = context.getPackageName();

			String mac = this.getMacAddress(context);

			// 运营商 1代表移动 2代表联通 3代表电信 4代表未知
			int operators = 4;

			// SIM卡运营商代码 (MCC+MNC)
			String subscriberId = telephonyManager.getSimOperator();

			// Traced: "46002" gives 1, "46003" gives 3, and any other non-null code leaves the
			// default 4.
			if (subscriberId == null) {
				operators = 4;
			} else if (subscriberId.equals("46000")
					|| subscriberId.equals("46002")) {
				operators = 1;
			} else if (subscriberId.equals("46001")) {
				operators = 2;
			} else if (subscriberId.equals("46003")) {
				operators = 3;
			}

			json = new JSONObject();
			json.put("imei", imei);
			json.put("location", location);
			json.put("operators", operators);
			json.put("networkType", networkType);
			json.put("model", model);
			json.put("package_name", package_name);
			json.put("mac", mac);
			int plat_id = CommonSdkManger.getInstance().getPlatformChanleId(context);
			json.put("plat_id", plat_id);
			// "packageInfo": 渠道包信息, "localVersion": 本地版本号
			int packageInfoResId =  ZnlSdkManger.getInstance().getStringResourceId(context,"packageInfo");
			// A missing resource gives id 0, and getString(0) throws. The outer catch then takes
			// over, and the JSON already built is cached holding only the keys put so far.
			String resPackageInfo = context.getString(packageInfoResId);
			// Integer.parseInt needs plain integer text here. Anything else throws
			// NumberFormatException and cuts the profile short in the same way.
			json.put("packageInfo", Integer.parseInt(resPackageInfo));
			
			int localVersionResId =  ZnlSdkManger.getInstance().getStringResourceId(context,"localVersion");
			String resLocalVersion = context.getString(localVersionResId);
			json.put("localVersion", Integer.parseInt(resLocalVersion));
			
			
			int isOpenChargeResId =  getStringResourceId(context, "isOpenCharge");
			String isOpenCharge = context.getString(isOpenChargeResId);
			json.put("isOpenCharge", isOpenCharge);
			
			int logoIdResId =  getStringResourceId(context, "znl_logoId");
			String logoIdRes = context.getString(logoIdResId);
			json.put("logoId", Integer.parseInt(logoIdRes));
			
			int isShowLogoResId =  getStringResourceId(context, "znl_isShowLogo");
			String isShowLogoRes = context.getString(isShowLogoResId);
			json.put("isShowLogo", isShowLogoRes);
			
			int autoLoginDebugResId =  getStringResourceId(context, "znl_autoLoginDebug");
			String autoLoginDebugRes = context.getString(autoLoginDebugResId);
			json.put("autoLoginDebug", autoLoginDebugRes);

			int packageSize = 0;
			try {
				PackageManager pm = context.getPackageManager();
				String pkn = context.getPackageName();
				PackageInfo pi = pm.getPackageInfo(pkn, 0);
				String filePackageName = pi.packageName;
				// Scans the installed applications for this package's own entry to find its APK
				// path, then reads the file length in bytes. Any failure here is swallowed,
				// leaving package_size at 0 without losing the keys already stored.
				int flags = PackageManager.GET_UNINSTALLED_PACKAGES;
				List<ApplicationInfo> packages = pm.getInstalledApplications(flags);
				for (int i = 0; i < packages.size(); i++) {
					ApplicationInfo pInfo = packages.get(i);
					if (pInfo.packageName.equals(filePackageName)) {
						filePackageName = pInfo.publicSourceDir;
						File apkFile = new File(filePackageName);
						long size = apkFile.length();
						packageSize = (int) size;
						break;
					}
				}
			} catch (Exception e) {

			}

			json.put("package_size", packageSize);

		} catch (Exception ex) {
            Log.e("game",ex.getMessage());
		}

		// Stores whatever was built, including a partial object, so every later call returns it
		// unchanged.
		phoneInfoJson = json;

		return json;
	}

	public String getImeiCode(Context context) {
		String deviceId = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// An exception leaves the empty string, but whatever getDeviceId returns, null
			// included, is passed back as is.
			deviceId = telephonyManager.getDeviceId();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return deviceId;
	}

	public String getMacAddress(Context context) {
		String macAddress = "";
		try {
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			// Also returns the empty string if the service lookup or the call throws.
			macAddress = info.getMacAddress();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return macAddress;
	}

	public String getPhoneType() {
		String model = "";
		try {
			model = android.os.Build.MODEL;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return model;
	}
	
	/**   
	 * 执行ping命令，返回命令的全部输出（每行以\r\n结尾）
	 *   
	 * @param pingTime  
	 *              测试次数       
	 * @param serverAddress  
	 *            ping地址或IP   
	 *@return  
	 *         命令输出，没有输出时为空字符串   
	 */
	public String pingInfo(int pingTime, String serverAddress) throws Exception
	{
		String line = "";
		Runtime r = Runtime.getRuntime();
		
		// Passing an argument array rather than one command string avoids shell parsing. The "--"
		// makes serverAddress be read as the target even if it starts with a dash.
		String[] cmd = { "/system/bin/ping", "-c", String.valueOf(pingTime), "--", serverAddress };
		Process p = r.exec(cmd);
		try
		{
			// Blocks until ping exits, which takes about pingTime rounds, before any output is
			// read.
			p.waitFor();
			
			String info = "";
			
			BufferedReader buf = new BufferedReader(new InputStreamReader(p.getInputStream()));
			
			while ((line = buf.readLine()) != null)
			{
				// Each line gains a CRLF ending, so two output lines come back as "a\r\nb\r\n".
				info += line + "\r\n";
			}
			return info;
		}
		finally
		{
			// destroy also closes the process's streams, the reader's among them
			p.destroy();
		}
	}
}
