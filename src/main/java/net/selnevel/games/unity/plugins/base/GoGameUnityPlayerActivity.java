/*
 * Hosts the Unity player in an Android activity and forwards lifecycle callbacks, new intents and
 * activity results to a list of plugin components. onCreate registers a deep link component, the
 * only one added in this class. Most callbacks call the parent first and then each plugin in list
 * order. Each plugin call is wrapped so an exception is logged and the remaining plugins still
 * run.
 */
package net.selnevel.games.unity.plugins.base;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.firebase.MessagingUnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import net.selnevel.games.unity.plugins.base.Plugin.DeepLinkPluginComponent;
import net.selnevel.games.unity.plugins.base.Utils.LOG;

public class GoGameUnityPlayerActivity extends
		MessagingUnityPlayerActivity {
	public static final String TAG = "GoGame";
	/**
	 * Filled only in onCreate, and each loop walks it in insertion order, so a component added
	 * later is called later.
	 */
	protected List<IGoGamePluginComponent> plugins = new ArrayList<IGoGamePluginComponent>();

	/**
	 * Returns the Unity player held by the parent class.
	 */
	public FrameLayout getLayout() {
        return mUnityPlayer;
    }

	/**
	 * Static, so it is shared by every instance in the process: only the first resume after a
	 * fresh launch passes the launch intent, and a recreated activity does not pass it again.
	 */
	static boolean firstime = true;

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		LOG.DEBUG (TAG, "GoGameUnityPlayerActivity onNewItent");
		for (IGoGamePluginComponent plugin : this.plugins) {
			try {
				plugin.onNewIntent(intent);
			} catch (Exception ex) {
				LOG.ERROR (TAG, ex.toString() );
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LOG.DEBUG (TAG, "GoGameUnityPlayerActivity onCreate 1 param");
		// Quits and clears any player already in the field before the parent's onCreate runs.
		if ( mUnityPlayer != null ) {
			mUnityPlayer.quit();
			mUnityPlayer = null;
		}
		super.onCreate(savedInstanceState);
		// Null saved state means a fresh launch rather than a restore, so the flag is reset and
		// the next resume hands over the launch intent; a restore leaves the flag unchanged.
		if ( savedInstanceState == null ) {
			firstime = true;
		}
		DeepLinkPluginComponent deepLinkPluginComponent = new DeepLinkPluginComponent();
		this.plugins.add(deepLinkPluginComponent);
		// Setup with this activity comes before the component's onCreate, so the component already
		// has its host when it handles the saved state.
		deepLinkPluginComponent.onSetup(this);
		deepLinkPluginComponent.onCreate(savedInstanceState);

	}

	@Override
	protected void onStart() {
		super.onStart();
		LOG.DEBUG (TAG, "GoGameUnityPlayerActivity onStart");
		for (IGoGamePluginComponent plugin : this.plugins) {
			try {
				plugin.onStart();
			} catch (Exception ex) {
				LOG.ERROR (TAG, ex.toString() );
			}
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// On the first resume, pass the launch intent to the plugins
		if ( firstime ) {
			for (IGoGamePluginComponent plugin : this.plugins) {
				try {
					plugin.onNewIntent(getIntent());
				} catch (Exception ex) {
					LOG.ERROR (TAG, ex.toString() );
				}
			}
			firstime = false;
		}
		LOG.DEBUG (TAG, "GoGameUnityPlayerActivity onResume");
		for (IGoGamePluginComponent plugin : this.plugins) {
			try {
				plugin.onResume();
			} catch (Exception ex) {
				LOG.ERROR (TAG, ex.toString() );
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		LOG.DEBUG (TAG, "GoGameUnityPlayerActivity onPause");
		for (IGoGamePluginComponent plugin : this.plugins) {
			try {
				plugin.onPause();
			} catch (Exception ex) {
				LOG.ERROR (TAG, ex.toString() );
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		LOG.DEBUG (TAG, "GoGameUnityPlayerActivity onStop");
		for (IGoGamePluginComponent plugin : this.plugins) {
			try {
				plugin.onStop();
			} catch (Exception ex) {
				LOG.ERROR (TAG, ex.toString() );
			}
		}
	}

	@Override
	protected void onDestroy() {
		LOG.DEBUG (TAG, "GoGameUnityPlayerActivity onDestroy");
		// Plugins run before the parent's onDestroy, unlike the other callbacks, so they finish
		// before the parent tears down.
		for (IGoGamePluginComponent plugin : this.plugins) {
			try {
				plugin.onDestroy();
			} catch (Exception ex) {
				LOG.ERROR (TAG, ex.toString() );
			}
		}
		super.onDestroy();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		LOG.DEBUG (TAG, "GoGameUnityPlayerActivity onRestart");
		for (IGoGamePluginComponent plugin : this.plugins) {
			try {
				plugin.onRestart();
			} catch (Exception ex) {
				LOG.ERROR (TAG, ex.toString() );
			}
		}
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LOG.DEBUG (TAG, "GoGameUnityPlayerActivity onActivityResult");
		for (IGoGamePluginComponent plugin : this.plugins) {
			try {
				plugin.onActivityResult(requestCode, resultCode, data);
			} catch (Exception ex) {
				LOG.ERROR (TAG, ex.toString() );
			}
		}
	}

}
