/*
 * Sends a string as the body of an HTTP POST and returns the response as text. On 200 the body
 * lines are joined without line breaks. Any other status gives code and message, e.g. "404:Not
 * Found". When an exception is caught, its stack trace is printed and whatever was gathered so far
 * is returned, often an empty string.
 */
package cn.com.ralmevia.framework.util;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 
 * Http 工具类 <br>
 */
public class HttpUtils {

	/**
	 * 
	 * post 请求方法 <br>
	 * 
	 * @param AppData
	 * @param AppUrl
	 * @return
	 */
	public static String post(String AppData, // 发送内容
			String AppUrl// 发送到服务器地址
	) {
		// sb and result start as the same builder. A non-200 status is written to sb and so
		// reaches result, while on 200 result is switched to body.
		StringBuilder sb = new StringBuilder(); // 返回结果
		// 读取响应内容时出错则返回空结果
		StringBuilder result = sb;
		// 打开http连接
		HttpURLConnection connection = null;
		try {
			// 建立连接
			connection = (HttpURLConnection) new URL(AppUrl).openConnection();
			// 设置连接属性
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setRequestMethod("POST");
			connection.setUseCaches(false);
			connection.setInstanceFollowRedirects(true);
			// 建立连接
			connection.connect();
			// 创建输出流
			DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
			// 传递参数
			dos.writeBytes(AppData.toString());
			// 输出流
			dos.flush();
			// The body must be fully written before getResponseCode, which completes the request
			// and waits for the reply.
			dos.close();
			// 读取服务器返回的数据
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
				StringBuilder body = new StringBuilder("");
				String line = "";
				while ((line = reader.readLine()) != null) {
					// The reader decodes with the platform default charset. Each line is
					// re-encoded with it and decoded as UTF-8, and readLine drops the line breaks.
					body.append(new String(line.getBytes(), "utf-8"));
				}
				result = body;
				reader.close();
				connection.disconnect();
			} else {
				sb.append(connection.getResponseCode() + ":" + connection.getResponseMessage());
			}
		} catch (MalformedURLException e) {
			// 输出错误信息
			e.printStackTrace();

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs on every path, including after a caught exception, so the connection is always
			// released.
			if (connection != null) {
				connection.disconnect();
			}
		}
		return result.toString();

	}

}
