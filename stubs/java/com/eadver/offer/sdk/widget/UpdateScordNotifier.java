// Stand-in for the YJF points-wall SDK.
package com.eadver.offer.sdk.widget;

public interface UpdateScordNotifier {
	void updateScoreSuccess(int type, int current, int change, String unit);

	void updateScoreFailed(int type, int code, String error);
}
