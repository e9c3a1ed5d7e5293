// Stand-in for the ad network's SDK, which is not rebuilt here.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager
{
	public TTAdNative createAdNative(Context context)
	{
		return new TTAdNative(context);
	}
}
