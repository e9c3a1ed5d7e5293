// Stand-in for the Cocos2d-x engine's activity, which is not rebuilt here: a plain FrameLayout stands for the game's view, and there is no GL thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(new FrameLayout(this));
	}
	
	/**
	 * Runs on the calling thread, unlike the engine, which queues it for the GL thread.
	 */
	public void runOnGLThread(Runnable runnable)
	{
		runnable.run();
	}
}
