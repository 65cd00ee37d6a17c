package com.galridor.tst3.util;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import android.util.Log;

/**
 * Requests to the app's backend. Its base address is the system property tst3.api, by default
 * this machine's backend stand-in.
 */
public class APIUtil {

	/**
	 * Posts a withdrawal of gold points to the user's Alipay account; returns the reply body, or
	 * "" when the backend can't be reached.
	 */
	public static String postAtm(String userid, String name, String account, int gold) {
		try {
			String form = "userid=" + URLEncoder.encode(String.valueOf(userid), "UTF-8")
					+ "&name=" + URLEncoder.encode(name, "UTF-8")
					+ "&account=" + URLEncoder.encode(account, "UTF-8") + "&gold=" + gold;
			HttpURLConnection conn = (HttpURLConnection) new URL(
					System.getProperty("tst3.api", "http://localhost:8080") + "/atm").openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(form.getBytes("UTF-8"));
			}
			return new String(conn.getInputStream().readAllBytes(), "UTF-8");
		} catch (IOException e) {
			Log.e("APIUtil", "postAtm", e);
			return "";
		}
	}
}
