/*
 * Common state of an ad container: a name, the ad code id and a load status, which stays null
 * until something sets it.
 */
package org.cocos2dx.javascript;

public class BaseAdContainer
{
	public enum AdStatus
	{
		LOADING,
		LOADED,
		ERROR
	}
	
	protected String name;
	protected String codeId;
	protected AdStatus status;
	
	public BaseAdContainer(String name, String codeId)
	{
		this.name = name;
		this.codeId = codeId;
	}
}
