/*
 * Checks whether the user has bought an in-app item, in two phases. run checks the app-id/item-id
 * pair with the store server and keeps both ids in fields. It then starts the account activity to
 * get an access token. The host later hands that activity's reply to handleResult, which on
 * success calls checkPurchase to POST the decoded uuid and token together with the kept ids. Since
 * appid and itemid carry over from run to handleResult, both calls must reach the same instance,
 * and run must come first.
 */
package com.lannedor.cando.service;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.StrictMode;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

class CheckPurchaseService implements ICanDoService {

	static final String URL_CHECK_PURCHASE = "http://store.example/service/in-app/check-purchase";
	static final String URL_IS_ITEM_VALID = "http://store.example/service/in-app/is-item-valid";

	static final String INTENT_ACTION = "com.lannedor.market.account.GET_ACCESS_TOKEN";
	
	/**
	 * Timeouts in milliseconds: 20 s to open a connection, 25 s of silence while reading.
	 */
	static final int timeoutConnection = 20000;
	// Socket timeout in milliseconds
	static final int timeoutSocket = 25000;

	/**
	 * Built once per instance in the constructor and used by both isAppItemValid and
	 * checkPurchase.
	 */
	HttpClient client;
	/**
	 * Set by run only when both extras are present, and read later by checkPurchase. Until then it
	 * is null.
	 */
	String appid;
	String itemid;
	
	/**
	 * Values the account activity puts in the "status-code" extra. handleResult's cases compare
	 * against the same literal numbers.
	 */
	static final int ACTION_OK = 0;
	static final int ACTION_ERROR_INVALID_APPITEM_ID = 1;
	static final int ACTION_ERROR_INVALID_USER = 2;
	static final int ACTION_ERROR_INVALID_PASSWORD = 3;
	static final int ACTION_ERROR_UNKNOWN = 4;

	

	/**
	 * Each instance gets its own client with both timeouts and a fixed user agent, so every
	 * newInstance call also builds a new client.
	 */
	public CheckPurchaseService() {
		HttpParams httpParameters = new BasicHttpParams();
		// Set the timeout in milliseconds until a connection is established.
		// The default value is zero, that means the timeout is not used.
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		client = new DefaultHttpClient(httpParameters);
		client.getParams().setParameter(CoreProtocolPNames.USER_AGENT, "CanDoProLib-1.2");
	}

	@Override
	public String getAction() {
		return "com.lannedor.cando.CHECK_PURCHASE";
	}

	

	@Override
	public ICanDoService newInstance() {
		// Returns a fresh object so that the appid/itemid of one request never mix with another's.
		return new CheckPurchaseService();
	}
	/**
	 *  request from service
	 */
	@Override
	public ServiceResult run(Activity appContext, Intent intent){
		ServiceResult result = null;
		// Only the presence of the extras is checked here. An empty or null value passes this test
		// and is then turned away by isAppItemValid.
		if (!intent.hasExtra("app-id")|| !intent.hasExtra("item-id")){
			result = new ServiceResult(ServiceResult.Invalid_AppItem_ID);
		}
		else{
			appid = intent.getStringExtra("app-id");
			itemid = intent.getStringExtra("item-id");
			// Blocking network call on the calling thread. Any result other than OK (invalid ids,
			// network or unknown error) is returned unchanged and no activity is started.
			result = isAppItemValid(appid, itemid);
			if (result.getStatusCode()==ServiceResult.OK){
				Intent tokenIntent = new Intent(INTENT_ACTION);
				tokenIntent.putExtra("app-id", appid);
				tokenIntent.putExtra("item-id", itemid);
				// The signature extra is TEA.doEncrypt of the ids joined by a dash, e.g. app "42"
				// and item "gold" give "42-gold", keyed with TEA.getSignature of this app.
				tokenIntent.putExtra("app-signature", TEA.doEncrypt(appid+"-"+itemid, TEA.getSignature(appContext)));
				// Request code 1331 is also used by PurchaseService and GetUserService, and
				// handleResult here ignores requestCode, so the host must send the reply back to
				// this same instance. The OK returned below only means the activity was launched.
				appContext.startActivityForResult(tokenIntent, 1331);
				result = new ServiceResult(ServiceResult.OK);
			}
		}
		
		return result;
	}
	
