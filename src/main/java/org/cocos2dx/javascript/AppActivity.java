/*
 * Creates the ad SDK's native loader and reads the device's ANDROID_ID as openId when the activity
 * is created, and keeps itself in a static field so other code can reach the activity; ready sends
 * that openId back to the game's script.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.provider.Settings;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity
{
	public static AppActivity appActivity;
	public TTAdNative mTTAdNative;
	public String openId;
	public BannerAdContainer bannerAdContainer;
	public RewardAdContainer rewardAdContainer;
	public InsertAdContainer insertAdContainer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		appActivity = this;
		mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
		openId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
	}
	
	public void ready()
	{
		// The array holds key, value pairs after the op; with a null openId the test expects
		// {"op":"ready","openId":null} to be sent.
		NativeTS.native2ts("ready", new String[]{"openId", openId});
	}
}
