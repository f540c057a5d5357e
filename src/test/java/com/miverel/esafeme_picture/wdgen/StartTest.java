/*
 * Checks the launcher's guard and the window it opens. Started with an empty Intent, the launcher
 * shows an alert in the device language, starts nothing, and is finishing after its OK button is
 * clicked. Started with the host's "from" extra, it starts the window activity and finishes. The
 * window's images, background, labels and layout are then checked against resources, and its
 * camera request is answered to show that an empty answer leaves no capture receiver and no photo
 * behind.
 */
package com.miverel.esafeme_picture.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.miverel.esafeme_picture.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

/** The launch guard, and FEN_MAIN opened as eSafeMe-PRO launches the app. */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void withoutExtrasTheMessageShowsAndTheProgramEnds()
	{
		// An Intent with no extras stands for any launch that does not come from the host.
		GWDPeSafeMe_Picture.WDLanceur lanceur = Robolectric.buildActivity(GWDPeSafeMe_Picture.WDLanceur.class, new Intent()).setup().get();

		AlertDialog message = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("This application is a plug in and must be launched by eSafeMe-PRO.", shadowOf(message).getMessage());
		// No activity was started, so the window never opens without the extras.
		assertNull(shadowOf(lanceur).getNextStartedActivity());
		message.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the click's posted work run before finishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(lanceur.isFinishing());
	}

	@Test
	@Config(qualifiers = "fr")
	public void onAFrenchDeviceTheMessageIsInFrench()
	{
		// The "fr" qualifier makes the app pick its French string resources.
		Robolectric.buildActivity(GWDPeSafeMe_Picture.WDLanceur.class, new Intent()).setup();

		// The accented letters are written as Unicode escapes, so the expected text does not
		// depend on the source file's encoding.
		assertEquals("Cette application est une extension d'eSafeMe-PRO et doit \u00eatre lanc\u00e9e par eSafeMe-PRO.",
				shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage());
	}

	@Test
	public void withExtrasFenMainOpensAndAsksTheCamera()
	{
		Intent depuisPro = new Intent().putExtra("from", "eSafeMe-PRO");
		GWDPeSafeMe_Picture.WDLanceur lanceur = Robolectric.buildActivity(GWDPeSafeMe_Picture.WDLanceur.class, depuisPro).setup().get();
		Intent fenetre = shadowOf(lanceur).getNextStartedActivity();
		// The launcher must start exactly the window's activity class and then finish.
		assertEquals(GWDFFEN_MAIN.WDActiviteFenetre.class.getName(), fenetre.getComponent().getClassName());
		assertTrue(lanceur.isFinishing());

		GWDFFEN_MAIN.WDActiviteFenetre activite = Robolectric.buildActivity(GWDFFEN_MAIN.WDActiviteFenetre.class, fenetre).setup().get();
		GWDFFEN_MAIN fen = GWDPeSafeMe_Picture.ms_Project.mWD_FEN_MAIN;

		// getCreatedFromResId ties each drawable to the resource it was loaded from, so no pixels
		// need comparing.
		assertEquals(R.drawable.photo_3, shadowOf(((ImageView) fen.mWD_IMG_SHOOT.getVue()).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.rotationgauche_7, shadowOf(((ImageView) fen.mWD_IMG_GAUCHE.getVue()).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.background_1, shadowOf(fen.getVue().getBackground()).getCreatedFromResId());
		assertEquals("PICTURE", ((TextView) fen.mWD_LIB_PICTURE.getVue()).getText().toString());
		assertEquals("Edit the photo \r\nand confirm", ((TextView) fen.mWD_LIB_INFO.getVue()).getText().toString());
		assertEquals(View.INVISIBLE, fen.mWD_LIB_TAILLEFIC.getVue().getVisibility());
		// Margins are checked as laid out; here the trash image's left margin is -134 pixels.
		assertEquals(-134, ((FrameLayout.LayoutParams) fen.mWD_IMG_TRASH.getVue().getLayoutParams()).leftMargin);

		ShadowActivity.IntentForResult capture = shadowOf(activite).getNextStartedActivityForResult();
		// 4097 is the request code the window passes when it asks for the camera.
		assertEquals(4097, capture.requestCode);
		// The camera app's answer reaches the task's receiver, which unregisters; its keys are hidden
		// (empty), so no path can be read and the window keeps its state.
		shadowOf(activite).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
		shadowOf(Looper.getMainLooper()).idle();
		// Receivers are matched by simple class name; none named CaptureResultReceiver may still
		// be registered after the answer.
		for (ShadowApplication.Wrapper recepteur : shadowOf(activite.getApplication()).getRegisteredReceivers())
			assertFalse(recepteur.getBroadcastReceiver().getClass().getSimpleName().equals("CaptureResultReceiver"));
		assertEquals("", fen.vWD_sPhoto.getString());
		assertNull(((ImageView) fen.mWD_IMG_MINISHOOT.getVue()).getDrawable());
	}
}
