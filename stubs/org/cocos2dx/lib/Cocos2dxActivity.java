// Stand-in for the cocos2d-x engine's activity.
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Adds nothing to Activity, unlike cocos2d-x's, which builds its GL surface view.
 */
public abstract class Cocos2dxActivity extends Activity {
}
