/*
 * Drives BlendIAP under Robolectric through MainActivity, with stub SDK and Unity classes that log
 * each call, and reads those logs to check what reaches each side. Each test launches a new
 * activity, but the BlendIAP instance is shared, so reset restores the static channel and clears
 * the popups afterwards.
 */
package com.plugin.blendiap;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.daqu.sdk.control.SDKControl;
import com.daqu.sdk.control.data.PopupEntity;
import com.plugin.Channel.ChannelEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlendIAPTest {
	private MainActivity activity;
	private final BlendIAP iap = BlendIAP.Instance();

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		iap.setPayBackMethod("OnPay");
	}

	@After
	public void reset() {
		BlendIAP.ch = ChannelEnum.ydjd;
		SDKControl.popups.clear();
	}

	private void sim(String operator) {
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(operator);
	}

	/** Runs what the main thread has queued, then gives all logged since the last call, as "tag: msg" lines. */
	private String log() {
		// Running the queued main-thread work first means its logging and toasts are counted.
		shadowOf(Looper.getMainLooper()).idle();
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			text.append(item.tag).append(": ").append(item.msg).append('\n');
		ShadowLog.clear();
		return text.toString();
	}

	@Test
	public void orderReportsTheRequestedCodeAndItsResult() {
		// With SIM 46001, which the stub SDK reads as operator 2, order 8 reaches the SDK as pay
		// code 2. Unity still gets the requested code 8 with status 1, the stub's default failure,
		// joined by a bar.
		sim("46001");
		iap.order("8");
		String log = log();
		assertTrue(log.contains("SDK: pay 2\n"));
		assertTrue(log.contains("Unity: BlendIAP.OnPay: 8|1\n"));
		assertEquals("Payment failed", ShadowToast.getTextOfLatestToast());
		// nextResult lasts for one payment, so it is set before each order: success reports status
		// 0 and cancel reports status 2.
		SDKControl.nextResult = SDKControl.SUCCESS;
		iap.order("4");
		assertTrue(log().contains("BlendIAP.OnPay: 4|0"));
		SDKControl.nextResult = SDKControl.CANCEL;
		iap.order("3");
		assertTrue(log().contains("BlendIAP.OnPay: 3|2"));
		// Under operator 1 (46000), code 8 is still reported as 8, and it fails because nextResult
		// has fallen back to FAIL.
		sim("46000");
		iap.order("8");
		assertTrue(log().contains("BlendIAP.OnPay: 8|1"));
	}

	@Test
	public void orderWithWechatPaysOnlyForKnownModes() {
		for (String mode : new String[] {"default", "ChangeUI", "WeChat"}) {
			iap.order("3", mode);
			assertTrue(mode, log().contains("BlendIAP.OnPay: 3|1"));
		}
		// An unknown mode never reaches the SDK, so nothing tagged SDK is logged.
		iap.order("3", "Alipay");
		assertFalse(log().contains("SDK"));
	}

	@Test
	public void showToastShowsTheCopyrightTipUnlessOne() {
		iap.showToast("1");
		log();
		assertEquals(0, ShadowToast.shownToastCount());
		iap.showToast("0");
		log();
		assertEquals("Copyright: all rights reserved.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void orderTypeIsOneOnlyForXiaomiOnUnicom() {
		sim("46001");
		// 46001 is operator 2, which gives 1 only on the xiaomi channel; operator 3 (46003) gives
		// -1 again.
		assertEquals(-1, iap.getOrderType());
		BlendIAP.ch = ChannelEnum.xiaomi;
		assertEquals(1, iap.getOrderType());
		sim("46003");
		assertEquals(-1, iap.getOrderType());
	}

	@Test
	public void exitGameFollowsTheChannel() {
		// On the default ydjd channel, exit shows a dialog, and pressing its negative button must
		// leave the activity running.
		assertEquals(1, iap.exitGameUseChannel());
		iap.exitGame();
		log();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		log();
		assertFalse(dialog.isShowing() || activity.isFinishing());

		// kugou does not exit through the channel and does not finish the activity, whereas meizu
		// finishes it at once.
		BlendIAP.ch = ChannelEnum.kugou;
		assertEquals(0, iap.exitGameUseChannel());
		iap.exitGame();
		assertFalse(activity.isFinishing());

		BlendIAP.ch = ChannelEnum.meizu;
		iap.exitGame();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void revivePayListFallsBackWithoutPopupSeven() {
		// Without popup 7 the fallback 110-111 is returned; once popup 7 exists, its data is
		// returned as it stands.
		assertEquals("110-111", iap.RevivePayList());
		SDKControl.popups.put(7, new PopupEntity("120-121"));
		assertEquals("120-121", iap.RevivePayList());
	}

	@Test
	public void clientDataReachesUnity() {
		SDKControl.client.appId = "300";
		SDKControl.client.projectId = 5;
		SDKControl.client.localProvinceId = 12;
		SDKControl.client.localCityId = 7;
		// Province 12 gives "12/". User info joins appId, projectId, two zero fields, province,
		// city and the version 1.0 that init read from the package.
		assertEquals("12/", iap.getProvince());
		assertEquals("300|5|0|0|12|7|1.0", iap.getUserInfo());
	}

	@Test
	public void loginReachesTheSdk() {
		iap.login();
		String log = log();
		// Login goes out with the kugou channel id, and the stub's immediate success reaches
		// Unity.
		assertTrue(log.contains("SDK: login, channel " + ChannelEnum.kugou));
		assertTrue(log.contains("Unity: Login Success"));
	}
}
