/*
 * Performs blocking HTTP calls with HttpURLConnection. request sends a GET, or a UTF-8 form POST
 * when params are given. It throws HttpStatusException for any status other than 200 and returns
 * the body decoded as UTF-8. get wraps it and returns null on failure.
 */
package com.eldero.android.platform.util.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 同步的HTTP请求
 */
public class HttpUtils {
	/**
	 * In milliseconds, applied to both connecting and each read.
	 */
	private static final int TIMEOUT = 15000;

	/** GET请求，失败时返回null */
	public static String get(String url) {
		try {
			// A non-200 reply is an IOException too, so it also returns null here.
			return request(url, null);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 发送请求，params不为null时以表单POST；服务器返回非200时抛出HttpStatusException */
	static String request(String url, Map<String, String> params) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		try {
			if (params != null) {
				StringBuilder form = new StringBuilder();
				for (Map.Entry<String, String> entry : params.entrySet()) {
					// The form is built in the map's iteration order. For example, a=1 and b="x y"
					// give "a=1&b=x+y", and a null value is sent as an empty string.
					if (form.length() > 0) {
						form.append('&');
					}
					form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
				}
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(form.toString().getBytes("UTF-8"));
				// The output stream has to be written and closed before the response code is read,
				// because reading it sends the request.
				out.close();
			}
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new HttpStatusException(conn.getResponseCode());
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0; ) {
				body.write(buffer, 0, n);
			}
			in.close();
			// The body is decoded as UTF-8 whatever charset the server declares.
			return body.toString("UTF-8");
		} finally {
			// Runs on every path, including when the status exception is thrown.
			conn.disconnect();
		}
	}

	/** 服务器返回了错误状态码 */
	static class HttpStatusException extends IOException {
		HttpStatusException(int status) {
			// For example, a 404 reply gives the message "HTTP 404".
			super("HTTP " + status);
		}
	}
}
