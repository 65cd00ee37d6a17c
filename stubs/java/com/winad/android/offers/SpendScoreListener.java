// Stand-in for the Winad points-wall SDK.
package com.winad.android.offers;

public interface SpendScoreListener {
	void ConsumptionSuccess(int remaining, int consumed);

	void ConsumptionLose(String error);
}
