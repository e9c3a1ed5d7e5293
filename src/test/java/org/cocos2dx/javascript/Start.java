/*
 * Runs as a JUnit test only so that Robolectric can host the activity: logs go to standard output,
 * and the main looper is drained after each line so the posted ad-load answers, and the replies
 * they cause, print before the next line is sent.
 */
package org.cocos2dx.javascript;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;

// The start: Robolectric hosts Android, and each line of the file named by -Dts2native goes to NativeTS.ts2native,
// as the game's script sends it through the engine's bridge.
@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Test
	public void start() throws Exception
	{
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(AppActivity.class).setup();
		// Without -Dts2native the property is null and Paths.get throws.
		for (String line : Files.readAllLines(Paths.get(System.getProperty("ts2native"))))
		{
			NativeTS.ts2native(line);
			ShadowLooper.idleMainLooper();
		}
	}
}
