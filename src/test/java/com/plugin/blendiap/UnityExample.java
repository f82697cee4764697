/*
 * Runs the plug-in end to end as a Unity game would, printing every log line and return value for
 * reading without asserting anything. The stub SDK is set up before the activity is built, because
 * init runs at creation. Each bridge call is then made once, and the main looper is idled last so
 * that work queued on the main thread runs before the test ends.
 */
package com.plugin.blendiap;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.daqu.sdk.control.SDKControl;
import com.daqu.sdk.control.data.PopupEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Does the Unity game's part: launches the plug-in and calls it as the game's scripts would. */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
	@Test
	public void run() {
		// Streaming ShadowLog to standard output prints each SDK and Unity log line as it is
		// written.
		ShadowLog.stream = System.out;
		SDKControl.defaultSdkId = 3;
		SDKControl.client.appId = "300";
		SDKControl.client.projectId = 5;
		SDKControl.client.localProvinceId = 12;
		SDKControl.client.localCityId = 7;
		// Popup 7 makes RevivePayList return 120-121 instead of its fallback.
		SDKControl.popups.put(7, new PopupEntity("120-121"));
		Robolectric.buildActivity(MainActivity.class).setup();
		BlendIAP iap = BlendIAP.Instance();
		// Payment results are then sent to Unity's OnPayResult method as code|status.
		iap.setPayBackMethod("OnPayResult");
		iap.login();
		iap.showToast("0");
		System.out.println("getOrderType: " + iap.getOrderType());
		iap.order("8");
		iap.order("3", "WeChat");
		System.out.println("GetDefaultID: " + iap.GetDefaultID() + ", IsQuickPay: " + iap.IsQuickPay()
				+ ", IsGetButton: " + iap.IsGetButton() + ", getExitType: " + iap.getExitType());
		System.out.println("getUserInfo: " + iap.getUserInfo());
		System.out.println("getProvince: " + iap.getProvince());
		System.out.println("getChannel: " + iap.getChannel());
		System.out.println("RevivePayList: " + iap.RevivePayList());
		System.out.println("encryptPack: " + iap.encryptPack());
		System.out.println("exitGameUseChannel: " + iap.exitGameUseChannel());
		iap.exitGame();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
