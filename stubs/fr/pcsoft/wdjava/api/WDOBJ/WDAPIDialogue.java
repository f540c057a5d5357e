/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. Messages to the user, shown over the current activity.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.log.Logger;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

public final class WDAPIDialogue
{
	private static Dialog dialogue;

	private WDAPIDialogue()
	{
	}

	public static void info(String message)
	{
		afficher(message, android.R.drawable.ic_dialog_info);
	}

	public static void erreur(String message)
	{
		afficher(message, android.R.drawable.ic_dialog_alert);
	}

	/** The last message shown, or null. */
	public static Dialog getDialogue()
	{
		return dialogue;
	}

	private static void afficher(String message, int icone)
	{
		Activity activite = ActivityHolder.getActivity();
		if (activite == null)
		{
			Logger.log(message);
			return;
		}
		dialogue = new AlertDialog.Builder(activite).setIcon(icone).setTitle(WDProjet.getInstance().getNomAPK())
				.setMessage(message).setPositiveButton(android.R.string.ok, null).show();
	}
}
