// Stand-in for the ad network's SDK, which is not rebuilt here: what an ad request asks for.
package com.bytedance.sdk.openadsdk;

public class AdSlot
{
	String codeId;
	int width;
	int height;
	
	public static class Builder
	{
		private final AdSlot adSlot = new AdSlot();
		
		public Builder setCodeId(String codeId)
		{
			adSlot.codeId = codeId;
			return this;
		}
		
		public Builder setExpressViewAcceptedSize(float width, float height)
		{
			adSlot.width = (int)width;
			adSlot.height = (int)height;
			return this;
		}
		
		/**
		 * These four setters ignore their argument here; the SDK's builder stores each one in the
		 * slot.
		 */
		public Builder setSupportDeepLink(boolean supportDeepLink)
		{
			return this;
		}
		
		public Builder setAdCount(int adCount)
		{
			return this;
		}
		
		public Builder setImageAcceptedSize(int width, int height)
		{
			return this;
		}
		
		public Builder setUserID(String userId)
		{
			return this;
		}
		
		public Builder setOrientation(int orientation)
		{
			return this;
		}
		
		public AdSlot build()
		{
			return adSlot;
		}
	}
}
