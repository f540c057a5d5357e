/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. Facts about the screen.
 */
package fr.pcsoft.wdjava.framework.ihm.display;

import android.app.Activity;

public final class DisplayUtils
{
	private DisplayUtils()
	{
	}

	/** How far the activity's screen is turned from its natural orientation: 0, 90, 180 or 270. */
	public static int getRotationDegrees(Activity activite)
	{
		return activite == null ? 0 : activite.getWindowManager().getDefaultDisplay().getRotation() * 90;
	}
}
