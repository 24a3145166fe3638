package com.lannedor.cando.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * One market service. ServiceManager finds it by action and ServiceProxy runs a new instance.
 */
public interface ICanDoService {

	/**
	 * The action a request names, e.g. "com.lannedor.cando.PURCHASE".
	 */
	String getAction();

	ICanDoService newInstance();

	/**
	 * Starts the request; status OK means the answer comes later through handleResult.
	 */
	ServiceResult run(final Activity appContext, final Intent intent);

	ServiceResult handleResult(final Activity appContext, final int requestCode, final int resultCode, final Intent data);

	/**
	 * True when the market app has an activity for this service's intent.
	 */
	boolean isServiceAvailableInCando(final Context appContext);
}
