// Stand-in for the ad network's SDK, which is not rebuilt here.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant
{
	public enum RitScenes
	{
		CUSTOMIZE_SCENES
	}
}
