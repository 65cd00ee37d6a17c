// Stand-in for the Winad points-wall SDK.
package com.winad.android.offers;

public interface TotalScoreListenter {
	void getTotalSore(int total);
}
