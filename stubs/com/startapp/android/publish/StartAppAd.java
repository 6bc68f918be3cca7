// Stand-in for the StartApp ad SDK: logs each call.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd {

	private static final String TAG = "StartAppAd";

	public StartAppAd(Context context) {
		Log.i(TAG, "new " + context.getPackageName());
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig splashConfig) {
		Log.i(TAG, "showSplash " + savedInstanceState + " " + splashConfig);
	}

	/**
	 * The stub only logs here; the real StartApp showAd displays the loaded ad.
	 */
	public void showAd() {
		Log.i(TAG, "showAd");
	}

	public void loadAd() {
		Log.i(TAG, "loadAd");
	}

	public void onResume() {
		Log.i(TAG, "onResume");
	}

	public void onPause() {
		Log.i(TAG, "onPause");
	}
}
