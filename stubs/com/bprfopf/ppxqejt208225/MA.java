// Stand-in for the Airpush ad SDK: logs each call. With caching on, a requested smartwall is
// cached until showCachedAd shows it; with caching off it shows at once.
package com.bprfopf.ppxqejt208225;

import android.app.Activity;
import android.util.Log;

public class MA {

	private static final String TAG = "MA";
	private final AdListener listener;
	private final boolean caching;
	private boolean cached;

	public MA(Activity activity, AdListener listener, boolean caching) {
		this.listener = listener;
		this.caching = caching;
		Log.i(TAG, "new caching=" + caching);
	}

	public void callSmartWallAd() {
		Log.i(TAG, "callSmartWallAd");
		if (caching) {
			cached = true;
			listener.onAdCached(AdListener.AdType.smartwall);
		} else {
			listener.onSmartWallAdShowing();
		}
	}

	public void showCachedAd(Activity activity, AdListener.AdType adType) {
		Log.i(TAG, "showCachedAd " + adType);
		if (!cached) {
			throw new IllegalStateException("no ad cached");
		}
		cached = false;
		listener.onSmartWallAdShowing();
	}
}
