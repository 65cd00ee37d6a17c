// Stand-in for the Waps points-wall SDK.
package cn.waps;

public interface UpdatePointsNotifier {
	void getUpdatePoints(String currencyName, int totalPoints);

	void getUpdatePointsFailed(String error);
}
