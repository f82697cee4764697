/*
 * Turns JSON text into an object of the given class with Gson.
 */
package com.plugin.Channel;

import com.google.gson.Gson;

public class JsonTool {
	public static <T> T fromJson(String json, Class<T> cls){
		return new Gson().fromJson(json, cls);
	}
}
