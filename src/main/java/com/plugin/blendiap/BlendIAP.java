/*
 * Bridges Unity calls to a payment SDK through one shared instance. Unity calls order, and the
 * SDK's result reaches BlendIAPListener_order, which reports back to Unity. The two classes share
 * the static tempCode, which carries a rewritten pay code's original value across that round trip,
 * and payBackMethod, which names the Unity callback. The static ch and version fields fix the
 * per-channel exit, order-type and logo behaviour, and setActivity must run before any method that
 * uses activity.
 */
package com.plugin.blendiap;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.common.intermediate.Intermediate;
import com.daqu.sdk.control.ISDKLoginCallBack;
import com.daqu.sdk.control.SDKControl;
import com.daqu.sdk.control.data.ClientUser;
import com.plugin.Channel.ChannelEnum;
import com.plugin.Channel.FileReader;
import com.plugin.Channel.JsonTool;
import com.plugin.Channel.VersionEnum;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

public class BlendIAP {
	/**
	 * Compared in getOrderType, exitGame and exitGameUseChannel; with ydjd, exitGame shows the
	 * GameInterface exit dialog.
	 */
	public static int ch = ChannelEnum.ydjd;
	public static VersionEnum version = VersionEnum.sandi;
	
	/**
	 * Read by BlendIAPListener_order, which calls equals on it, so it must be set before any
	 * payment result arrives; a non-empty value replaces the listener's callback name.
	 */
	public static String payBackMethod;
	/**
	 * "-1" means no substitution is pending; otherwise it holds the pay code the caller asked for,
	 * which the listener reports in place of the one actually paid and then resets.
	 */
	static String tempCode = "-1";
	static BlendIAP _instance = null;
	
	String payKeys[];
	String payCodes[];
	
	private Activity activity;
	
	public BlendIAP()
	{
	
	}
	
	public static BlendIAP Instance()
	{
		if(_instance == null){
			_instance = new BlendIAP();
		}
		return _instance;
	}
	
	public void setActivity(Activity pActivity){
		activity=pActivity;
	}
	
