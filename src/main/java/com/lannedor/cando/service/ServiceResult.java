/*
 * Pairs a status code, taken from the constants below, with an Intent of extra data. The
 * constructors that take no Intent create an empty one, so getData is non-null unless null is
 * passed in or set.
 */
package com.lannedor.cando.service;

import android.content.Intent;

public class ServiceResult {
	/**
	 * The numbers are not ordered by severity. Compare only against these constants.
	 */
	public final static int OK = 0;
	public final static int Error_Network = 2;
	public final static int Error_Unknown = 1;
	public final static int Invalid_AppItem_ID = 4;
	public final static int Invalid_User = 5;
	public final static int Invalid_Params = 3;
	public final static int Invalid_Pass = 6;
	public final static int Not_Purchased = 7;
	public final static int Purchased = 8;
	
    int statusCode; 
    Intent data; 

	public ServiceResult() {
		super();
		// -1 matches none of the constants and marks a result whose status was never set.
		this.statusCode = -1;
		this.data = new Intent();
	}
	public ServiceResult(int code) {
		super();
		this.statusCode = code;
		this.data = new Intent();
	}
	public ServiceResult(int code, Intent data) {
		super();
		this.statusCode = code;
		this.data = data;
	}
	public Intent getData() {
		return data;
	}
	public int getStatusCode() {
		return statusCode;
	}
	public void setData(Intent data) {
		this.data = data;
	}
	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
}
