/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. Base of a collection of global procedures.
 */
package fr.pcsoft.wdjava.framework.projet;

import android.app.Activity;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;

public abstract class WDCollProcAndroid
{
	public static Activity getActiviteEnCours()
	{
		return ActivityHolder.getActivity();
	}
}
