// Stand-in for the Domob points-wall SDK.
package cn.aow.android;

public interface DListener {
	void onResponse(Object... point);

	void onError(String errorInfo);
}
