package a.a;

import org.json.JSONException;
import org.json.JSONObject;

// The message reader: a JSON object from the game's script, read key by key.
public class a_2
{
	private JSONObject json;
	
	public boolean a(String text)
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
	
	public String b(String key)
	{
		return json.optString(key);
	}
	
	public int c(String key)
	{
		return json.optInt(key);
	}
}
