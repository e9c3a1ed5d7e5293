/*
 * Loads one express banner ad through the ad SDK as soon as it is constructed, renders it when it
 * arrives, and adds the rendered view to the activity's content. show() and hide() set the wanted
 * visibility and placement. isShowing and the four position fields remember the most recent
 * request, so a view that finishes rendering later is placed from them and starts invisible unless
 * show() already ran. A load or render error sets ERROR and removes both the view and the ad. The
 * next show() then finds no ad and starts a new load, unless a load is already in flight.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class BannerAdContainer extends BaseAdContainer implements TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener
{
	private View adView;
	private TTNativeExpressAd mTTAd;
	/**
	 * Wanted visibility, set by show() and hide() even before any view exists; onRenderSuccess
	 * reads it to decide whether the new view starts hidden.
	 */
	private boolean isShowing;
	/**
	 * dx and dy pick the gravity on each axis (-1, 0 or 1), and the offsets become margins; they
	 * are kept so the layout can be rebuilt whenever the view arrives or moves.
	 */
	private int offsetY = 0;
	private int offsetX = 0;
	private int dy = 0;
	private int dx = 0;
	
	public BannerAdContainer(String codeId)
	{
		super("横幅", codeId);
		// Loading starts at once so an ad may already be rendered by the first show().
		load();
	}
	
	@Override
	public void onAdClicked(View view, int type)
	{
		Log.i("xxx", name + " onAdClicked " + type);
	}
	
	@Override
	public void onAdShow(View view, int type)
	{
		Log.i("xxx", name + " onAdShow " + type);
	}
	
	@Override
	public void onError(int code, String message)
	{
		Log.i("xxx", name + " onError " + codeId + " " + code + " " + message);
		status = BaseAdContainer.AdStatus.ERROR;
		
		destroyAd();
	}
	
	@Override
	public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads)
	{
		Log.i("xxx", name + " onNativeExpressAdLoad");
		// Set to LOADED even for an empty list; mTTAd then stays null from load(), so the next
		// show() requests again.
		status = BaseAdContainer.AdStatus.LOADED;
		
		if (ads == null || ads.size() == 0)
		{
			return;
		}
		mTTAd = ads.get(0);
		// Rotation interval in milliseconds: 30 * 1000 = 30000, i.e. 30 seconds.
		mTTAd.setSlideIntervalTime(30 * 1000);
		mTTAd.setExpressInteractionListener(this);
		// The outcome arrives in onRenderSuccess or onRenderFail.
		mTTAd.render();
	}
	
	@Override
	public void onRenderFail(View view, String msg, int code)
	{
		Log.i("xxx", name + " onRenderFail " + msg + " " + code);
		status = BaseAdContainer.AdStatus.ERROR;
		
		destroyAd();
	}
	
	@Override
	public void onRenderSuccess(View view, float width, float height)
	{
		Log.i("xxx", name + " onRenderSuccess " + width + "x" + height);
		adView = view;
		// Placed from the last show() arguments; if show() was never called they are all 0, giving
		// a view centred on both axes with no margins.
		AppActivity.appActivity.addContentView(adView, getLayoutParams());
		if (!isShowing)
		{
			adView.setVisibility(View.INVISIBLE);
		}
	}
	
	public void show(int dx, int dy, int offsetX, int offsetY)
	{
		isShowing = true;
		this.dx = dx;
		this.dy = dy;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		if (adView != null)
		{
			// Layout is reapplied because this call may bring new position arguments.
			adView.setLayoutParams(getLayoutParams());
			adView.setVisibility(View.VISIBLE);
		}
		// A null ad means an error, an empty result or a load still running; the LOADING check
		// prevents a duplicate request.
		if (mTTAd == null)
		{
			Log.i("xxx", "status=" + status);
			if (status != BaseAdContainer.AdStatus.LOADING)
			{
				load();
			}
		}
	}
	
	public void hide()
	{
		isShowing = false;
		if (adView != null)
		{
			adView.setVisibility(View.INVISIBLE);
		}
	}
	
	private void load()
	{
		status = BaseAdContainer.AdStatus.LOADING;
		// Cleared before requesting, so show() treats the ad as absent until onNativeExpressAdLoad
		// stores one.
		mTTAd = null;
		AdSlot adSlot = new AdSlot.Builder()
		.setCodeId(codeId)
		.setSupportDeepLink(true)
		.setAdCount(1)
		.setExpressViewAcceptedSize(320, 50)
		.setImageAcceptedSize(640, 320)
		.build();
		
		AppActivity.appActivity.mTTAdNative.loadBannerExpressAd(adSlot, this);
	}
	
	// 0:居中 -1:居左 1:居右
	private FrameLayout.LayoutParams getLayoutParams()
	{
		// Example: dx=1, dy=1 gives RIGHT|BOTTOM; a value outside -1..1 adds no bits for that
		// axis.
		int gravity = 0;
		switch (dx)
		{
		case -1:
			gravity |= Gravity.LEFT;
			break;
		case 0:
			gravity |= Gravity.CENTER_HORIZONTAL;
			break;
		case 1:
			gravity |= Gravity.RIGHT;
			break;
		}
		switch (dy)
		{
		case -1:
			gravity |= Gravity.TOP;
			break;
		case 0:
			gravity |= Gravity.CENTER_VERTICAL;
			break;
		case 1:
			gravity |= Gravity.BOTTOM;
			break;
		}
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = gravity;
		// The same offset is used on both sides of each axis, so with CENTER_HORIZONTAL the two
		// horizontal margins cancel and the view stays centred.
		layoutParams.setMargins(offsetX, offsetY, offsetX, offsetY);
		return layoutParams;
	}
	
	private void destroyAd()
	{
		// The view is detached from its parent and the ad destroyed; both fields become null, so
		// show() will trigger a fresh load.
		if (adView != null)
		{
			ViewGroup vp = (ViewGroup)adView.getParent();
			vp.removeView(adView);
			adView = null;
		}
		if (mTTAd != null)
		{
			mTTAd.destroy();
			mTTAd = null;
		}
	}
}
