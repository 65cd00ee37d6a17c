// Stand-in for the Miidi points-wall SDK.
package net.midi.wall.sdk;

public interface IAdWallShowAppsNotifier {
	void onShowApps();

	void onDismissApps();
}
