/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. Drawing functions on Image variables, done with Android's Bitmap.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.FileOutputStream;
import java.io.IOException;

import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.dessin.WDImage;

public final class WDAPIDessin
{
	private WDAPIDessin()
	{
	}

	/** The Image variable that the value holds, or null when it holds no image. */
	private static WDImage getImageChargee(WDObjet image)
	{
		WDImage wdImage = image.checkType(WDImage.class);
		return wdImage == null || wdImage.getBitmap() == null ? null : wdImage;
	}

	/** Scales the image to exactly that size; false when there is no image. */
	public static WDBooleen dRedimensionne(WDObjet image, int largeur, int hauteur)
	{
		WDImage wdImage = getImageChargee(image);
		if (wdImage == null)
			return new WDBooleen(false);
		wdImage.setBitmap(Bitmap.createScaledBitmap(wdImage.getBitmap(), largeur, hauteur, true));
		return new WDBooleen(true);
	}

	/** Turns the image by that angle in degrees: negative to the left, positive to the right. */
	public static void dRotation(WDObjet image, double angle)
	{
		WDImage wdImage = getImageChargee(image);
		if (wdImage == null)
			return;
		Bitmap bitmap = wdImage.getBitmap();
		Matrix rotation = new Matrix();
		rotation.postRotate((float) angle);
		wdImage.setBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true));
	}

	/** Writes the image as a JPEG file of that quality; false, with the error kept, when it cannot. */
	public static WDBooleen dSauveImageJPEG(WDObjet image, String chemin, int qualite)
	{
		WDImage wdImage = getImageChargee(image);
		if (wdImage == null)
		{
			WDAPIVM.setErreur("No image to save.");
			return new WDBooleen(false);
		}
		try (FileOutputStream sortie = new FileOutputStream(chemin))
		{
			if (!wdImage.getBitmap().compress(Bitmap.CompressFormat.JPEG, qualite, sortie))
				throw new IOException("The image could not be written as JPEG.");
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			WDAPIVM.setErreur(e.getMessage());
			return new WDBooleen(false);
		}
	}
}
