// Stand-in for the game's native library: a Robolectric shadow giving AdsActivity's native methods, logging each call.
package com.ralreno.ads;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(AdsActivity.class)
public class ShadowAdsActivity extends ShadowActivity {

	@Implementation
	protected static void quit() {
		Log.i("AdsActivity", "quit");
	}

	@Implementation
	protected static void rate(boolean rated) {
		Log.i("AdsActivity", "rate " + rated);
	}
}
