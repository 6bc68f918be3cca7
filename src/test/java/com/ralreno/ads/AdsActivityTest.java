/*
 * Robolectric tests that launch AppActivity, drive AdsActivity through its static entry points,
 * and check what the stubbed SDKs and native shadow write to the log. Each test makes a call,
 * idles the main looper, then checks log lines, the latest alert dialog or the next started
 * intent. The ids used are 1 interstitial, 2 quit dialog, 3 rate dialog, 4 own ads (through
 * showOwnAds), 5 smartwall, 6 splash and 7 rate. Tests that count every line under a tag clear the
 * log first, so launch lines don't count.
 */
package com.ralreno.ads;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.bprfopf.ppxqejt208225.AdListener.AdType;

import game.blast.fruit.quest.saga.AppActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

// The game's C++ side is played by calling AdsActivity's statics, then running the main looper.
@RunWith(RobolectricTestRunner.class)
public class AdsActivityTest {

	/**
	 * These are the store links the tests expect: the market scheme normally, and the web address
	 * once noMarket makes the market intent unresolvable.
	 */
	private static final String MARKET = "market://details?id=";
	private static final String WEB = "http://play.google.com/store/apps/details?id=";
	private static final String GAME = "game.blast.fruit.quest.saga";

	private ActivityController<AppActivity> controller;
	private AppActivity activity;

	@Before
	public void launch() {
		ShadowLog.stream = System.out;
		// setup() runs create, start and resume, so launch alone already logs StartAppAd's
		// onResume and MA's first smartwall request.
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
	}

	@Test
	public void start() {
		assertEquals(List.of("init " + GAME), logs("MobClickCppHelper"));
		assertEquals(List.of("init 100000000 200000000 true"), logs("StartAppSDK"));
		// StartAppAd is built from the activity, which logs its package name, and the activity's
		// resume is passed on to it.
		assertEquals(List.of("new " + GAME, "onResume"), logs("StartAppAd"));
		// At launch the smartwall is requested with caching on, so the stub only caches it and
		// reports onAdCached.
		assertEquals(List.of("new caching=true", "callSmartWallAd"), logs("MA"));
		assertEquals(List.of("onAdCached"), listener());
		controller.pause();
		// This is the third entry, after new and onResume, which shows that pausing the activity
		// is forwarded to StartAppAd.
		assertEquals("onPause", logs("StartAppAd").get(2));
	}

	@Test
	public void interstitial() {
		ShadowLog.clear();
		game(1);
		assertEquals(List.of("showAd", "loadAd"), logs("StartAppAd"));
	}

	@Test
	public void quitDialog() {
		ShadowLog.clear();
		game(2);
		assertEquals("Quit Game?", title());
		assertEquals(List.of("showAd", "loadAd"), logs("StartAppAd"));
		click(BUTTON_POSITIVE);
		game(2);
		click(BUTTON_NEUTRAL);
		assertEquals(MARKET + GAME, opened());
		game(2);
		click(BUTTON_NEGATIVE);
		// Three clicks give two lines: the order, quit then rate, fits positive quitting, neutral
		// rating and negative only closing.
		assertEquals(List.of("quit", "rate true"), logs("AdsActivity"));
	}

	@Test
	public void rateDialog() {
		game(3);
		assertEquals("Rate Game?", title());
		// Positive must log nothing under AdsActivity, since the only expected entry comes with
		// the negative button's market link.
		click(BUTTON_POSITIVE);
		game(3);
		click(BUTTON_NEGATIVE);
		assertEquals(MARKET + GAME, opened());
		assertEquals(List.of("rate true"), logs("AdsActivity"));
	}

	@Test
	public void ownAds() {
		AdsActivity.showOwnAds(4, "other");
		idle();
		assertEquals(MARKET + "other", opened());
		// From here the market intent no longer resolves, so the same call must open the web
		// address instead.
		noMarket("other");
		AdsActivity.showOwnAds(4, "other");
		idle();
		assertEquals(WEB + "other", opened());
	}

	@Test
	public void rate() {
		game(7);
		assertEquals(MARKET + GAME, opened());
		assertEquals(List.of("rate true"), logs("AdsActivity"));
		noMarket(GAME);
		game(7);
		assertEquals(WEB + GAME, opened());
	}

	@Test
	public void smartwall() {
		ShadowLog.clear();
		game(5);
		assertEquals(List.of("onSmartWallAdShowing", "onAdCached"), listener());
		// Showing by hand the smartwall cached by the last call empties the cache, so the next id
		// 5 must use a StartApp interstitial.
		AdsActivity.air.showCachedAd(activity, AdType.smartwall);
		ShadowLog.clear();
		game(5);
		assertEquals(List.of("showAd", "loadAd"), logs("StartAppAd"));
		// The last flag is MA's caching switch, since launch logged caching=true for AppActivity's
		// true; with it off, the stub shows the smartwall at once.
		activity.initAds("", "", true, false);
		ShadowLog.clear();
		game(5);
		assertEquals(List.of("callSmartWallAd"), logs("MA"));
		assertEquals(List.of("onSmartWallAdShowing"), listener());
	}

	@Test
	public void splash() {
		Bundle saved = new Bundle();
		// A second activity is launched with a saved Bundle; the splash must get that bundle and
		// this activity's splashConfig.
		activity = Robolectric.buildActivity(AppActivity.class).setup(saved).get();
		ShadowLog.clear();
		game(6);
		assertEquals(List.of("showSplash " + saved + " " + activity.splashConfig), logs("StartAppAd"));
	}

	private static void game(int id) {
		AdsActivity.showStartAppAd(id);
		idle();
	}

	private static void idle() {
		// This runs what the statics queued on the main looper, so the asserts see its effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	private static CharSequence title() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle();
	}

	private String opened() {
		// getNextStartedActivity removes the intent it returns, so each call checks the next link
		// opened.
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	private void noMarket(String pkg) {
		// With checkActivities on, startActivity throws when nothing resolves the intent; only the
		// web URL gets a ResolveInfo, so the market link fails.
		shadowOf(activity.getApplication()).checkActivities(true);
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB + pkg)), new ResolveInfo());
	}

	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
	}

	// the events AdsActivity's Airpush listener logged
	private static List<String> listener() {
		// The listener's lines carry the event name as tag, so this returns event names in order.
		return ShadowLog.getLogs().stream().filter(item -> item.msg.startsWith("test=")).map(item -> item.tag).toList();
	}
}
