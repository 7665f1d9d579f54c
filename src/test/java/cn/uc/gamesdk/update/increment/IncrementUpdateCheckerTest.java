/*
 * Tests IncrementUpdateChecker.checkUpdate under Robolectric against a local node stub server. It
 * checks the status and data bundles that come back for a newer, an equal and an empty current
 * version.
 */
package cn.uc.gamesdk.update.increment;

import static org.junit.Assert.*;

import android.os.Bundle;

import java.util.Scanner;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IncrementUpdateCheckerTest {
	private static Process server;

	@BeforeClass
	public static void startServer() throws Exception {
		// The stub must print its base URL as its first output line. That line is stored in the
		// property before any test runs, so the client can find the server.
		server = new ProcessBuilder("node", "stubs/sdkserver.js", "0", "res=1.2").start();
		System.setProperty("sdkserver.url", new Scanner(server.getInputStream()).nextLine());
	}

	@AfterClass
	public static void stopServer() {
		// Ends the stub process so it does not outlive the test class.
		server.destroy();
	}

	private static Bundle check(String currResourceVer) {
		Bundle data = new Bundle();
		data.putString("currResource", "game");
		data.putString("currResourceVer", currResourceVer);
		data.putString("upResource", "res");
		return IncrementUpdateChecker.checkUpdate(data);
	}

	@Test
	public void findsUpdate() {
		Bundle result = check("1.0");
		assertEquals(1, result.getInt("status"));
		Bundle data = result.getBundle("data");
		assertEquals(2, data.getInt("resourceType"));
		assertEquals("1.2", data.getString("resourceVer"));
		// The patch URL is the server URL plus resource, current and new versions:
		// res/1.0-1.2.patch.
		assertEquals(System.getProperty("sdkserver.url") + "res/1.0-1.2.patch", data.getString("resourceUrl"));
	}

	@Test
	public void failuresGiveTheirStatusAndNoData() {
		// When the current version already equals 1.2, the result is status 2 with no data bundle.
		Bundle result = check("1.2");
		assertEquals(2, result.getInt("status"));
		assertNull(result.getBundle("data"));
		// An empty current version gives status -1.
		assertEquals(-1, check("").getInt("status"));
	}
}
