// Stand-in for Unity's player view: the engine is not rebuilt. It is an empty view that only
// logs what is sent to Unity, under the tag "Unity".
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
	public UnityPlayer(Context context) {
		super(context);
	}

	/**
	 * Stops nothing, unlike Unity's.
	 */
	public void quit() {
	}

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + " " + message);
	}
}
