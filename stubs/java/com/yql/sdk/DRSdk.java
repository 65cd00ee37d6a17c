// Stand-in for the Dianru points-wall SDK: only what the screen calls; a spend is logged, no balance kept.
package com.yql.sdk;

import android.content.Context;
import android.util.Log;

public class DRSdk {
	public static void initialize(Context context, boolean debug, String userId) {
	}

	public static void spendScore(int score, Context context, DRScoreInterface listener) {
		Log.i("dianru", "spendScore " + score);
	}
}
