/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. Facts about the device and its Android version.
 */
package fr.pcsoft.wdjava.framework.util;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

public final class AndroidVersion
{
	private AndroidVersion()
	{
	}

	public static int getApiLevel()
	{
		return Build.VERSION.SDK_INT;
	}

	/** 1 for a phone, 2 for a tablet (a large or extra-large screen). */
	public static int getDeviceType()
	{
		int taille = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return taille >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 2 : 1;
	}

	public static boolean isDevice(DeviceModel modele)
	{
		return Build.MANUFACTURER.equalsIgnoreCase(modele.fabricant) && Build.MODEL.equalsIgnoreCase(modele.modele);
	}
}
