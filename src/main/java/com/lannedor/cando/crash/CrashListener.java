package com.lannedor.cando.crash;

/**
 * Told about each crash before it is stored and sent, and after it was sent.
 */
public interface CrashListener {

	/**
	 * May change the report or cancel it through args.Cancel().
	 */
	void onSending(final CrashEventArgs args);

	void onSent(final CrashEventArgs args);
}
