// Stand-in for the Cocos engine's activity: a plain Activity, with no GL view or engine behind it.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
