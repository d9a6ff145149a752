/*
 * Builds a UTF-8 form string from the parameters, sends it as the body of a POST or as the query
 * of any other method, and returns the whole response body as a UTF-8 string. Network errors and
 * error statuses reach the caller as IOException.
 */
package com.fenvidor.quotes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Sends form-encoded parameters to a web service and returns the response body.
 */
public class JSONParser {
	public String makeHttpRequest(String url, String method, List<NameValuePair> params)
			throws IOException {
		StringBuilder form = new StringBuilder();
		for (NameValuePair param : params) {
			// '&' goes only between pairs, so one pair Quotesid/10 gives "Quotesid=10" and two
			// pairs give "a=1&b=2".
			if (form.length() > 0)
				form.append('&');
			form.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
					.append(URLEncoder.encode(param.getValue(), "UTF-8"));
		}
		boolean post = method.equals("POST");
		HttpURLConnection connection = (HttpURLConnection) new URL(post ? url : url + "?" + form)
				.openConnection();
		try {
			connection.setRequestMethod(method);
			if (post) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(form.toString().getBytes("UTF-8"));
				out.close();
			}
			// For an error status HttpURLConnection throws an IOException here, so such replies
			// never reach the return.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int length;
			while ((length = in.read(buffer)) > 0) {
				body.write(buffer, 0, length);
			}
			in.close();
			return body.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
