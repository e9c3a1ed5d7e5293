/*
 * Passes messages between the Java side and the game's script layer as JSON text. Outgoing
 * messages get an "op" key plus optional string fields, and are evaluated on the GL thread as a
 * call to Platforms.platformCtrl.native2ts. Incoming JSON is parsed on the UI thread and
 * dispatched on its "op". initParams builds the three ad containers, and the show and hide ops
 * forward to them. Those ops are silently ignored until initParams has run.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class NativeTS
{
	
	private static void _native2ts(final String json)
	{
		// Script evaluation is posted to the GL thread, where the script engine runs.
		AppActivity.appActivity.runOnGLThread(new Runnable() {
			@Override
			public void run()
			{
				Log.i("xxx", "native2ts 发送：" + json);
				// The JSON is embedded inside a single-quoted script string literal.
				Cocos2dxJavascriptJavaBridge.evalString("Platforms.platformCtrl.native2ts('" + json + "')");
			}
		});
	}
	public static void native2ts(String op)
	{
		_native2ts("{\"op\":\"" + op + "\"}");
	}
	
	public static void native2ts(String op, String[] data)
	{
		String args = "";
		// data is a flat list of key, value pairs, so its length must be even. Example:
		// {"success","true"} appends ,"success":"true", giving
		// {"op":"rewardAdClose","success":"true"}. A null value is written as bare null.
		for (int i = 0; i < data.length; i += 2)
		{
			args += ",\"" + data[i] + "\":" + (data[i + 1] == null ? "null" : "\"" + data[i + 1] + "\"");
		}
		_native2ts("{\"op\":\"" + op + "\"" + args + "}");
	}
	
	public static void ts2native(final String json)
	{
		// Handled on the UI thread because the containers add and change views.
		AppActivity.appActivity.runOnUiThread(new Runnable() {
			@Override
			public void run()
			{
				Log.i("xxx", "ts2native 接收：" + json);
				JsonParser parser = new JsonParser();
				if (!parser.parse(json))
				{
					Log.e("xxx", "解析 JSON 失败！");
					return;
				}
				String op = parser.getString("op");
				
				if (op.equals("ready"))
				{
					AppActivity.appActivity.ready();
				}
				else if (op.equals("initParams"))
				{
					// Each initParams call replaces all three containers, and each constructor
					// immediately starts its own ad load.
					AppActivity.appActivity.bannerAdContainer = new BannerAdContainer(parser.getString("bannerId"));
					AppActivity.appActivity.rewardAdContainer = new RewardAdContainer(parser.getString("rewardId"));
					AppActivity.appActivity.insertAdContainer = new InsertAdContainer(parser.getString("insertId"));
				}
				else if (op.equals("showBannerAd"))
				{
					if (AppActivity.appActivity.bannerAdContainer != null)
					{
						int dx = parser.getInt("dx");
						int dy = parser.getInt("dy");
						int offsetX = parser.getInt("offsetX");
						int offsetY = parser.getInt("offsetY");
						AppActivity.appActivity.bannerAdContainer.show(dx, dy, offsetX, offsetY);
					}
				}
				else if (op.equals("hideBannerAd"))
				{
					if (AppActivity.appActivity.bannerAdContainer != null)
					{
						AppActivity.appActivity.bannerAdContainer.hide();
					}
				}
				else if (op.equals("showRewardAd"))
				{
					if (AppActivity.appActivity.rewardAdContainer != null)
					{
						AppActivity.appActivity.rewardAdContainer.show();
					}
				}
				else if (op.equals("showInsertAd"))
				{
					if (AppActivity.appActivity.insertAdContainer != null)
					{
						AppActivity.appActivity.insertAdContainer.show();
					}
				}
				else
				{
					Log.e("xxx", "未知 op：" + op);
				}
			}
		});
	}
}
