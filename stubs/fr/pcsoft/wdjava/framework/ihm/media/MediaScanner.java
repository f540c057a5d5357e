/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. Hands new files to Android's media scanner, which adds them to the media index.
 */
package fr.pcsoft.wdjava.framework.ihm.media;

import android.media.MediaScannerConnection;

import fr.pcsoft.wdjava.framework.projet.WDAppManager;

public final class MediaScanner
{
	private static final MediaScanner instance = new MediaScanner();

	private MediaScanner()
	{
	}

	public static MediaScanner getInstance()
	{
		return instance;
	}

	/**
	 * @param chemin The file's path
	 * @param typeMedia The kind of media (1: image); the scanner finds it from the file itself
	 * @param options None are used
	 */
	public void scanFile(String chemin, int typeMedia, int options)
	{
		MediaScannerConnection.scanFile(WDAppManager.getCtxAndroid(), new String[] { chemin }, null, null);
	}
}
