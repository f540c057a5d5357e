/*
 * Opens the main window as the host does: it builds the launcher activity with the "from" extra,
 * then builds the activity the launcher tried to start, since Robolectric records a started
 * activity without creating it. Test setups call it to get a running window.
 */
package com.miverel.esafeme_picture.wdgen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

/** Launches the app as eSafeMe-PRO does (with extras) and opens FEN_MAIN's activity. */
public final class AppLauncher
{
	private AppLauncher()
	{
	}

	public static Activity openFenMain()
	{
		Intent depuisPro = new Intent().putExtra("from", "eSafeMe-PRO");
		Activity lanceur = Robolectric.buildActivity(GWDPeSafeMe_Picture.WDLanceur.class, depuisPro).setup().get();
		Intent fenetre = shadowOf(lanceur).getNextStartedActivity();
		return Robolectric.buildActivity(GWDFFEN_MAIN.WDActiviteFenetre.class, fenetre).setup().get();
	}
}
