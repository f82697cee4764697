/*
 * Reads whole assets as text through one shared instance that keeps the first caller's application
 * context; contexts passed later are ignored.
 */
package com.plugin.Channel;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class FileReader {
	static FileReader _instance = null;
	
	private Context context;
	
	public static FileReader Instance(Context context)
	{
		if(_instance == null){
			_instance = new FileReader();
			_instance.context = context.getApplicationContext();
		}
		return _instance;
	}
	
	/**
	 * The whole text of an asset, read as UTF-8.
	 */
	public String getFromAssets(String name){
		try (InputStream in = context.getAssets().open(name)) {
			// \A matches only at the start of input, so next() returns the whole stream, and an
			// empty asset yields an empty string.
			Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
			return scanner.hasNext() ? scanner.next() : "";
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
