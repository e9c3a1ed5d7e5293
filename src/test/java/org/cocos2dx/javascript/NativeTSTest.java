/*
 * Drives NativeTS.ts2native with JSON lines under Robolectric and checks what follows: the
 * container fields on the activity, the views in its content frame, a dialog, and messages logged
 * under the tag "xxx". Each test gets a fresh activity from setUp, and send drains the main looper
 * after each line, because ad loads answer through callbacks posted to it. Replies to the script
 * are checked by counting log lines rather than by reading the bridge.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NativeTSTest
{
	/**
	 * One code id per container: banner b1, reward r1, interstitial i1.
	 */
	private static final String INIT = "{\"op\":\"initParams\",\"bannerId\":\"b1\",\"rewardId\":\"r1\",\"insertId\":\"i1\"}";
	/**
	 * dx 0 and dy 1 are expected to centre the banner across the frame and put it at the bottom,
	 * as showBannerAdPlacesTheBanner checks.
	 */
	private static final String SHOW_BANNER = "{\"op\":\"showBannerAd\",\"dx\":0,\"dy\":1}";
	private AppActivity activity;
	
	@Before
	public void setUp()
	{
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}
	
	private void send(String json)
	{
		NativeTS.ts2native(json);
		ShadowLooper.idleMainLooper();
	}
	
	/**
	 * Substring match, so count("native2ts") counts every reply of any op.
	 */
	private int count(String text)
	{
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("xxx"))
		{
			if (item.msg.contains(text))
			{
				count++;
			}
		}
		return count;
	}
	
	/**
	 * Child 0 is the game's own view, so a banner, once added, is child 1, and a child count of 1
	 * means none was added.
	 */
	private ViewGroup content()
	{
		return activity.findViewById(android.R.id.content);
	}
	
	@Test
	public void startMakesTheActivityWithItsAdNative()
	{
		assertSame(activity, AppActivity.appActivity);
		assertNotNull(activity.mTTAdNative);
	}
	
	@Test
	public void readyAnswersWithTheOpenId()
	{
		send("{\"op\":\"ready\"}");
		// ANDROID_ID reads as null under Robolectric, and the reply is expected to carry it as a
		// JSON null.
		assertEquals(1, count("native2ts 发送：{\"op\":\"ready\",\"openId\":null}"));
	}
	
	@Test
	public void initParamsMakesThreeContainersThatLoad()
	{
		// No looper drain here, so the posted loads have not answered yet and every status is
		// still LOADING.
		NativeTS.ts2native(INIT);
		assertEquals("b1", activity.bannerAdContainer.codeId);
		assertEquals("r1", activity.rewardAdContainer.codeId);
		assertEquals("i1", activity.insertAdContainer.codeId);
		assertEquals(BaseAdContainer.AdStatus.LOADING, activity.bannerAdContainer.status);
		assertEquals(BaseAdContainer.AdStatus.LOADING, activity.rewardAdContainer.status);
		assertEquals(BaseAdContainer.AdStatus.LOADING, activity.insertAdContainer.status);
	}
	
	@Test
	public void adOpsBeforeInitParamsDoNothing()
	{
		send(SHOW_BANNER);
		send("{\"op\":\"hideBannerAd\"}");
		send("{\"op\":\"showRewardAd\"}");
		send("{\"op\":\"showInsertAd\"}");
		assertEquals(1, content().getChildCount());
		assertEquals(0, count("native2ts"));
	}
	
	@Test
	public void badLinesAreLoggedAndDropped()
	{
		send("not json");
		send("{\"op\":\"shake\"}");
		assertEquals(1, count("解析 JSON 失败！"));
		assertEquals(1, count("未知 op：shake"));
		// Neither a bad line nor an unknown op may create containers.
		assertNull(activity.bannerAdContainer);
	}
	
	@Test
	public void native2tsSendsWellFormedJson() throws Exception
	{
		// A null value must come out as JSON null, not as the string "null".
		NativeTS.native2ts("rewardAdClose", new String[]{"success", "true", "openId", null});
		String sent = ShadowLog.getLogsForTag("xxx").get(ShadowLog.getLogsForTag("xxx").size() - 1).msg;
		// The log message carries a prefix, so parsing starts at its first brace.
		JSONObject json = new JSONObject(sent.substring(sent.indexOf('{')));
		assertEquals("rewardAdClose", json.getString("op"));
		assertEquals("true", json.getString("success"));
		assertTrue(json.isNull("openId"));
	}
	
	@Test
	public void showBannerAdPlacesTheBanner()
	{
		send(INIT);
		send(SHOW_BANNER);
		View banner = content().getChildAt(1);
		assertEquals(View.VISIBLE, banner.getVisibility());
		// The banner is expected to be 320 wide: with a 1080-wide frame it sits at left 380, its
		// bottom on the frame's bottom.
		assertEquals((content().getWidth() - 320) / 2, banner.getLeft());
		assertEquals(content().getHeight(), banner.getBottom());
		// dx and dy of -1 are expected to anchor it top-left, where offsetX and offsetY put it at
		// left 10, top 20.
		send("{\"op\":\"showBannerAd\",\"dx\":-1,\"dy\":-1,\"offsetX\":10,\"offsetY\":20}");
		assertEquals(10, banner.getLeft());
		assertEquals(20, banner.getTop());
	}
	
	@Test
	public void hideBannerAdHidesItTillShownAgain()
	{
		send(INIT);
		send(SHOW_BANNER);
		send("{\"op\":\"hideBannerAd\"}");
		// Hidden means INVISIBLE with the view still at child 1, so showing again reuses the same
		// view.
		assertEquals(View.INVISIBLE, content().getChildAt(1).getVisibility());
		send(SHOW_BANNER);
		assertEquals(View.VISIBLE, content().getChildAt(1).getVisibility());
	}
	
	@Test
	public void showRewardAdRewardsAndLoadsTheNext()
	{
		send(INIT);
		// The reward ad loads once at init; showing it rewards, closes and starts a second load.
		assertEquals(1, count("{\"op\":\"rewardAdLoaded\"}"));
		send("{\"op\":\"showRewardAd\"}");
		assertEquals(1, count("{\"op\":\"rewardAdClose\",\"success\":\"true\"}"));
		assertEquals(2, count("{\"op\":\"rewardAdLoaded\"}"));
	}
	
	@Test
	public void showInsertAdShowsADialogAndLoadsTheNextOnClose()
	{
		send(INIT);
		send("{\"op\":\"showInsertAd\"}");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.dismiss();
		ShadowLooper.idleMainLooper();
		// One load log comes from init and one from the load that the dismissal starts.
		assertEquals(2, count("插屏 onNativeExpressAdLoad"));
	}
	
	@Test
	public void adsWithEmptyIdsFailAndLoadAgainOnShow()
	{
		// Absent ids read as empty strings, which the loads reject, so every container ends in
		// ERROR.
		send("{\"op\":\"initParams\"}");
		assertEquals(BaseAdContainer.AdStatus.ERROR, activity.bannerAdContainer.status);
		assertEquals(1, count("{\"op\":\"rewardAdError\"}"));
		// Each show on a failed container loads again instead of showing: a second onError per
		// kind, a failed reward close, no banner and no dialog.
		send(SHOW_BANNER);
		send("{\"op\":\"showRewardAd\"}");
		send("{\"op\":\"showInsertAd\"}");
		assertEquals(1, content().getChildCount());
		assertEquals(2, count("横幅 onError"));
		assertEquals(1, count("{\"op\":\"rewardAdClose\",\"success\":\"false\"}"));
		assertEquals(2, count("视频 onError"));
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(2, count("插屏 onError"));
	}
}
