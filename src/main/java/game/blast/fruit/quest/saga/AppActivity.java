/*
 * The game's entry activity. After the base onCreate it calls initialize with its package name,
 * the saved state and a default SplashConfig, then calls initAds with the fixed ids.
 */
package game.blast.fruit.quest.saga;

import android.os.Bundle;

import com.ralreno.ads.AdsActivity;
import com.startapp.android.publish.splash.SplashConfig;

public class AppActivity extends AdsActivity {

	// StartApp account ids: placeholders, there is no account here
	static final String DEV_ID = "100000000";
	static final String APP_ID = "200000000";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initialize(getPackageName(), savedInstanceState, new SplashConfig());
		initAds(DEV_ID, APP_ID, true, true);
	}
}
