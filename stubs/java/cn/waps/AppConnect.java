// Stand-in for the Waps points-wall SDK: only what the screen calls; a spend is logged, no balance kept.
package cn.waps;

import android.content.Context;
import android.util.Log;

public class AppConnect {
	public static AppConnect getInstance(String appId, String channel, Context context) {
		return new AppConnect();
	}

	public static AppConnect getInstance(Context context) {
		return new AppConnect();
	}

	public void spendPoints(int points, UpdatePointsNotifier notifier) {
		Log.i("waps", "spendPoints " + points);
	}
}
