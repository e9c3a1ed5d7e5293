// Stand-in for the ad network's SDK, which is not rebuilt here: a video plays through at once and earns its reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd
{
	public interface RewardAdInteractionListener
	{
		void onAdShow();
		
		void onAdVideoBarClick();
		
		void onAdClose();
		
		void onVideoComplete();
		
		void onVideoError();
		
		void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
		
		void onSkippedVideo();
	}
	
	private RewardAdInteractionListener listener;
	
	public void setRewardAdInteractionListener(RewardAdInteractionListener listener)
	{
		this.listener = listener;
	}
	
	/**
	 * Fires every callback at once, ignoring both scene arguments; the SDK plays the video before
	 * them.
	 */
	public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes ritScenes, String scenes)
	{
		listener.onAdShow();
		listener.onVideoComplete();
		listener.onRewardVerify(true, 1, "reward", 0, "");
		listener.onAdClose();
	}
}
