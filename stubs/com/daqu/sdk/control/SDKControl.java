// Stand-in for the billing and sign-in SDK, whose jar a Unity build brings. Its settings and client
// fields are plain values that only the example or a test sets.
package com.daqu.sdk.control;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.daqu.sdk.control.data.ClientUser;
import com.daqu.sdk.control.data.ConfigEntity;
import com.daqu.sdk.control.data.PopupEntity;

import java.util.HashMap;
import java.util.Map;

public class SDKControl {
	public static final int SUCCESS = 0, FAIL = 1, CANCEL = 2;
	/** The answer to the next payment only: unpaid unless a test sets it. */
	public static int nextResult = FAIL;
	public static int defaultSdkId;
	public static ConfigEntity config = new ConfigEntity();
	public static Map<Integer, PopupEntity> popups = new HashMap<>();
	public static ClientUser client = new ClientUser();
	private static ISDKResultCallBack callBack;

	public static void init(Activity activity, ISDKResultCallBack resultCallBack) {
		try {
			client.appVersion = activity.getPackageManager()
					.getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		callBack = resultCallBack;
		callBack.doConfigSuccess();
	}

	public static void sdkLogin(int channel, ISDKLoginCallBack loginCallBack) {
		Log.i("SDK", "login, channel " + channel);
		loginCallBack.result(SUCCESS, client, null);
	}

	public static int getNetOperator(Activity activity) {
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		switch (String.valueOf(tm.getSimOperator())) {
			case "46000": case "46002": case "46007": return 1;
			case "46001": case "46006": return 2;
			case "46003": case "46005": case "46011": return 3;
			default: return 0;
		}
	}

	public static void pay(String code, String extra) {
		pay(0, code, extra);
	}

	public static void pay(int type, String code, String extra) {
		Log.i("SDK", "pay " + code);
		int result = nextResult;
		nextResult = FAIL;
		if (result == SUCCESS)
			callBack.doSuccess(code);
		else if (result == CANCEL)
			callBack.doCancel(code);
		else
			callBack.doFail(code, "Payment failed");
	}

	public static int getDefaultSdkId() { return defaultSdkId; }
	public static ConfigEntity getConfigEntity() { return config; }
	public static PopupEntity getPopupEntity(int id) { return popups.get(id); }
	public static ClientUser getClient() { return client; }
}
