// Stand-in for the YJF points-wall SDK: only what the screen calls.
package com.eadver.offer.sdk;

import android.content.Context;

import com.eadver.offer.sdk.widget.UpdateScordNotifier;

public class YjfSDK {
	public static YjfSDK getInstance(Context context, UpdateScordNotifier notifier) {
		return new YjfSDK();
	}

	public void initInstance(String appId, String appKey, String devId, String sdkVersion) {
	}

	public void setCoopInfo(String coopInfo) {
	}

	public void setDoNotify(boolean doNotify) {
	}
}
