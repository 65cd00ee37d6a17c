// Stand-in for the Miidi points-wall SDK: only what the screen calls; a spend is logged, no balance kept.
package net.midi.wall.sdk;

import android.content.Context;
import android.util.Log;

public class AdWall {
	public static void init(Context context, String appId, String appSecret) {
	}

	public static void spendPoints(int points, IAdWallSpendPointsNotifier notifier) {
		Log.i("miidi", "spendPoints " + points);
	}
}
