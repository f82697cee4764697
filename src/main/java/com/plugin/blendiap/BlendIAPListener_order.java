/*
 * Receives payment results from the SDK and forwards each one to Unity through UnityCB as the pay
 * code plus a status: "0" for success, "1" for failure, "2" for cancel. Each callback first
 * applies BlendIAP's payBackMethod and its pending tempCode.
 */
package com.plugin.blendiap;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.common.unitycb.UnityCB;
import com.daqu.sdk.control.ISDKResultCallBack;

public class BlendIAPListener_order implements
ISDKResultCallBack {
	
	public static Activity activity;
	public String cbMethod = "OnPayResult";
	
	public void setCbMethod(String cbMethod){
		this.cbMethod = cbMethod;
		Log.i("UnityTest", "set order callback method : "+cbMethod);
	}
	
	@Override
	public void doCancel(String paycode) {
		// A non-empty payBackMethod overwrites cbMethod, so the override persists for later
		// callbacks on this instance.
		if(!BlendIAP.payBackMethod.equals(""))
			cbMethod = BlendIAP.payBackMethod;
		
		// Reports the originally requested code instead of the substituted one, and resets
		// tempCode so it applies to one result only.
		if(!BlendIAP.tempCode.equals("-1")){
			paycode = BlendIAP.tempCode;
			BlendIAP.tempCode ="-1";
		}
		UnityCB.sendMsgToUnity(this.cbMethod, paycode, "2");
		Log.w("Unity", "order Cancel : "+paycode);
	}
	

	@Override
	public void doFail(String paycode, final String error) {
		if(!BlendIAP.payBackMethod.equals(""))
			cbMethod = BlendIAP.payBackMethod;
		
		if(!BlendIAP.tempCode.equals("-1")){
			paycode = BlendIAP.tempCode;
			BlendIAP.tempCode ="-1";
		}
		
		UnityCB.sendMsgToUnity(this.cbMethod, paycode, "1");
		Log.w("Unity", "code : "+paycode+", order error : " + error);
		// Needs the static activity to be set beforehand in order to show the error text.
		activity.runOnUiThread(new Runnable() {
			 public void run() {
				 Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
			 }
		});
	}

	@Override
	public void doSuccess(String paycode) {
		if(!BlendIAP.payBackMethod.equals(""))
			cbMethod = BlendIAP.payBackMethod;
		
		if(!BlendIAP.tempCode.equals("-1")){
			paycode = BlendIAP.tempCode;
			BlendIAP.tempCode ="-1";
		}
		
		Log.w("Unity", "order Sucess : "+paycode);
		
		UnityCB.sendMsgToUnity(this.cbMethod, paycode, "0");
	}

	@Override
	public void doConfigSuccess() {
		
	}


}