	public void login(){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// The login result is only logged; nothing is passed back to Unity.
				SDKControl.sdkLogin(ChannelEnum.kugou, new ISDKLoginCallBack() {
					
					@Override
					public void result(int type, Object loginResult, String errorinfo) {
						Log.w("Unity", type == SDKControl.SUCCESS ? "Login Success" : "Login Failed : " + errorinfo);
					}
				});
			}
		});
	}
	
	public void showToast(final String showInfo){
		FileReader reader = FileReader.Instance(activity);
		String json = reader.getFromAssets("hlw_text.json");
		Map<String, String> texts = JsonTool.fromJson(json, Map.class);
		Log.w("Unity", "Toast:"+showInfo);
		activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// Any showInfo other than "1" shows the hlw_copyright_tip_1 text loaded from the
				// hlw_text.json asset.
				if(!showInfo.equals("1"))
					Toast.makeText(activity, texts.get("hlw_copyright_tip_1"), Toast.LENGTH_LONG).show();
			}
		});
	}
	
	public int getOrderType(){
		
		Log.w("Unity", "default SDK ID"+SDKControl.getDefaultSdkId());
		
		int nNet=SDKControl.getNetOperator(activity);
		// Only operator code 2 can yield 1, and only when ch is xiaomi; with ch at ydjd the result
		// is -1.
		if(nNet!=2)
			return -1;
		
		if(ch == ChannelEnum.xiaomi)
			return 1;
		else
			return -1;
	}
	
	public void order(String payCode)
	{
		int nNet=SDKControl.getNetOperator(activity);
		// With operator code 2, codes "4" and "8" are paid as "2"; e.g. order("8") pays "2" and
		// stores "8" in tempCode, so the listener reports "8".
		if(nNet==2&&(payCode.equals("4")||payCode.equals("8"))){
			tempCode = payCode;
			payCode="2";
		}else
			tempCode = "-1";
		
		final String code = payCode;
		
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				SDKControl.pay(code, "");
			}
		});
	}
	
	public void order(String payCode, final String wechat)
	{
		int nNet=SDKControl.getNetOperator(activity);
		if(nNet==2&&(payCode.equals("4")||payCode.equals("8"))){
			tempCode = payCode;
			payCode="2";
		}else
			tempCode = "-1";
		
		final String code = payCode;
		
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// Any wechat value other than the three below sends no payment, although tempCode
				// has already been updated.
				if(wechat.equals("default"))
					SDKControl.pay(code, "");
				else if(wechat.equals("ChangeUI"))
					SDKControl.pay(19, code, "1");
				else if(wechat.equals("WeChat"))
					SDKControl.pay(19, code, "2");
			}
		});
	}
	
	public int GetDefaultID(){
		return SDKControl.getDefaultSdkId();
	}
	
	public int IsQuickPay(){
		return SDKControl.getConfigEntity().getQuickPay();
	}
	
	public int IsGetButton(){
		return SDKControl.getConfigEntity().getButtonType();
	}
	
	public int getExitType(){
		return SDKControl.getConfigEntity().getExitType();
	}
	
	public void exitGame() {
		if(ch == ChannelEnum.oppo || ch == ChannelEnum.qihu ||  ch == ChannelEnum.kugou)
			return;
		
		if(ch == ChannelEnum.ydjd){
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					GameInterface.exit(activity, new GameInterface.GameExitCallback() {
						@Override
						public void onConfirmExit() {
							activity.finish();
							System.exit(0);
						}

						@Override
						public void onCancelExit() {

						}
					});
				}
			});
		}else{
			Intermediate.ExitGame();
		}
	}
	
	public void setPayBackMethod(String method){
		payBackMethod = method;
	}
	
	public int exitGameUseChannel(){
		if(ch == ChannelEnum.oppo || ch == ChannelEnum.qihu || ch == ChannelEnum.ydjd )
			return 1;
		return 0;
	}
	
	public void GamePause()
	{
		Log.w("Unity", "GamePause");
	}
	
	public String RevivePayList(){
		// Used unless popup entity 7 exists, in which case its data string is returned as is.
		String revive="110-111";
		if(SDKControl.getPopupEntity(7)!=null){
			Log.w("Unity", "-------"+SDKControl.getPopupEntity(7).getData());
			revive=SDKControl.getPopupEntity(7).getData();
		}
		
		return revive;
	}
	
	public String getProvince(){
		Log.w("Unity", SDKControl.getClient().getLocalProvinceId()+"/");
		return SDKControl.getClient().getLocalProvinceId()+"/";
	}
	
	public String getChannel(){
		return String.valueOf(SDKControl.getClient().getProjectId());
	}
	
	public int payType(){
		return -1;
	}
	
	public int WeChat(){
		return -1;
	}
	
	public int encryptPack(){
		// Stays 1 unless popup entity 8 exists and its data is exactly "0".
		int encrypt=1;
		if(SDKControl.getPopupEntity(8)!=null){
			Log.w("Unity", "-------"+SDKControl.getPopupEntity(8).getData());
			if(SDKControl.getPopupEntity(8).getData().equals("0"))
				encrypt=0;
		}	
		return encrypt;
	}
	
	public int getLogoIndex(){
		return version.toInt();
	}
	
	public String getBundleVersion(){
		Log.w("Unity", "version"+SDKControl.getClient().getAppVersion());
		return SDKControl.getClient().getAppVersion();
	}
	
	public String getUserInfo(){
		ClientUser clientUser = SDKControl.getClient();

		// Joins seven fields with "|", the third and fourth fixed to 0, e.g.
		// appId|projectId|0|0|province|city|appVersion.
		String userInfo = clientUser.getAppId()+"|"
				+ clientUser.getProjectId()+"|"
				+ 0+"|"
				+ 0+"|"
				+ clientUser.getLocalProvinceId()+"|"
				+ clientUser.getLocalCityId()+"|"
				+ clientUser.getAppVersion();
		
		Log.w("Unity", userInfo);

		return userInfo;
	}
}
