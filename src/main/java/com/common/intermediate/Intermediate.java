/*
 * Ends the game by finishing the activity that Unity's player last recorded.
 */
package com.common.intermediate;

import com.unity3d.player.UnityPlayer;

public class Intermediate {
	public static void ExitGame(){
		UnityPlayer.currentActivity.finish();
	}
}
