/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. An Image variable: a bitmap loaded from a file.
 */
package fr.pcsoft.wdjava.framework.ihm.dessin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import fr.pcsoft.wdjava.framework.WDObjet;

public class WDImage extends WDObjet
{
	private String chemin = "";
	private Bitmap bitmap;

	public Bitmap getBitmap()
	{
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap)
	{
		this.bitmap = bitmap;
	}

	@Override
	public String getString()
	{
		return chemin;
	}

	/** Loads the image of the file at that path; an empty path, or a file that is no image, empties it. */
	@Override
	public void setValeur(WDObjet valeur)
	{
		chemin = valeur.getString();
		bitmap = chemin.equals("") ? null : BitmapFactory.decodeFile(chemin);
	}
}
