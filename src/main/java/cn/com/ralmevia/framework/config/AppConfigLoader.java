/*
 * Loads the app's settings from the AppConfig.json asset. load opens the asset and passes the
 * stream to readConfig, which reads every byte, parses the text as one JSON object and copies nine
 * string fields into a new AppConfig. readConfig also keeps that object in the static config
 * field. load prints any exception and returns null.
 */
package cn.com.ralmevia.framework.config;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 应用配置信息加载器<br>
 *
 */
public final class AppConfigLoader {

	/**
	 * 最近一次读取的配置信息
	 */
	private static AppConfig config;

	/**
	 *
	 * 加载配置信息, 读取失败时返回 null
	 * <br>
	 * @param context
	 * <br>
	 */
	public static AppConfig load(Context context) {

		AssetManager assetManager = context.getAssets();
		AppConfig config = null;

		try {

			// getString throws JSONException when a key is absent, so one missing key of the nine
			// makes load return null.
			config = readConfig(assetManager.open("AppConfig.json"));
		} catch (Exception e) {

			e.printStackTrace();
		}

		return config;
	}

	/**
	 *
	 * 实际读取配置信息
	 * <br>
	 * @param in <br>
	 * @throws IOException
	 * @throws JSONException
	 */
	private static AppConfig readConfig(InputStream in) throws IOException, JSONException {

		config = new AppConfig();

		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		int b;

		// Reads one byte at a time until read returns -1 at end of stream. out.toString() then
		// decodes the bytes with the platform default charset.
		while ((b = in.read()) != -1) {

			out.write(b);
		}

		final JSONObject json = new JSONObject(out.toString());

		config.serverAddress = json.getString("server_address");
		config.os = json.getString("os");
		config.crc = json.getString("crc");
		config.appKey = json.getString("app_key");
		config.sourceId = json.getString("source_id");
		config.ver = json.getString("ver");
		config.uid = json.getString("uid");
		config.apiUser = json.getString("api_user");
		config.apiPwd = json.getString("api_pwd");

		out.close();

		in.close();

		return config;
	}
}
