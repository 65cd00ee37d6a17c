// Stand-in for the Youmi points-wall SDK: only what the screen calls.
package net.youmi.android;

import android.content.Context;

public class AdManager {
	public static AdManager getInstance(Context context) {
		return new AdManager();
	}

	public void init(String appId, String appSecret) {
	}

	public void setUserDataCollect(boolean collect) {
	}
}
