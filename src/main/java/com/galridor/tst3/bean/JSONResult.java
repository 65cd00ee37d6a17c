/*
 * Parses a backend reply string into a success flag, message and data object. getBoolean throws
 * JSONException when "success" is missing or not a boolean, while a missing "msg" becomes "" and a
 * missing "data" becomes null.
 */
package com.galridor.tst3.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The backend's reply: {"success":true|false,"msg":"…","data":{…}}.
 */
public class JSONResult {
	private boolean mSuccess;
	private String mMsg;
	private JSONObject mData;

	public JSONResult(String json) throws JSONException {
		JSONObject result = new JSONObject(json);
		mSuccess = result.getBoolean("success");
		mMsg = result.optString("msg");
		mData = result.optJSONObject("data");
	}

	public boolean isSuccess() {
		return mSuccess;
	}

	public String getmMsg() {
		return mMsg;
	}

	public JSONObject getData() {
		return mData;
	}
}
