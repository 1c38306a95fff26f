package com.solvirix.mlogin;

import android.util.Log;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends the web-service requests: the parameters go as a form POST (a plain GET when there are
 * none), and the answer's body comes back as it is.
 */
public class JSONParser {

	private static final int TIMEOUT = 30000;

	public JSONParser() {
	}

	/** The raw body of the answer, or "" when the request fails or the answer is not 200. */
	public String getGSONFromUrl(String url, List<NameValuePair> params) {
		HttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParams, TIMEOUT);
		HttpClient httpClient = new DefaultHttpClient(httpParams);
		try {
			HttpUriRequest request;
			if (params == null || params.isEmpty()) {
				request = new HttpGet(url);
			} else {
				HttpPost httpPost = new HttpPost(url);
				httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
				request = httpPost;
			}
			HttpResponse httpResponse = httpClient.execute(request);
			String body = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
			if (httpResponse.getStatusLine().getStatusCode() == 200)
				return body;
			Log.e("JSONParser", url + " answered " + httpResponse.getStatusLine().getStatusCode());
		} catch (Exception e) {
			Log.e("JSONParser", url + " failed: " + e.toString());
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		return "";
	}

	/** The answer as a JSON array; empty when the request fails or the body is not an array. */
	public JSONArray getJSONFromUrlarray(String url, List<NameValuePair> params) {
		try {
			return new JSONArray(getGSONFromUrl(url, params));
		} catch (Exception e) {
			Log.e("JSON Parser", "Error parsing data " + e.toString());
			return new JSONArray();
		}
	}

	/** The answer as a JSON object; empty when the request fails or the body is not an object. */
	public JSONObject getJSONFromUrl(String url, List<NameValuePair> params) {
		try {
			return new JSONObject(getGSONFromUrl(url, params));
		} catch (Exception e) {
			Log.e("JSON Parser", "Error parsing data " + e.toString());
			return new JSONObject();
		}
	}
}
