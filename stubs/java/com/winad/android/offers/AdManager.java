// Stand-in for the Winad points-wall SDK: only what the screen calls; a spend is logged, no balance kept.
package com.winad.android.offers;

import android.content.Context;
import android.util.Log;

public class AdManager {
	public static void setAddScoreListener(Context context, AddScoreListener listener) {
	}

	public static void setUserID(Context context, String userId) {
	}

	public static void spendScore(Context context, int score, SpendScoreListener listener) {
		Log.i("winads", "spendScore " + score);
	}
}
