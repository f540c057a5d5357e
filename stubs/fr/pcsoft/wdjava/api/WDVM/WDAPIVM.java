/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. The language's own functions: the end of the program, running a control's
 * code, the last error.
 */
package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDElementIHM;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

public final class WDAPIVM
{
	/** The code run when a control is clicked. */
	public static final int TRAITEMENT_CLIC = 18;

	private static String derniereErreur = "";

	private WDAPIVM()
	{
	}

	/** Ends the program; nothing of the code that calls it runs after it. */
	public static void finProgramme(WDObjet[] parametres)
	{
		WDProjet.getInstance().finProgramme();
	}

	public static void executeTraitement(WDElementIHM champ, int traitement)
	{
		if (traitement != TRAITEMENT_CLIC)
			throw new UnsupportedOperationException("Code " + traitement + " of " + champ.getNom());
		champ.clicSurBoutonGauche();
	}

	/** The message of the last error that a function kept. */
	public static String erreurInfo(int info)
	{
		return derniereErreur;
	}

	/** Keeps the message of an error for {@link #erreurInfo(int)}. */
	public static void setErreur(String message)
	{
		derniereErreur = message;
	}
}
