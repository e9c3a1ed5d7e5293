/*
 * Manages one interstitial express ad that is requested at construction and held until show().
 * show() renders the held ad, and onRenderSuccess displays it over the activity. When it is
 * dismissed, the ad is destroyed and a new one is loaded, so each ad is shown once. Errors clear
 * the ad and leave the status at ERROR, and the next show() reloads it.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class InsertAdContainer extends BaseAdContainer implements TTAdNative.NativeExpressAdListener, TTNativeExpressAd.AdInteractionListener
{
	private TTNativeExpressAd mTTAd;
	
	public InsertAdContainer(String codeId)
	{
		super("插屏", codeId);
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
	public void onAdDismiss()
	{
		Log.i("xxx", name + " onAdDismiss");
		destroyAd();
		// Reloads right after dismissal so a fresh ad is ready for the next show().
		load();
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
		status = BaseAdContainer.AdStatus.LOADED;
		
		if (ads == null || ads.size() == 0)
		{
			return;
		}
		mTTAd = ads.get(0);
		// Rendering is not started here; it waits until show() asks for it.
		mTTAd.setExpressInteractionListener(this);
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
		// The ad is displayed only after rendering succeeds, so each show() goes render, then
		// display.
		mTTAd.showInteractionExpressAd(AppActivity.appActivity);
	}
	
	public void show()
	{
		// Rendering is deferred to this point, so a held ad costs no render work until it is
		// wanted.
		if (mTTAd != null)
		{
			mTTAd.render();
		}
		else
		{
			Log.i("xxx", "status=" + status);
			// No ad and no request running: start one; this show() itself displays nothing.
			if (status != BaseAdContainer.AdStatus.LOADING)
			{
				load();
			}
		}
	}
	
	private void load()
	{
		status = BaseAdContainer.AdStatus.LOADING;
		// Cleared so show() cannot render a stale ad before the new one arrives.
		mTTAd = null;
		AdSlot adSlot = new AdSlot.Builder()
		.setCodeId(codeId)
		.setSupportDeepLink(true)
		.setAdCount(1)
		.setExpressViewAcceptedSize(350, 0)
		.setImageAcceptedSize(640, 320)
		.build();
		
		AppActivity.appActivity.mTTAdNative.loadInteractionExpressAd(adSlot, this);
	}
	
	private void destroyAd()
	{
		if (mTTAd != null)
		{
			mTTAd.destroy();
			mTTAd = null;
		}
	}
}
