package com.galridor.tst3.bean;

import android.app.Application;

/**
 * The application object: holds the id of the logged-in user.
 */
public class LoginUser extends Application {
	private String userid;

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