	/**
	 * callback from service
	 */
	@Override
	public ServiceResult handleResult(Activity appContext, int requestCode, int resultCode, Intent data){
		ServiceResult result;
		// Any other resultCode, such as a cancelled activity, becomes Error_Unknown.
		if (resultCode == Activity.RESULT_OK) {
			// A missing extra reads as -1 and falls to the default branch, giving Error_Unknown.
			int statusCode = data.getIntExtra("status-code", -1);
			String scLog = "GetAccessToken status-code="+statusCode;
			
			switch (statusCode){
			case 0: // ACTION_OK:
				String uuid = data.getStringExtra("uuid");
				String token = data.getStringExtra("access-token");
				
				// Runs the purchase check synchronously inside the callback.
				result = checkPurchase(appContext, uuid, token);
				break;
			case 1: //ACTION_ERROR_INVALID_APPITEM_ID:
				result = new ServiceResult(ServiceResult.Invalid_AppItem_ID);
				break;
			// Codes 2 and 3 both map to Invalid_Pass here, so a caller cannot tell an invalid user
			// from an invalid password.
			case 2: // ACTION_ERROR_INVALID_USER:
				result = new ServiceResult(ServiceResult.Invalid_Pass);
				break;
			case 3: //ACTION_ERROR_INVALID_PASSWORD:
				// invalid password
				result = new ServiceResult(ServiceResult.Invalid_Pass);
				break;
			default: //ACTION_ERROR_UNKNOWN:
				// unknown
				result = new ServiceResult(ServiceResult.Error_Unknown);
			}
		}
		else{
			result = new ServiceResult(ServiceResult.Error_Unknown);
		}
		return result;
	}
	

	@Override
	public boolean isServiceAvailableInCando(Context appContext) {
		// Returns true only when at least one activity resolves INTENT_ACTION under
		// MATCH_DEFAULT_ONLY. An empty list or any exception gives false.
		boolean existCando = true;
		try {
			Intent intent = new Intent(INTENT_ACTION);
			List<ResolveInfo> list = appContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
			
			int size = list.size();
			
			if (size <= 0) {
				throw new ActivityNotFoundException();
			}
		} catch (ActivityNotFoundException e) {
			existCando = false;
		} catch (Exception e) {
			existCando = false;
		}
		return existCando;
	}
	


