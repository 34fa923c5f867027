/*
 * Passes the data URI of each new intent to Unity as an OnDeepLink message addressed to
 * GoGameUnityPlayerActivity.TAG, while onSetup and onCreate do nothing.
 */
package net.selnevel.games.unity.plugins.base.Plugin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

import net.selnevel.games.unity.plugins.base.GoGameUnityPlayerActivity;
import net.selnevel.games.unity.plugins.base.IGoGamePluginComponent;

/**
 * Hands the link that opened or reopened the game to the Unity side.
 */
public class DeepLinkPluginComponent implements IGoGamePluginComponent {

	public void onSetup(GoGameUnityPlayerActivity activity) {
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	@Override
	public void onNewIntent(Intent intent) {
		Uri uri = intent.getData();
		// Intents without data, such as ACTION_MAIN, send nothing.
		if ( uri != null ) {
			UnityPlayer.UnitySendMessage(GoGameUnityPlayerActivity.TAG, "OnDeepLink", uri.toString());
		}
	}
}
