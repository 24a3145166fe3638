/*
 * Carries one CrashData to the CrashListener callbacks; calling Cancel inside onSending stops
 * CrashHandler from storing or sending that report.
 */
package com.lannedor.cando.crash;

public class CrashEventArgs {
    CrashData data;
    boolean cancel = false;

    
    public CrashEventArgs(CrashData data) {
    	this.data = data;
    }

    public void Cancel(){
        cancel = true;
    }

    public boolean isCanceled(){
    	return cancel;
    }
        
    public CrashData getCrashData(){
    	return data;
    }
}
