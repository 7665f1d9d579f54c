/*
 * Posts one JSON envelope of service, version and request data to the URL in the sdkserver.url
 * system property. It reads the whole reply and wraps its code, payload and raw text in a
 * ServerResponse.
 */
package cn.uc.gamesdk.lib.net;

import java.net.URL;
import java.net.URLConnection;
import java.util.Scanner;

import org.json.JSONObject;

import cn.uc.gamesdk.update.increment.IncrementCheckRequest;

public class SdkServerClient {
	public static ServerResponse request(String service, IncrementCheckRequest data, String ver) {
		String raw = null;
		try {
			URLConnection conn = new URL(System.getProperty("sdkserver.url")).openConnection();
			conn.setDoOutput(true);
			conn.getOutputStream().write(new JSONObject().put("service", service).put("ver", ver).put("data", data.toJson())
					.toString().getBytes("UTF-8"));
			// The \A delimiter makes next() return the whole body as a single token.
			raw = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next();
			JSONObject json = new JSONObject(raw);
			return new ServerResponse(json.optInt("code"), json.opt("data"), raw);
		} catch (Exception e) {
			// Any failure, including a body that is not JSON, gives code 0, which isSuccess
			// rejects. raw still holds the body if it was read.
			return new ServerResponse(0, null, raw);
		}
	}
}
