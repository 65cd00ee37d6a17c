// Stand-in for the Miidi points-wall SDK.
package net.midi.wall.sdk;

public interface IAdWallSpendPointsNotifier {
	void onSpendPoints(String name, Integer points);

	void onFailSpendPoints();
}
