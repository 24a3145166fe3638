/*
 * Runs MediaResource.load on a background thread and then reports back through a LoadCallback on
 * the main thread, unless the task was cancelled first.
 */
package ir.zallario.smsbank.shekarestan.database;

import android.content.Context;
import android.os.AsyncTask;

public final class ResourceLoadTask extends AsyncTask<Void, Void, Void> {
	private final MediaResource resource;
	private final Context context;
	private final boolean isThumb;
	private final LoadCallback callback;

	public ResourceLoadTask(MediaResource resource, Context context, LoadCallback callback) {
		this.resource = resource;
		this.context = context;
		// Always true: the task loads the thumbnail and reports isThumb as true.
		this.isThumb = true;
		this.callback = callback;
    }

	/**
	 * Exceptions are printed and swallowed, so onPostExecute still runs and the callback fires
	 * even when loading failed.
	 */
	private Void loadInBackground() {
		try {
			resource.load(context, isThumb);
		} catch (Throwable t) {
			t.printStackTrace();
		}

		return null;
	}

	/**
	 * cancel(false) does not interrupt a load already running; it only stops the callback from
	 * firing.
	 */
	public void cancelTask() {
		try {
			this.cancel(false);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	@Override
	protected final Void doInBackground(Void... params) {
		return loadInBackground();
	}

	@Override
	protected final void onPostExecute(Void result) {
		super.onPostExecute(result);
		if (!isCancelled()) {
			callback.onLoaded(isThumb, resource);
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
}
