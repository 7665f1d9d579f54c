/*
 * Collects the named fields of an increment update check and turns them into the JSON data object
 * that SdkServerClient sends.
 */
package cn.uc.gamesdk.update.increment;

import java.util.HashMap;

import org.json.JSONObject;

public class IncrementCheckRequest {
	/**
	 * Setting a key again overwrites its earlier value. Fields never set are absent from the JSON.
	 */
	private final HashMap<String, String> fields = new HashMap<>();

	public void setCurrResource(String currResource) {
		fields.put("currResource", currResource);
	}

	public void setCurrResourceVer(String currResourceVer) {
		fields.put("currResourceVer", currResourceVer);
	}

	public void setUpResource(String upResource) {
		fields.put("upResource", upResource);
	}

	public JSONObject toJson() {
		return new JSONObject(fields);
	}
}
