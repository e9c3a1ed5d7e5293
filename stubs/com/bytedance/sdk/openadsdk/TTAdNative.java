// Stand-in for the ad network's SDK, which is not rebuilt here: a load answers on the main thread,
// with an error when the code id is empty and with one ad otherwise.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public class TTAdNative
{
	public interface NativeExpressAdListener
	{
		void onError(int code, String message);
		
		void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
	}
	
	public interface RewardVideoAdListener
	{
		void onError(int code, String message);
		
		void onRewardVideoAdLoad(TTRewardVideoAd ad);
		
		void onRewardVideoCached();
	}
	
	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	
	TTAdNative(Context context)
	{
		this.context = context;
	}
	
	public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener)
	{
		loadExpressAd(adSlot, listener);
	}
	
	public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener)
	{
		loadExpressAd(adSlot, listener);
	}
	
	/**
	 * Loads never reach the network here: an empty code id fails, any other succeeds with one ad,
	 * posted to the main looper; the SDK requests ads from its servers.
	 */
	private void loadExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener)
	{
		handler.post(new Runnable() {
			@Override
			public void run()
			{
				if (TextUtils.isEmpty(adSlot.codeId))
				{
					listener.onError(40006, "empty code id");
					return;
				}
				listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, adSlot)));
			}
		});
	}
	
	public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener)
	{
		handler.post(new Runnable() {
			@Override
			public void run()
			{
				if (TextUtils.isEmpty(adSlot.codeId))
				{
					listener.onError(40006, "empty code id");
					return;
				}
				listener.onRewardVideoAdLoad(new TTRewardVideoAd());
				listener.onRewardVideoCached();
			}
		});
	}
}
