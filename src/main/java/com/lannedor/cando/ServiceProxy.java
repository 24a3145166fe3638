/*
 * Activity that runs one request started by CanDo.sendRequest and finishes with RESULT_OK and an
 * integer "status-code" extra. onCreate checks in order for the market app (-2), an action extra
 * (8), a handler for that action (8) and the service in the market app (-1), then runs the
 * handler. A handler status other than OK is returned at once. OK means the handler has started
 * another activity, and its later result is passed through handleResult and mapped to a code.
 * serviceHandler is the state shared between the two callbacks.
 */
package com.lannedor.cando;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lannedor.cando.service.ICanDoService;
import com.lannedor.cando.service.ServiceManager;
import com.lannedor.cando.service.ServiceResult;

public class ServiceProxy extends Activity {

	/**
	 * Set in onCreate and read in onActivityResult; it stays null when onCreate stopped before the
	 * lookup.
	 */
	ICanDoService serviceHandler = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (!CanDo.getInstance().isCanDoAvailable(this)) {
			returnResult(-2);
			return;
		}
		
		if (!getIntent().hasExtra("action")) {
			returnResult(8);
			return;
		}

		String action = getIntent().getStringExtra("action");
		serviceHandler = ServiceManager.getInstance().findServiceHandler(action);
		if (serviceHandler == null) {
			returnResult(8);
			return;
		}

		if (!serviceHandler.isServiceAvailableInCando(this)) {
			returnResult(-1);
			return;
		}

		ServiceResult result = serviceHandler.run(this, getIntent());
		// status 0: the handler answers later through onActivityResult
		if(result.getStatusCode() != ServiceResult.OK)
			returnResult( result );
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if(serviceHandler != null)
			returnResult( serviceHandler.handleResult(this,requestCode,resultCode,data) );
		else
			returnResult( 8);
		
	}

	/**
	 * Used when a check fails before any handler result exists, so the intent carries only the
	 * status code.
	 */
	void returnResult(int statusCode) {
		Intent resultIntent = new Intent();
		resultIntent.putExtra("status-code", statusCode);

		setResult(Activity.RESULT_OK, resultIntent);
		finish();

	}

	// Maps a handler's status to the status code returned to the caller
	void returnResult(ServiceResult result) {	
		// Starts from a copy of the handler's data intent so its extras reach the caller, then
		// sets status-code; for example Purchased gives 1, Not_Purchased gives 2, and any status
		// not listed gives 8.
		Intent resultIntent = new Intent(result.getData());
		switch (result.getStatusCode()) {
		case ServiceResult.OK:
			resultIntent.putExtra("status-code", 0);
			break;
		case ServiceResult.Error_Network:
			resultIntent.putExtra("status-code", 6);
			break;
		case ServiceResult.Invalid_Params:
			resultIntent.putExtra("status-code", 7);
			break;
		case ServiceResult.Invalid_AppItem_ID:
			resultIntent.putExtra("status-code", 3);
			break;
		case ServiceResult.Invalid_User:
			resultIntent.putExtra("status-code", 4);
			break;
		case ServiceResult.Invalid_Pass:
			resultIntent.putExtra("status-code", 5);
			break;
		case ServiceResult.Not_Purchased:
			resultIntent.putExtra("status-code", 2);
			break;
		case ServiceResult.Purchased:
			resultIntent.putExtra("status-code", 1);
			break;
		default:
			resultIntent.putExtra("status-code", 8);
		}

		setResult(Activity.RESULT_OK, resultIntent);
		finish();

	}
	

}
