/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. Windows.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

public final class WDAPIFenetre
{
	private WDAPIFenetre()
	{
	}

	/** Closes the window: its closing code runs. */
	public static void ferme(WDFenetre fenetre)
	{
		fenetre.fermetureFenetre();
	}
}
