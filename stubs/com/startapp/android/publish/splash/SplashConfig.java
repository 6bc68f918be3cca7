// Stand-in for the StartApp ad SDK's splash settings, none of which the game sets.
package com.startapp.android.publish.splash;

public class SplashConfig {
}
