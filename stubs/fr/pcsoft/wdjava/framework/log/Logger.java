/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. Writes to Android's log.
 */
package fr.pcsoft.wdjava.framework.log;

import android.util.Log;

public final class Logger
{
	private static final String TAG = "WD";

	private Logger()
	{
	}

	public static void log(String message)
	{
		Log.i(TAG, message);
	}

	public static void logError(String message, Throwable erreur)
	{
		Log.e(TAG, message, erreur);
	}

	public static void logException(String message, Exception exception)
	{
		Log.w(TAG, message, exception);
	}

	/** Logs the message when the condition does not hold. */
	public static void check(boolean condition, String message)
	{
		if (!condition)
			Log.w(TAG, message);
	}
}
