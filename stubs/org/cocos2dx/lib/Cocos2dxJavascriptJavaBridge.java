// Stand-in for the Cocos2d-x engine's JavaScript bridge, which is not rebuilt here: it prints the script that the game would run.
package org.cocos2dx.lib;

public class Cocos2dxJavascriptJavaBridge
{
	/**
	 * Prints; the engine evaluates it as JavaScript.
	 */
	public static void evalString(String script)
	{
		System.out.println(script);
	}
}
