/*
 * Writes debug-level Android log lines, putting the method name before each message.
 */
package cn.uc.gamesdk.lib.log;

import android.util.Log;

public class Logger {
	public static void debug(String tag, String method, String msg) {
		Log.d(tag, method + ": " + msg);
	}
}
