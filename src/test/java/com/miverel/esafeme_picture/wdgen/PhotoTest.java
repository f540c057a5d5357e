/*
 * Exercises the main window's click handlers on a known photo. Setup writes an 800 by 600 JPEG
 * with a red 100-pixel square at its top left, then points both the path variable and the image
 * variable at it. Each test clicks controls and checks the file, the thumbnail and the variables,
 * reading the red corner back to tell which way a rotation went. The confirm tests register a
 * receiver on the host's broadcast action and idle the main looper so broadcasts arrive before the
 * checks.
 */
package com.miverel.esafeme_picture.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import fr.pcsoft.wdjava.framework.ihm.dessin.WDImage;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rotate, delete and confirm, through FEN_MAIN's click handlers. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest
{
	/**
	 * Side of the red square in pixels; checks sample its centre, MARK / 2 = 50 pixels in from
	 * each edge of that corner.
	 */
	private static final int MARK = 100;

	private Activity activite;
	private GWDFFEN_MAIN fen;
	private File photo;

	@Before
	public void openWithPhoto() throws IOException
	{
		activite = AppLauncher.openFenMain();
		fen = GWDPeSafeMe_Picture.ms_Project.mWD_FEN_MAIN;

		// An 800 x 600 noise photo, its top left corner marked red, where the shot leaves it.
		Random hasard = new Random(7);
		int[] pixels = new int[800 * 600];
		// Index i maps to x = i % 800 and y = i / 800; e.g. i = 80050 gives x 50, y 100, just
		// outside the square, so it gets noise, and 0xFF000000 makes each noise pixel opaque.
		// Noise compresses poorly, so the JPEG starts large and the size limit checked after a
		// rotation has work to do.
		for (int i = 0; i < pixels.length; i++)
			pixels[i] = i % 800 < MARK && i / 800 < MARK ? Color.RED : 0xFF000000 | hasard.nextInt(0x1000000);
		photo = new File(activite.getCacheDir(), "photo.jpg");
		try (FileOutputStream sortie = new FileOutputStream(photo))
		{
			Bitmap.createBitmap(pixels, 800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, sortie);
		}
		// The image variable is filled from the path variable, so the handlers find a photo loaded
		// as if just shot.
		fen.vWD_sPhoto.setValeur(photo.getPath());
		fen.vWD_ImgTemp.setValeur(fen.vWD_sPhoto);
	}

	private static boolean isRed(Bitmap image, int x, int y)
	{
		int pixel = image.getPixel(x, y);
		// The thresholds allow for JPEG's lossy colours, which move a pure red away from 255, 0,
		// 0.
		return Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60;
	}

	@Test
	public void rotateTurnsSavesUnderTheLimitAndShows()
	{
		fen.mWD_IMG_GAUCHE.getVue().performClick();

		Bitmap gauche = BitmapFactory.decodeFile(photo.getPath());
		assertEquals(600, gauche.getWidth());
		assertEquals(800, gauche.getHeight());
		// A 90-degree left turn moves the top left corner to the bottom left: in the 600-wide,
		// 800-high result it sits at x 50, y 800 - 50 = 750.
		assertTrue(isRed(gauche, MARK / 2, 800 - MARK / 2));
		// The saved file must be at most 50000 bytes, and the size label must show exactly that
		// byte count as text.
		assertTrue(photo.length() <= 50000);
		assertEquals(Long.toString(photo.length()), fen.mWD_LIB_TAILLEFIC.getString());
		assertEquals(photo.getPath(), fen.mWD_IMG_MINISHOOT.getString());
		assertNotNull(((ImageView) fen.mWD_IMG_MINISHOOT.getVue()).getDrawable());

		// Turns add up: two to the right put the left-turned corner at the top right.
		fen.mWD_IMG_DROITE.getVue().performClick();
		fen.mWD_IMG_DROITE.getVue().performClick();
		Bitmap droite = BitmapFactory.decodeFile(photo.getPath());
		assertEquals(600, droite.getWidth());
		// From the bottom left, two 90-degree right turns move the corner to the top right: x 600
		// - 50 = 550, y 50.
		assertTrue(isRed(droite, 600 - MARK / 2, MARK / 2));
	}

	@Test
	public void rotateWithoutPhotoLeavesTheThumbnailEmpty()
	{
		// The thumbnail gets a path first, so the test can see the rotate handler clear it once
		// the image variable is emptied.
		fen.mWD_IMG_MINISHOOT.setValeur(photo.getPath());
		fen.vWD_ImgTemp.setValeur("");

		fen.mWD_IMG_GAUCHE.getVue().performClick();

		assertNull(((ImageView) fen.mWD_IMG_MINISHOOT.getVue()).getDrawable());
		assertEquals("", fen.mWD_IMG_MINISHOOT.getString());
	}

	@Test
	public void deleteRemovesTheFileAndResetsTheState()
	{
		// A rotation comes first, so the delete has a saved file and a nonzero size label to
		// reset.
		fen.mWD_IMG_GAUCHE.getVue().performClick();

		fen.mWD_IMG_TRASH.getVue().performClick();

		assertFalse(photo.exists());
		assertNull(((ImageView) fen.mWD_IMG_MINISHOOT.getVue()).getDrawable());
		assertNull(fen.vWD_ImgTemp.checkType(WDImage.class).getBitmap());
		assertEquals("", fen.vWD_sPhoto.getString());
		assertEquals("0", fen.vWD_nT.getString());
		assertEquals("0", fen.mWD_LIB_TAILLEFIC.getString());
	}

	/**
	 * Returns a live list that the receiver appends each broadcast's "path" extra to; it only
	 * grows once the looper delivers.
	 */
	private List<String> registerPro()
	{
		final List<String> chemins = new ArrayList<String>();
		activite.getApplication().registerReceiver(new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				chemins.add(intent.getStringExtra("path"));
			}
		}, new IntentFilter("com.miverel.esafemepro.PICTURE"));
		return chemins;
	}

	@Test
	public void confirmSendsThePathAndEndsTheProgram()
	{
		List<String> chemins = registerPro();
		// A one-element array lets the anonymous listener set a flag that the test reads
		// afterwards.
		final boolean[] finDuProgramme = { false };
		WDProjet.getInstance().ajouterEcouteurProjet(new WDProjet.EcouteurProjet()
		{
			@Override
			public void onFinProjet()
			{
				finDuProgramme[0] = true;
			}
		});

		fen.mWD_IMG_QUIT.getVue().performClick();
		// Idling lets the broadcast sent on confirm reach the receiver before the list is checked.
		shadowOf(Looper.getMainLooper()).idle();

		// Exactly one broadcast is expected, and it must carry the photo's path.
		assertEquals(List.of(photo.getPath()), chemins);
		assertTrue(activite.isFinishing());
		assertTrue(finDuProgramme[0]);
	}

	@Test
	public void confirmAfterDeleteSendsNothing()
	{
		List<String> chemins = registerPro();

		fen.mWD_IMG_TRASH.getVue().performClick();
		fen.mWD_IMG_QUIT.getVue().performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// After a delete, confirming still finishes the activity, but no broadcast is received.
		assertTrue(chemins.isEmpty());
		assertTrue(activite.isFinishing());
	}
}
