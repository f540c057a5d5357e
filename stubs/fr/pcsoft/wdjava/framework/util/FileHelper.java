/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. Files.
 */
package fr.pcsoft.wdjava.framework.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;

public final class FileHelper
{
	private FileHelper()
	{
	}

	/** The file at that path, its parent folders made first when asked. */
	public static File getFile(String chemin, boolean creerDossiers)
	{
		File fichier = new File(chemin);
		File dossier = fichier.getAbsoluteFile().getParentFile();
		if (creerDossiers && dossier != null)
			dossier.mkdirs();
		return fichier;
	}

	/** A new empty file in the application's cache folder. */
	public static File createTempFile(String prefixe, String suffixe) throws IOException
	{
		return File.createTempFile(prefixe, suffixe, WDAppManager.getCtxAndroid().getCacheDir());
	}

	public static void copyFile(String source, String destination) throws WDException
	{
		try (InputStream entree = new FileInputStream(source); OutputStream sortie = new FileOutputStream(destination))
		{
			byte[] tampon = new byte[8192];
			for (int lus; (lus = entree.read(tampon)) > 0;)
				sortie.write(tampon, 0, lus);
		}
		catch (IOException e)
		{
			throw new WDException(e.getMessage(), e);
		}
	}
}
