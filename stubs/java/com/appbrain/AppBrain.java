// Stand-in for the AppBrain ad service's entry point (its init call); no ads are loaded.
package com.appbrain;

import android.content.Context;

import com.appbrain.a.be;

/**
 * Initialises the ad service stand-in.
 */
public final class e_2 {

	private e_2() {
	}

	/**
	 * Marks the ad service as initialised for this process.
	 */
	public static void b(final Context context) {
		be.a().b(context);
	}
}
