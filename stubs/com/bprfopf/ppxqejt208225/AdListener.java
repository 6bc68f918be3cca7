// Stand-in for the Airpush ad SDK: the callbacks that MA makes.
package com.bprfopf.ppxqejt208225;

public interface AdListener {

	enum AdType { smartwall }

	void onSmartWallAdShowing();

	void onSmartWallAdClosed();

	void onSDKIntegrationError(String message);

	void onAdError(String message);

	void onAdCached(AdType adType);

	void noAdAvailableListener();
}
