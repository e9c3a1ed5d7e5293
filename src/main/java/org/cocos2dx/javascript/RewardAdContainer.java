/*
 * Manages one rewarded video, loaded at construction and again after every close. show() plays the
 * held video; with none held, it immediately reports a failed close and reloads. Results reach the
 * script layer through NativeTS as rewardAdLoaded, rewardAdError and rewardAdClose with a success
 * flag. success is reset by show(), set by onRewardVerify and read by onAdClose.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardAdContainer extends BaseAdContainer implements TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener
{
	private TTRewardVideoAd mttRewardVideoAd;
	/**
	 * Whether the current playback earned its reward; it is sent back as "true" or "false" on
	 * close.
	 */
	private boolean success;
	
	public RewardAdContainer(String codeId)
	{
		super("视频", codeId);
		load();
	}
	
	@Override
	public void onError(int code, String message)
	{
		Log.i("xxx", name + " onError " + codeId + " " + code + " " + message);
		status = BaseAdContainer.AdStatus.ERROR;
		
		NativeTS.native2ts("rewardAdError");
		destroyAd();
	}
	
	@Override
	public void onAdClose()
	{
		Log.i("xxx", name + " onAdClose");
		// Reports the outcome first, then drops this video and loads the next one, so every close
		// leaves a new request in flight.
		NativeTS.native2ts("rewardAdClose", new String[]{"success", success ? "true" : "false"});
		destroyAd();
		load();
	}
	
	@Override
	public void onAdShow()
	{
		Log.i("xxx", name + " onAdShow");
	}
	
	@Override
	public void onAdVideoBarClick()
	{
		Log.i("xxx", name + " onAdVideoBarClick");
	}
	
	@Override
	public void onVideoComplete()
	{
		Log.i("xxx", name + " onVideoComplete");
	}
	
	@Override
	public void onVideoError()
	{
		Log.i("xxx", name + " onVideoError");
		status = BaseAdContainer.AdStatus.ERROR;
		
		NativeTS.native2ts("rewardAdError");
		destroyAd();
	}
	
	@Override
	public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg)
	{
		Log.i("xxx", name + " onRewardVerify " + rewardVerify + " " + rewardAmount + " " + rewardName + " " + errorCode + " " + errorMsg);
		// Last verification wins; if it never arrives, success keeps the false set by show().
		success = rewardVerify;
	}
	
	@Override
	public void onSkippedVideo()
	{
		Log.i("xxx", name + " onSkippedVideo");
	}
	
	@Override
	public void onRewardVideoCached()
	{
		Log.i("xxx", name + " onRewardVideoCached");
	}
	
	@Override
	public void onRewardVideoAdLoad(TTRewardVideoAd ad)
	{
		Log.i("xxx", name + " onRewardVideoAdLoad");
		status = BaseAdContainer.AdStatus.LOADED;
		
		mttRewardVideoAd = ad;
		NativeTS.native2ts("rewardAdLoaded");
		// The listener is attached only after the video arrives, so playback callbacks come back
		// to this container.
		mttRewardVideoAd.setRewardAdInteractionListener(this);
	}
	
	public void show()
	{
		// Reset so a verification from an earlier video cannot mark this playback successful.
		success = false;
		if (mttRewardVideoAd != null)
		{
			mttRewardVideoAd.showRewardVideoAd(AppActivity.appActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
		}
		else
		{
			// With nothing to play the caller still gets a close event with success false, so the
			// script side always receives an answer to a show request.
			NativeTS.native2ts("rewardAdClose", new String[]{"success", "false"});
			Log.i("xxx", "status=" + status);
			if (status != BaseAdContainer.AdStatus.LOADING)
			{
				load();
			}
		}
	}
	
	private void load()
	{
		status = BaseAdContainer.AdStatus.LOADING;
		// Cleared so show() reports failure until onRewardVideoAdLoad stores the new video.
		mttRewardVideoAd = null;
		AdSlot adSlot = new AdSlot.Builder()
		.setCodeId(codeId)
		.setExpressViewAcceptedSize(500, 500)
		.setUserID(AppActivity.appActivity.openId)
		.setOrientation(TTAdConstant.HORIZONTAL)
		.build();
		
		AppActivity.appActivity.mTTAdNative.loadRewardVideoAd(adSlot, this);
	}
	
	private void destroyAd()
	{
		if (mttRewardVideoAd != null)
		{
			// Detaches this container as the listener before dropping the reference.
			mttRewardVideoAd.setRewardAdInteractionListener(null);
			mttRewardVideoAd = null;
		}
	}
}
