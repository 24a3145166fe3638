// Stand-in for the AppBrain ad service's entry point (its init call); no ads are loaded.
package com.appbrain;

import android.content.Context;

import com.appbrain.a.be;

/**
 * Initialises the ad service stand-in.
 */
public final class AppBrain {

	private AppBrain() {
	}

	/**
	 * Marks the ad service as initialised for this process.
	 */
	public static void init(final Context context) {
		be.a().b(context);
	}
}
