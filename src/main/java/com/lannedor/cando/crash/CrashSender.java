/*
 * Posts one CrashData as a UTF-8 URL-encoded form to an HTTPS address built from the report's
 * package name, and returns whether the server accepted it. The constructor sets timeouts and a
 * user agent taken from the app's version code, so CrashReporter must be initialized first. send
 * adds the developer id and a fixed "os" value to fields read from the report.
 */
package com.lannedor.cando.crash;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

class CrashSender {

    /**
     * %s is replaced by the package name stored in the report.
     */
    private static final String URL = "https://reports.example/dev-util-web/service/app/%s/crash/params";
    HttpClient client;
    /**
     * Both values are in milliseconds: 20 s to connect and 25 s waiting for data.
     */
    final static int timeoutConnection = 20000;
    final static int timeoutSocket = 25000;
    

	
	public CrashSender() {
        HttpParams httpParameters = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
        HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		client = new DefaultHttpClient( httpParameters );
        // For example, version code 12 gives the user agent "CanDo-12".
        client.getParams().setParameter("http.useragent", "CanDo-" + CrashDataFactory.getApplicationVersionCode());
	}
	
	
	public boolean send(CrashData data){
		boolean result = false;
		
		try {
			List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
			// The developer id is read from CrashReporter at send time; it is not stored in the
			// report.
			nameValuePairs.add(new BasicNameValuePair("dev-id", CrashReporter.getInstance().getDeveloperId()));
			nameValuePairs.add(new BasicNameValuePair("version", data.getField(ReportField.APPLICATION_VERSION_CODE)));
			nameValuePairs.add(new BasicNameValuePair("version-name", data.getField(ReportField.APPLICATION_VERSION_NAME)));
			nameValuePairs.add(new BasicNameValuePair("os", "Android"));
			nameValuePairs.add(new BasicNameValuePair("os-ver", data.getField(ReportField.ANDROID_VERSION)));
			nameValuePairs.add(new BasicNameValuePair("sdk-ver", data.getField(ReportField.SDK_VERSION)));
			nameValuePairs.add(new BasicNameValuePair("manufacturer", data.getField(ReportField.PHONE_BRAND)));
			nameValuePairs.add(new BasicNameValuePair("device", data.getField(ReportField.PHONE_MODEL)));
			nameValuePairs.add(new BasicNameValuePair("screen-size", data.getField(ReportField.SCREEN_SIZE )));
			nameValuePairs.add(new BasicNameValuePair("device-id", data.getField(ReportField.DEVICE_ID)));
			nameValuePairs.add(new BasicNameValuePair("operator", data.getField(ReportField.PHONE_OPERATOR) ));
			nameValuePairs.add(new BasicNameValuePair("user", data.getField(ReportField.USER) ));
			nameValuePairs.add(new BasicNameValuePair("crash-date", data.getField(ReportField.CRASH_DATE) ));
			nameValuePairs.add(new BasicNameValuePair("log", data.getField(ReportField.STACK_TRACE) ));
			HttpPost post = new HttpPost(String.format(URL, data.getField(ReportField.PACKAGE_NAME) ));
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
			
			HttpResponse httpResponse = client.execute(post);
			
	        int status = httpResponse.getStatusLine().getStatusCode();
	        // SC_MULTIPLE_CHOICES is 300, so 1xx and 2xx count as sent; 300 and above return false
	        // and the report stays stored.
	        if (status < HttpStatus.SC_MULTIPLE_CHOICES) {
	            result = true;
	        } 
	        // The body, when there is one, is released whatever the status, so that the client's
	        // single connection is free for the next report.
	        if (httpResponse.getEntity() != null)
	            httpResponse.getEntity().consumeContent();
			
			}
			
		 catch (Exception e) {
	
			// Any Exception, such as a timeout or a network error, is printed and send returns
			// false instead of throwing.
			e.printStackTrace();
		}
		
		return result;
	}
	
	

}
