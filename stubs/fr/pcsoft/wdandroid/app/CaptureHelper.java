/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. Gets the calling thread ready for a capture.
 */
package fr.pcsoft.wdandroid.app;

import android.os.Looper;

public final class CaptureHelper
{
	private CaptureHelper()
	{
	}

	/** Gives the calling thread a Looper, if it has none, for the capture's callbacks to come back to. */
	public static void prepare()
	{
		if (Looper.myLooper() == null)
			Looper.prepare();
	}
}
