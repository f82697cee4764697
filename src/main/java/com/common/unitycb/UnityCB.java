package com.common.unitycb;

import com.unity3d.player.UnityPlayer;

public class UnityCB {
	/**
	 * The game object in the Unity scene that receives every message.
	 */
	public static final String GAME_OBJECT = "BlendIAP";
	
	public static void sendMsgToUnity(String method, String code, String status){
		UnityPlayer.UnitySendMessage(GAME_OBJECT, method, code + "|" + status);
	}
}
