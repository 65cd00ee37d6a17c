// Stand-in for the Domob points-wall SDK.
package cn.aow.android;

public interface SDKLoadListener {
	void onSuccess();

	void onStart();

	void onLoading();

	void onFail();
}
