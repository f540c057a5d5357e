/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. Knows the program's activities, the current one last.
 */
package fr.pcsoft.wdjava.framework.ihm.activite;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class ActivityHolder
{
	private static final LinkedList<Activity> activites = new LinkedList<Activity>();

	private ActivityHolder()
	{
	}

	/** The current activity: the last one created or resumed that is not finished; null when none is. */
	public static synchronized Activity getActivity()
	{
		for (Iterator<Activity> it = activites.descendingIterator(); it.hasNext();)
		{
			Activity activite = it.next();
			if (!activite.isFinishing())
				return activite;
		}
		return null;
	}

	/** Makes the activity the current one. */
	public static synchronized void setActivity(Activity activite)
	{
		activites.remove(activite);
		activites.add(activite);
	}

	/** Forgets a destroyed activity. */
	public static synchronized void retirer(Activity activite)
	{
		activites.remove(activite);
	}

	public static synchronized List<Activity> getActivites()
	{
		return new ArrayList<Activity>(activites);
	}
}
