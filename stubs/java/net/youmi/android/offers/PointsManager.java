// Stand-in for the Youmi points-wall SDK: a spend is logged, no balance kept.
package net.youmi.android.offers;

import android.content.Context;
import android.util.Log;

public class PointsManager {
	public static PointsManager getInstance(Context context) {
		return new PointsManager();
	}

	public void spendPoints(int points) {
		Log.i("youmi", "spendPoints " + points);
	}
}
