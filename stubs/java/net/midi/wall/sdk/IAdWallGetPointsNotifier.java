// Stand-in for the Miidi points-wall SDK.
package net.midi.wall.sdk;

public interface IAdWallGetPointsNotifier {
	void onReceivePoints(String name, Integer points);

	void onFailReceivePoints();
}
