/*
 * Configures the shared HttpUtil with Constants.APP_URL as base URL, "data" as the parameter key
 * and the RAS_PUBLIC type.
 */
package com.example.tmapp.http;

import android.app.Activity;
import android.content.Context;

import com.example.tmapp.Constants;

public class GetIpAndPoint {

	public void initHttp(Context ctx, Activity act) {

		HttpUtil.getInstance().init(Constants.APP_URL, "data", HttpUtil.EncryptType.RAS_PUBLIC);
	}
}
