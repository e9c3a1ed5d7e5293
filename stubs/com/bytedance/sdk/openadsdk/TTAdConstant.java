// Stand-in for the ad network's SDK, which is not rebuilt here.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant
{
	public static final int HORIZONTAL = 2;
	
	public enum RitScenes
	{
		CUSTOMIZE_SCENES
	}
}
