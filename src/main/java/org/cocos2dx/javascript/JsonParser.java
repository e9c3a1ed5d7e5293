/*
 * Holds one parsed object for key reads; parse must succeed before any getter is called, and a
 * failed parse keeps the earlier object.
 */
package org.cocos2dx.javascript;

import org.json.JSONException;
import org.json.JSONObject;

// Reads a JSON object from the game's script, key by key.
public class JsonParser
{
	private JSONObject json;
	
	public boolean parse(String text)
	{
		try
		{
			json = new JSONObject(text);
			return true;
		}
		catch (JSONException e)
		{
			return false;
		}
	}
	
	public String getString(String key)
	{
		// Absent keys give "" here, and 0 from getInt.
		return json.optString(key);
	}
	
	public int getInt(String key)
	{
		return json.optInt(key);
	}
}
