/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. A piece of camera work whose answer may come later, through finish().
 */
package fr.pcsoft.wdjava.framework.util;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class CameraTask
{
	private final CountDownLatch fin = new CountDownLatch(1);
	private Object resultat;
	private Exception exception;

	/** Starts the work; it calls finish() once its answer is there. */
	protected abstract void execute();

	/**
	 * Runs the task. Off the UI thread it then waits for the answer; on the UI thread it returns at
	 * once, since the answer comes on that thread: the result is then there only if it came at once.
	 *
	 * @param delaiMax The longest wait in milliseconds, 0 for no limit
	 * @param message A message to show while waiting: none is shown
	 * @param options None are used
	 * @throws Exception The error that the task reported
	 */
	public final void execute(int delaiMax, String message, int options) throws Exception
	{
		execute();
		if (Looper.myLooper() != Looper.getMainLooper())
		{
			if (delaiMax > 0)
				fin.await(delaiMax, TimeUnit.MILLISECONDS);
			else
				fin.await();
		}
		if (exception != null)
			throw exception;
	}

	public Object getResult()
	{
		return resultat;
	}

	public void setResult(Object resultat)
	{
		this.resultat = resultat;
	}

	public void setException(Exception exception)
	{
		this.exception = exception;
	}

	public void finish()
	{
		fin.countDown();
	}
}
