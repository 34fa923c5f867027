/*
 * Runs GoGameUnityPlayerActivity under Robolectric and checks plugin dispatch by its side effects:
 * a proxy component records callback names in calls, and ShadowLog captures the error and Unity
 * log lines.
 */
package net.selnevel.games.unity.plugins.base;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GoGameUnityPlayerActivityTest {
	private final List<String> calls = new ArrayList<String>();

	/**
	 * A proxy routes every interface method, defaults included, to the handler: when broken it
	 * throws IllegalStateException named after the method, otherwise it records the name, and null
	 * suits the void returns.
	 */
	private IGoGamePluginComponent component(boolean broken) {
		return (IGoGamePluginComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IGoGamePluginComponent.class }, (proxy, method, args) -> {
					if ( broken ) {
						throw new IllegalStateException(method.getName());
					}
					calls.add(method.getName());
					return null;
				});
	}

	private static List<String> logged(String tag, int type) {
		return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.type == type)
				.map(item -> item.msg).collect(Collectors.toList());
	}

	@Test
	public void handsEachCallbackToEveryComponentPastOneThatThrows() {
		ActivityController<GoGameUnityPlayerActivity> controller = Robolectric
				.buildActivity(GoGameUnityPlayerActivity.class, new Intent()).create();
		GoGameUnityPlayerActivity activity = controller.get();
		// Placed first so the test shows that a throwing component does not stop the ones after
		// it.
		activity.plugins.add(0, component(true));
		activity.plugins.add(component(false));

		// The expected list has onNewIntent between the first onStart and onResume, so the
		// launching intent reaches components once at startup; restart yields onRestart and then
		// onStart.
		controller.start().resume().pause().stop().restart().resume();
		activity.onActivityResult(1, 2, null);
		controller.newIntent(new Intent()).pause().stop().destroy();

		assertEquals(Arrays.asList("onStart", "onNewIntent", "onResume", "onPause", "onStop", "onRestart",
				"onStart", "onResume", "onActivityResult", "onNewIntent", "onPause", "onStop", "onDestroy"), calls);
		List<String> errors = logged("GoGame", Log.ERROR);
		// One error line per recorded callback: each of the 13 throws is expected to be logged
		// under GoGame rather than rethrown.
		assertEquals(calls.size(), errors.size());
		assertEquals("java.lang.IllegalStateException: onStart", errors.get(0));
	}

	@Test
	public void sendsEachLinkThatOpensTheGameToUnityOnce() {
		ActivityController<GoGameUnityPlayerActivity> controller = Robolectric
				.buildActivity(GoGameUnityPlayerActivity.class,
				new Intent(Intent.ACTION_VIEW, Uri.parse("gogame://open/1"))).setup();

		// Recreation must not resend open/1, and ACTION_MAIN carries no data, so only open/2 is
		// added here.
		controller.recreate().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("gogame://open/2")))
				.newIntent(new Intent(Intent.ACTION_MAIN)).pause().stop().destroy();
		Robolectric.buildActivity(GoGameUnityPlayerActivity.class,
				new Intent(Intent.ACTION_VIEW, Uri.parse("gogame://open/3"))).setup();

		assertEquals(Arrays.asList("GoGame.OnDeepLink gogame://open/1", "GoGame.OnDeepLink gogame://open/2",
				"GoGame.OnDeepLink gogame://open/3"),
				logged("Unity", Log.INFO));
	}
}
