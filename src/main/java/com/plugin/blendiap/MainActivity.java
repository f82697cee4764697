/*
 * When Unity's activity is created, hands it to BlendIAP and the order listener, then starts the
 * billing SDK with that listener for results.
 */
package com.plugin.blendiap;

import android.os.Bundle;

import com.daqu.sdk.control.SDKControl;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BlendIAP.Instance().setActivity(this);
		BlendIAPListener_order.activity = this;
		SDKControl.init(this, new BlendIAPListener_order());
	}
}
