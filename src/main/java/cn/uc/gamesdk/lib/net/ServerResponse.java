/*
 * Immutable holder for one server reply: its status code, decoded payload and raw body text.
 */
package cn.uc.gamesdk.lib.net;

public class ServerResponse {
	private final int statusCode;
	private final Object data;
	private final String rawResponse;

	public ServerResponse(int statusCode, Object data, String rawResponse) {
		this.statusCode = statusCode;
		this.data = data;
		this.rawResponse = rawResponse;
	}

	public boolean isSuccess() {
		// Only code 1 counts as success. The client uses 0 for failed requests.
		return statusCode == 1;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public Object getData() {
		return data;
	}

	public String getRawResponse() {
		return rawResponse;
	}
}
