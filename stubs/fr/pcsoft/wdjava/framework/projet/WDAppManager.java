/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. Gives the application's context.
 */
package fr.pcsoft.wdjava.framework.projet;

import android.app.Activity;
import android.content.Context;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;

public final class WDAppManager
{
	private static Context contexte;

	private WDAppManager()
	{
	}

	/** The application's context, taken from the current activity, or the last one known. */
	public static synchronized Context getCtxAndroid()
	{
		Activity activite = ActivityHolder.getActivity();
		if (activite != null)
			contexte = activite.getApplicationContext();
		return contexte;
	}
}
