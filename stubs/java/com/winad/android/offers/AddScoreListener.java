// Stand-in for the Winad points-wall SDK.
package com.winad.android.offers;

public interface AddScoreListener {
	void addScoreSucceed(int taskId, int score, String taskName);

	void addScoreFaild(String error);
}
