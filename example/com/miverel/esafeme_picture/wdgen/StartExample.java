/*
 * Drives the app end to end in Robolectric the way the host starts it, then prints what the main
 * window shows and saves a picture of it. A receiver on the host's broadcast action plays the host
 * and prints any path it gets. The launcher is built with the "from" extra, and the activity it
 * starts is then built as the window. The window's camera request is answered with RESULT_OK and
 * an empty Intent, and the main looper is idled so the answer is handled before each control's
 * place, size, visibility and content is printed and the decor view is drawn to a PNG.
 */
package com.miverel.esafeme_picture.wdgen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;

import fr.pcsoft.wdjava.framework.ihm.WDElementIHM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start command (see README): runs the app on Robolectric as eSafeMe-PRO starts it, does the
 * host's part (PRO's receiver, the camera app's answer) and shows the window: its controls are printed
 * and its picture saved to target/FEN_MAIN.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample
{
	@Test
	public void run() throws Exception
	{
		Context application = RuntimeEnvironment.getApplication();
		// The receiver goes on the application context before the launch, so a path sent when the
		// window confirms would be printed.
		application.registerReceiver(new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				System.out.println("eSafeMe-PRO received path: " + intent.getStringExtra("path"));
			}
		}, new IntentFilter("com.miverel.esafemepro.PICTURE"));

		// eSafeMe-PRO starts the app with extras.
		Intent depuisPro = new Intent().putExtra("from", "eSafeMe-PRO");
		// setup() runs create, start and resume; Robolectric only records the activity the
		// launcher starts, so the next started Intent is fetched and built by hand.
		Activity lanceur = Robolectric.buildActivity(GWDPeSafeMe_Picture.WDLanceur.class, depuisPro).setup().get();
		Intent fenetre = shadowOf(lanceur).getNextStartedActivity();
		Activity activite = Robolectric.buildActivity(GWDFFEN_MAIN.WDActiviteFenetre.class, fenetre).setup().get();

		// The camera app answers the capture request.
		ShadowActivity.IntentForResult capture = shadowOf(activite).getNextStartedActivityForResult();
		System.out.println("Camera app asked with request code " + capture.requestCode);
		// An empty result Intent carries no path, so the path printed after it shows what the
		// window does with an answer lacking one.
		shadowOf(activite).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
		// Idling runs posted work, such as broadcast delivery, before the window's variables are
		// read.
		shadowOf(Looper.getMainLooper()).idle();

		// The controls and variables are read from the project's window object, not from the
		// activity.
		GWDFFEN_MAIN fen = GWDPeSafeMe_Picture.ms_Project.mWD_FEN_MAIN;
		System.out.println("Photo path after the shot: \"" + fen.vWD_sPhoto.getString() + "\"");
		for (WDElementIHM champ : new WDElementIHM[] { fen.mWD_IMG_MINISHOOT, fen.mWD_IMG_SHOOT, fen.mWD_IMG_GAUCHE,
				fen.mWD_IMG_DROITE, fen.mWD_IMG_TRASH, fen.mWD_IMG_QUIT, fen.mWD_LIB_TAILLEFIC, fen.mWD_IMG_PICTURE,
				fen.mWD_LIB_PICTURE, fen.mWD_LIB_INFO })
		{
			View vue = champ.getVue();
			// Text controls show their text with CRLF written as \n so each control stays on one
			// printed line; any other control is cast to ImageView, so a view of another type
			// would throw ClassCastException here.
			String contenu = vue instanceof TextView ? "text \"" + ((TextView) vue).getText().toString().replace("\r\n", "\\n") + "\""
					: "image " + (((ImageView) vue).getDrawable() == null ? "none" : "shown");
			// The format pads the name to 14 characters and numbers to 4 or 3 digits so the rows
			// line up in columns.
			System.out.printf("%-14s x=%4d y=%4d %3d x %3d %-7s %s%n", champ.getNom(), vue.getLeft(), vue.getTop(),
					vue.getWidth(), vue.getHeight(), vue.getVisibility() == View.VISIBLE ? "shown" : "hidden", contenu);
		}

		View ecran = activite.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size; a zero width or height makes
		// createBitmap throw IllegalArgumentException.
		Bitmap image = Bitmap.createBitmap(ecran.getWidth(), ecran.getHeight(), Bitmap.Config.ARGB_8888);
		ecran.draw(new Canvas(image));
		// The relative path resolves against the working directory, so the target directory must
		// already exist or FileOutputStream throws.
		try (FileOutputStream sortie = new FileOutputStream("target/FEN_MAIN.png"))
		{
			image.compress(Bitmap.CompressFormat.PNG, 100, sortie);
		}
		System.out.println("Window picture: target/FEN_MAIN.png");
	}
}
