// Stand-in for the YJF points-wall SDK: a spend is logged, no balance kept.
package com.eadver.offer.scorewall;

import android.content.Context;
import android.util.Log;

import com.eadver.offer.sdk.widget.UpdateScordNotifier;

public class ScoreWallSDK {
	public static ScoreWallSDK getInstance(Context context) {
		return new ScoreWallSDK();
	}

	public void consumeScore(Context context, UpdateScordNotifier notifier, int score) {
		Log.i("yijifen", "consumeScore " + score);
	}
}
