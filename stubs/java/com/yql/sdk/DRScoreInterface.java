// Stand-in for the Dianru points-wall SDK.
package com.yql.sdk;

public interface DRScoreInterface {
	void scoreResultCallback(int result);

	void spendScoreCallback(boolean success);
}
