package org.cocos2dx.util;

import android.content.Context;
import android.util.Log;

import com.zc.jewels.JewelsLegend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SqliteUtil {
	private final static String TAG = "SqliteUtil"; 
	
	public static void copySqlite(){
		final String PARENT_PATH = "db/";
		final String DB_NAME = "info.sqlite";
		Context context = JewelsLegend.sJewels_Cocos2dx.getApplicationContext();
		File desFile = context.getDatabasePath(DB_NAME);
		// The databases directory may not exist yet on a fresh install. Without it,
		// FileOutputStream would fail.
		desFile.getParentFile().mkdirs();
		// Copies only when the file is missing, so an existing database is never overwritten by
		// the bundled asset.
		if (!desFile.exists()) {
			// open the bundled db from the assets
			try {
				InputStream in = context.getAssets().open(PARENT_PATH+DB_NAME);
				// open the empty db as the output stream
				OutputStream out = new FileOutputStream(desFile);
				// transfert bytes from the input to the
				// output
				byte[] buffer = new byte[4096];
				int length;
				while ((length = in.read(buffer)) != -1) {
					out.write(buffer, 0, length);
				}
				// Close the streams
				out.flush();
				out.close();
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
				// A partial copy would block every later copy: drop it and log no success.
				desFile.delete();
				return;
			}

		}
		Log.d(TAG, "Copy db successfully!");
	}
}
