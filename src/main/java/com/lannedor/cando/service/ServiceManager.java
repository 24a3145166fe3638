/*
 * Registry that maps action strings to service prototypes. init must run before any lookup; until
 * it does, the list is empty, findServiceHandler returns null and isServiceAvailable returns
 * false. findServiceHandler hands out a new copy through newInstance, so per-request fields are
 * never shared. isServiceAvailable asks the stored prototype directly.
 */
package com.lannedor.cando.service;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ServiceManager {
	List<ICanDoService> services;
	/**
	 * Created eagerly. The constructor is public, so other instances with their own lists can
	 * still exist.
	 */
	static ServiceManager instance = new ServiceManager();
	
	public ServiceManager() {
		services = new ArrayList<ICanDoService>();
	}
	
	public static ServiceManager getInstance() {
		return instance;
	}
	
	public ICanDoService findServiceHandler(String action) {
		ICanDoService handler = null;
		if (services != null) {
			for (int i = 0; i < services.size(); ++i) {
				if (services.get(i).getAction().equals(action)) {
					// The first registered service with an equal action wins. An unknown action
					// returns null.
					handler = services.get(i).newInstance();
					break;
				}
			}
		}
		return handler;
	}
	public void init(){
		// Clearing first means repeated init calls do not register duplicates.
		services.clear();
		services.add(new CheckPurchaseService());
		services.add(new PurchaseService());
		services.add(new GetUserService());
		services.add(new GetUserIDService());
	}
	public boolean isServiceAvailable(Context context, String action) {
		boolean available = false;
		if (services != null) {
			for (int i = 0; i < services.size(); ++i) {
				if (services.get(i).getAction().equals(action)) {
					// Returns the answer of the first matching service. An unknown action gives
					// false.
					available = services.get(i).isServiceAvailableInCando(context);
					return available;
				}
			}
		}
		return available;
	}
}
