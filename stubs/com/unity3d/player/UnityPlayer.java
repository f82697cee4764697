// Stand-in for Unity's player, which the Unity engine brings in a real build: it logs each message.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
	public static Activity currentActivity;

	public static void UnitySendMessage(String obj, String method, String msg) {
		Log.i("Unity", obj + "." + method + ": " + msg);
	}
}