	/**
	 * The uuid and token arrive encoded. The uuid is decoded with characters 0–15 of the app
	 * signature and the token with characters 16–31. A signature shorter than 32 characters makes
	 * substring throw, which ends up as Error_Unknown. The request also uses the appid and itemid
	 * that run stored.
	 */
	public ServiceResult checkPurchase(Activity appContext, String uuid, String token) {
		String responseString = null;
		ServiceResult result;
		StrictMode.ThreadPolicy oldPolicy = null;
		// On API levels above 9 the thread policy is replaced with permitAll so the request may
		// run on the current thread. The saved policy is put back in finally, whatever the
		// outcome.
		if (Build.VERSION.SDK_INT>9 ){
			oldPolicy = StrictMode.getThreadPolicy();
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		}
		try {
			uuid = TEA.doDecrypt(TEA.getSignature(appContext).substring(0,16), uuid);
			token = TEA.doDecrypt(TEA.getSignature(appContext).substring(16,32), token);
			String tokenLog = "checkPurchase token="+token;
	
			String uuidLog = "checkPurchase decrypt="+uuid;

			List<NameValuePair> params = new LinkedList<NameValuePair>();
			// Concatenating with "" turns a null into the literal text "null", so each parameter
			// always has a non-null value.
			params.add(new BasicNameValuePair("uuid", uuid + ""));
			params.add(new BasicNameValuePair("app-id", appid + ""));
			params.add(new BasicNameValuePair("item-id", itemid + ""));
			HttpPost httppost = new HttpPost(URL_CHECK_PURCHASE);
			// The decoded token is sent as the JSESSIONID cookie, not as a form field.
			httppost.setHeader("Cookie", "JSESSIONID="+token+";");
			

			httppost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			HttpResponse response = client.execute(httppost);

			int sc = response.getStatusLine().getStatusCode();
			// Any status below 300 counts as an answer. A status of 300 or above becomes
			// Error_Network.
			if( sc < 300){
				HttpEntity entity = response.getEntity();
				responseString = EntityUtils.toString(entity, "UTF-8");
				// A blank body means Not_Purchased. A body of "false" (ignoring case and
				// surrounding space) means Invalid_AppItem_ID. Any other body is returned
				// untrimmed as "invoice-id" with status Purchased.
				if (responseString == null || responseString.trim().length() == 0){
					result = new ServiceResult(ServiceResult.Not_Purchased);
				}
				else if (responseString.trim().equalsIgnoreCase("false")){
					result = new ServiceResult(ServiceResult.Invalid_AppItem_ID);
				}
				else{
					Intent resultIntent = new Intent();
					resultIntent.putExtra("invoice-id", responseString);
					result = new ServiceResult(ServiceResult.Purchased, resultIntent);
				}
				
			}
			else{
				result = new ServiceResult(ServiceResult.Error_Network);
			}
		} catch (IOException e) {
			//no internet connection or server unavailable
			result = new ServiceResult(ServiceResult.Error_Network);
		} catch (Exception e) {
			//unknown
			result = new ServiceResult(ServiceResult.Error_Unknown);
		}
		finally
		{
			// Restores the caller's thread policy that was saved before the request.
			if (Build.VERSION.SDK_INT>9 && oldPolicy != null){
				StrictMode.setThreadPolicy(oldPolicy);
			}
		}
		
		return result;
	}
	
	
	/**
	 * Sends a GET with both ids URL-encoded as query parameters; for example, app-id "my app"
	 * becomes "my+app". Unlike checkPurchase, this method leaves the thread policy unchanged.
	 */
	public ServiceResult isAppItemValid(String appid, String itemid) {
		String responseString = null;
		ServiceResult result;
		
		// Null or empty ids return Invalid_AppItem_ID without touching the network.
		if (appid == null || appid.length() == 0 || itemid == null || itemid.length() == 0){
			result = new ServiceResult(ServiceResult.Invalid_AppItem_ID);
		}
		else{
		
			try {
				String url;
				url = URL_IS_ITEM_VALID +"?app-id=" + URLEncoder.encode(appid, "UTF-8");
				url += "&item-id=" + URLEncoder.encode(itemid, "UTF-8");
				HttpGet httpget = new HttpGet(url);
				HttpResponse response = client.execute(httpget);
				
				int sc = response.getStatusLine().getStatusCode();
				if( sc < 300){
					HttpEntity entity = response.getEntity();
					responseString = EntityUtils.toString(entity, "UTF-8");
					
					// Consume content to free the connection
	                entity.consumeContent();
	                
	                // Only a body equal to "true", ignoring case and surrounding whitespace, gives
	                // OK. Any other body means the pair is invalid.
	                if (responseString.trim().equalsIgnoreCase("true")){
						result = new ServiceResult(ServiceResult.OK);
					}
					else{
						result = new ServiceResult(ServiceResult.Invalid_AppItem_ID);
					}
	                
					
				}
				else{
					// A status of 300 or above gives Error_Unknown here, whereas checkPurchase
					// maps the same case to Error_Network.
					result = new ServiceResult(ServiceResult.Error_Unknown);
				}
			} catch (IOException e) {
				e.printStackTrace();
				// Timeouts and connection failures are IOExceptions and map to Error_Network.
				result = new ServiceResult(ServiceResult.Error_Network);
			} catch (Exception e) {
				result = new ServiceResult(ServiceResult.Error_Unknown);
			} 
		}
		
		return result;
	}

}
