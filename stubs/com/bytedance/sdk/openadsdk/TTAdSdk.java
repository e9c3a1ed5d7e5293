// Stand-in for the ad network's SDK, which is not rebuilt here.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk
{
	public static TTAdManager getAdManager()
	{
		return new TTAdManager();
	}
}
