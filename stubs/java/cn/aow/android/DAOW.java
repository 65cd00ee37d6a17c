// Stand-in for the Domob points-wall SDK: only what the screen calls; a spend is logged, no balance kept.
package cn.aow.android;

import android.content.Context;
import android.util.Log;

public class DAOW {
	public static DAOW getInstance(Context context) {
		return new DAOW();
	}

	public void init(String publisherId, SDKLoadListener listener) {
	}

	public void consumePoints(int points, DListener listener) {
		Log.i("domob", "consumePoints " + points);
	}
}
