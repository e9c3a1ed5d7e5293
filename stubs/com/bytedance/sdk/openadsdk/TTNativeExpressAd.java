// Stand-in for the ad network's SDK, which is not rebuilt here: the ad renders to a solid box with the word "AD",
// at the size its AdSlot accepted, and an interstitial shows that box in a dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTNativeExpressAd
{
	public interface ExpressAdInteractionListener
	{
		void onAdClicked(View view, int type);
		
		void onAdShow(View view, int type);
		
		void onRenderFail(View view, String msg, int code);
		
		void onRenderSuccess(View view, float width, float height);
	}
	
	public interface AdInteractionListener extends ExpressAdInteractionListener
	{
		void onAdDismiss();
	}
	
	private final Context context;
	private final AdSlot adSlot;
	private ExpressAdInteractionListener listener;
	private TextView view;
	
	TTNativeExpressAd(Context context, AdSlot adSlot)
	{
		this.context = context;
		this.adSlot = adSlot;
	}
	
	/**
	 * Empty here, so a banner never rotates; in the SDK this sets the banner carousel interval.
	 */
	public void setSlideIntervalTime(int intervalTime)
	{
	}
	
	public void setExpressInteractionListener(ExpressAdInteractionListener listener)
	{
		this.listener = listener;
	}
	
	/**
	 * Renders at once to a local view and always reports success; the SDK renders the ad's
	 * creative and can report failure.
	 */
	public void render()
	{
		view = new TextView(context);
		view.setText("AD");
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(Color.rgb(0x20, 0x60, 0xC0));
		view.setGravity(Gravity.CENTER);
		view.setMinWidth(adSlot.width);
		view.setMinHeight(adSlot.height);
		listener.onRenderSuccess(view, adSlot.width, adSlot.height);
	}
	
	public void showInteractionExpressAd(Activity activity)
	{
		Dialog dialog = new Dialog(activity);
		dialog.setContentView(view);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog)
			{
				((AdInteractionListener)listener).onAdDismiss();
			}
		});
		dialog.show();
		listener.onAdShow(view, 0);
	}
	
	public void destroy()
	{
		listener = null;
	}
}
