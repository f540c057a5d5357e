/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. File functions.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import java.io.File;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDEntier;

public final class WDAPIFichier
{
	private WDAPIFichier()
	{
	}

	/** The file's size in bytes, -1 when it cannot be read. */
	public static WDEntier fTaille(String chemin)
	{
		File fichier = new File(chemin);
		return new WDEntier(fichier.isFile() ? fichier.length() : -1);
	}

	public static WDBooleen fSupprime(String chemin)
	{
		return new WDBooleen(new File(chemin).delete());
	}
}
