/*
 * Static helpers that pass a tag and message to Android's Log at debug or error level.
 */
package net.selnevel.games.unity.plugins.base.Utils;

import android.util.Log;

public class LOG {
	public static void DEBUG(String tag, String message) {
		Log.d(tag, message);
	}

	public static void ERROR(String tag, String message) {
		Log.e(tag, message);
	}
}
