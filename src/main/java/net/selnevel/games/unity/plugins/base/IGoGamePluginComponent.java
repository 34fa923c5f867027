package net.selnevel.games.unity.plugins.base;

import android.content.Intent;

/**
 * A plugin component: GoGameUnityPlayerActivity hands it each of these activity callbacks. Each
 * does nothing unless the component overrides it.
 */
public interface IGoGamePluginComponent {
	/**
	 * Also gets the intent that started the activity, between onStart and onResume.
	 */
	default void onNewIntent(Intent intent) {
	}

	default void onStart() {
	}

	default void onResume() {
	}

	default void onPause() {
	}

	default void onStop() {
	}

	default void onRestart() {
	}

	default void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	default void onDestroy() {
	}
}
