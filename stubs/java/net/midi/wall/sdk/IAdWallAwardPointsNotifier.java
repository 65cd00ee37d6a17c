// Stand-in for the Miidi points-wall SDK.
package net.midi.wall.sdk;

public interface IAdWallAwardPointsNotifier {
	void onAwardPoints(String name, Integer points);

	void onFailAwardPoints();
}
