/*
 * Collects the app, device and crash details for one report. createCrashData fills a Bundle keyed
 * by ReportField names and wraps it in a CrashData. Every helper reads the Application held by
 * CrashReporter, so CrashReporter.init must have run first. The package-info and telephony helpers
 * catch their errors and leave an empty string in that field.
 */
package com.lannedor.cando.crash;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Calendar;

class CrashDataFactory {
		
   /**
    * Public because CrashSender builds its user agent from it; a NameNotFoundException leaves the
    * empty string.
    */
   public static String getApplicationVersionCode(){
	   String result = "";
	   try {
	    	Context context = CrashReporter.getInstance().application;
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(getPackageName(), 0);
			result = Integer.toString(pInfo.versionCode);
		} catch (PackageManager.NameNotFoundException e) {		
		}
		return result;
   }
   
   private static String getApplicationVersionName(){
	   String result = "";
	   try {
	    	Context context = CrashReporter.getInstance().application;
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(getPackageName(), 0);
			// versionName can itself be null, and that null is returned.
			result = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {		
		}
		return result;
   }
     
   private static String getPackageName(){
	   return CrashReporter.getInstance().application.getPackageName();
   }
   
   private static String getScreenSize(){
	   
	   Context context = CrashReporter.getInstance().getApplication().getApplicationContext();
	   WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	   Display display = wm.getDefaultDisplay();
	   DisplayMetrics metrics = new DisplayMetrics();
	   display.getMetrics(metrics);
	   
	   // Pixel width and height followed by density, for example "720x1280 2.0".
	   return String.valueOf(display.getWidth())+"x"+
	   		display.getHeight() + " "+
	   		metrics.density;
	   
	   
   }
   
   private static String getDeviceId(){
	   String result = "";
	    try{
	    	TelephonyManager tm = (TelephonyManager) CrashReporter.getInstance().getApplication().getApplicationContext()
	    			.getSystemService(Activity.TELEPHONY_SERVICE);   
	    	// Any RuntimeException, such as a SecurityException when the phone-state permission is
	    	// missing, leaves the empty string.
	    	result = tm.getDeviceId();		
	    }catch(RuntimeException ex)
	    {
	    	
	    }
		return result;
	   
   }
   
   private static String getOperatorName(){
	   String result = "";
	    try{
	    	TelephonyManager tm = (TelephonyManager) CrashReporter.getInstance().getApplication().getApplicationContext()
	    			.getSystemService(Activity.TELEPHONY_SERVICE);   
	    	result = tm.getNetworkOperatorName();		
	    }catch(RuntimeException ex)
	    {
	    	
	    }
		return result;
	   
   }
   
   private static String getDate(){
	   Calendar now = Calendar.getInstance();
	   // Calendar months start at 0, hence the +1; fields are not zero-padded, so 9:07:03 is
	   // written as 9:7:3.
	   String result = String.valueOf(now.get(Calendar.YEAR))+"-"+
	   		(now.get(Calendar.MONTH) + 1)+"-"+
	   		now.get(Calendar.DAY_OF_MONTH) +	 " "+
	   		now.get(Calendar.HOUR_OF_DAY)+":"+
	   		now.get(Calendar.MINUTE)+":"+
	   		now.get(Calendar.SECOND);
	   		
	   return result;
	   
   }
   
   // Prints the throwable and each of its causes
   private static String getStackTrace(Throwable ex){
	     final Writer result = new StringWriter();
	     final PrintWriter printWriter = new PrintWriter(result);
	     Throwable cause = ex;	     
	     while (cause != null) {
	         cause.printStackTrace(printWriter);
	         cause = cause.getCause();
	     }
	     // The text is read from the StringWriter before the PrintWriter is closed.
	     String stacktraceAsString = result.toString();
	    
	     printWriter.close();
	     return stacktraceAsString;
   }
   
   public static CrashData createCrashData(Throwable ex, Thread t){
	   // Each value is stored under its ReportField's toString name, which CrashData.getField is
	   // expected to match; USER is not filled here.
	   Bundle data = new Bundle();
	   data.putString( ReportField.PACKAGE_NAME.toString(), getPackageName());
	   data.putString( ReportField.APPLICATION_VERSION_CODE.toString(), getApplicationVersionCode());
	   data.putString( ReportField.APPLICATION_VERSION_NAME.toString(), getApplicationVersionName());
	   data.putString( ReportField.ANDROID_VERSION.toString(), Build.VERSION.RELEASE);
	   data.putString( ReportField.SDK_VERSION.toString(), String.valueOf( Build.VERSION.SDK_INT ) );
	   data.putString( ReportField.PHONE_BRAND.toString(), Build.BRAND);
	   data.putString( ReportField.PHONE_MODEL.toString(), Build.MODEL);
	   data.putString( ReportField.SCREEN_SIZE.toString(), getScreenSize());
	   data.putString( ReportField.DEVICE_ID.toString(), getDeviceId());
	   data.putString( ReportField.PHONE_OPERATOR.toString(), getOperatorName());
	   data.putString( ReportField.CRASH_DATE.toString(), getDate());
	   data.putString( ReportField.STACK_TRACE.toString(), getStackTrace(ex));
	   
	   
	   return new CrashData(data);	 
	   
   }
   

   
}
