/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. Picks a text in the device's language.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.projet.WDProjet;

public final class WDChaineMultilangue
{
	private WDChaineMultilangue()
	{
	}

	/**
	 * @param textes The text in each of the project's languages, in the project's order
	 * @return The text in the device's language, or in the project's main language when the project
	 *         lacks the device's
	 */
	public static String getString(String... textes)
	{
		int indice = WDProjet.getInstance().getIndiceLangueCourante();
		return indice < textes.length ? textes[indice] : textes[0];
	}
}
