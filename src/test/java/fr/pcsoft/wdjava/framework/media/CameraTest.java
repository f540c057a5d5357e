/*
 * Calls the camera controller's public methods on Robolectric's shadow camera while the main
 * window is open. Setup adds a back camera with id 0 and a front one with id 1, both oriented at
 * 90 degrees, and selects camera number 1 through the parameter whose key is "". Each test then
 * drives preview, photo capture, video recording, camera switching or parameters, and teardown
 * releases the camera. The recorder is read by reflection from the controller's private field so
 * that its shadow state can be checked. The last test confirms in the window to end the program
 * and checks that recording stops and the camera is released.
 */
package fr.pcsoft.wdjava.framework.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;

import com.miverel.esafeme_picture.wdgen.AppLauncher;
import com.miverel.esafeme_picture.wdgen.GWDPeSafeMe_Picture;

import java.io.File;
import java.lang.reflect.Field;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDElementIHM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * CameraController's public calls on Robolectric's camera, with the app running. The camera
 * number is the property whose key is "" (its hidden key is empty).
 */
@RunWith(RobolectricTestRunner.class)
public class CameraTest
{
	private Activity activite;
	private CameraController controller;
	/**
	 * The holder reports a 640 by 480 frame, because the preview test shows that a zero-size frame
	 * gets no preview.
	 */
	private final SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder()
	{
		@Override
		public Rect getSurfaceFrame()
		{
			return new Rect(0, 0, 640, 480);
		}
	};

	/**
	 * The 90 degrees given here is what the preview test later reads back as the display
	 * orientation.
	 */
	private static void addCamera(int id, int facing)
	{
		Camera.CameraInfo info = new Camera.CameraInfo();
		info.facing = facing;
		info.orientation = 90;
		ShadowCamera.addCameraInfo(id, info);
	}

	@Before
	public void runTheAppWithTwoCameras() throws CameraException
	{
		activite = AppLauncher.openFenMain();
		addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
		addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
		controller = CameraController.getInstance();
		// Number 1 selects the first camera; the switching test's number 2 opens id 1, so the
		// numbers count from 1.
		controller.setParameter("", new WDEntier(1));
	}

	@After
	public void release()
	{
		// Teardown releases whatever camera the test left open.
		controller.releaseCamera();
	}

	@Test
	public void captureWritesTheFileScansItAndRestartsThePreview() throws Exception
	{
		// The file lies in subdirectories the test never creates, so the capture itself must make
		// them for isFile to hold.
		File photo = new File(activite.getCacheDir(), "dcim/camera/photo.jpg");

		controller.capturePhotoToFile(holder, photo.getPath());

		assertTrue(photo.isFile());
		// The media scanner shadow records each path it was given, which shows the new file was
		// handed to the scanner.
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(photo.getPath()));
		assertTrue(controller.isPreviewing());
		// Both the controller's flag and the shadow camera must show the preview running again
		// after the shot.
		assertTrue(shadowOf(controller.camera).isPreviewing());
	}

	@Test
	public void previewStartsWithTheDisplayOrientationAndStops()
	{
		controller.startPreview(holder);
		assertTrue(controller.isPreviewing());
		assertEquals(90, shadowOf(controller.camera).getDisplayOrientation());
		assertEquals(holder, shadowOf(controller.camera).getPreviewDisplay());

		controller.stopPreview();
		assertFalse(controller.isPreviewing());
		assertFalse(shadowOf(controller.camera).isPreviewing());

		// A surface with no size gets no preview.
		controller.startPreview(new ShadowSurfaceView.FakeSurfaceHolder()
		{
			@Override
			public Rect getSurfaceFrame()
			{
				// An empty Rect has zero width and height.
				return new Rect();
			}
		});
		assertFalse(controller.isPreviewing());
	}

	private ShadowMediaRecorder recorder() throws ReflectiveOperationException
	{
		// The field is private, so reflection is used; renaming it makes this helper throw
		// NoSuchFieldException.
		Field recorder = CameraController.class.getDeclaredField("recorder");
		recorder.setAccessible(true);
		return shadowOf((MediaRecorder) recorder.get(controller));
	}

	@Test
	public void videoRecordsUntilStoppedOrAListenerStopsIt() throws Exception
	{
		String chemin = new File(activite.getCacheDir(), "movies/video.mp4").getPath();

		// These arguments are read back below: 5 becomes a maximum duration of 5000 milliseconds
		// and 30 the frame rate.
		controller.startVideoRecording(holder, chemin, 5, 30, true);
		ShadowMediaRecorder enregistreur = recorder();
		assertTrue(controller.isRecording());
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, enregistreur.getState());
		assertEquals(chemin, enregistreur.getOutputPath());
		assertEquals(5000, enregistreur.getMaxDuration());
		assertEquals(30, enregistreur.getVideoFrameRate());
		// Stopping directly with a null recorder argument still releases the controller's recorder
		// and leaves the preview running.
		controller.stopRecorder(null, holder);
		assertFalse(controller.isRecording());
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, enregistreur.getState());
		assertTrue(controller.isPreviewing());

		controller.startVideoRecording(holder, chemin, 5, 30, true);
		enregistreur = recorder();
		// Calling the listeners the controller registered, as the recorder would, shows that a
		// maximum-duration notice and an error each stop and release it.
		enregistreur.getInfoListener().onInfo(null, MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, 0);
		assertFalse(controller.isRecording());
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, enregistreur.getState());

		controller.startVideoRecording(holder, chemin, 5, 30, true);
		enregistreur = recorder();
		enregistreur.getErrorListener().onError(null, MediaRecorder.MEDIA_ERROR_SERVER_DIED, 0);
		assertFalse(controller.isRecording());
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, enregistreur.getState());

		// A start that fails (no surface to show the preview on) leaves no recorder behind.
		try
		{
			// A null holder makes the start throw CameraException.
			controller.startVideoRecording(null, chemin, 5, 30, true);
			fail();
		}
		catch (CameraException attendue)
		{
		}
		assertFalse(controller.isRecording());
	}

	@Test
	public void switchingTheCameraReopensItAndTellsTheListeners() throws CameraException
	{
		// Two counters, one per listener, record how often each one hears of a change.
		final int[] appels = { 0, 0 };
		CameraListener garde = new CameraListener()
		{
			@Override
			public void onCameraChanged()
			{
				appels[0]++;
			}
		};
		CameraListener retire = new CameraListener()
		{
			@Override
			public void onCameraChanged()
			{
				appels[1]++;
			}
		};
		controller.addListener(garde);
		controller.addListener(retire);
		controller.removeListener(retire);
		// The camera is opened first, so the switch has an open camera to release.
		controller.openCamera();
		Camera arriere = controller.camera;

		// Switching to number 2 must release the first camera, open id 1 and call the one
		// remaining listener once.
		controller.setParameter("", new WDEntier(2));

		assertEquals(2, controller.getCameraCount());
		assertEquals(2, controller.getParameter("").getInt());
		assertTrue(shadowOf(arriere).isReleased());
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
		assertEquals(1, appels[0]);
		assertEquals(0, appels[1]);
		// Removing the listener keeps it from counting changes made later on the controller
		// returned by getInstance.
		controller.removeListener(garde);
	}

	@Test
	public void otherKeysReadAndWriteTheCameraParameters() throws CameraException
	{
		// Keys other than "" go to the camera's own parameters: "flash-mode" reads "auto", and its
		// "-values" list comes back comma-separated.
		assertEquals("auto", controller.getParameter("flash-mode").getString());
		assertEquals("auto,on,off", controller.getParameterList("flash-mode-values"));
		// A set on such a key returns true and writes the value into the camera's parameters.
		assertTrue(controller.setParameter("flash-mode-values", new WDChaine("on")));
		assertEquals("on", controller.camera.getParameters().get("flash-mode-values"));
	}

	@Test
	public void anUnknownKeyOrCameraIsACameraException()
	{
		try
		{
			// An unknown key throws CameraException rather than returning an empty value.
			controller.getParameter("no-such-key");
			fail();
		}
		catch (CameraException attendue)
		{
		}
		try
		{
			controller.setParameter("no-such-key", new WDChaine("1"));
			fail();
		}
		catch (CameraException attendue)
		{
		}
		// With no camera described, selecting number 1 has nothing to open and throws.
		ShadowCamera.clearCameraInfo();
		try
		{
			controller.setParameter("", new WDEntier(1));
			fail();
		}
		catch (CameraException attendue)
		{
		}
	}

	/** Confirms in FEN_MAIN, which ends the program. */
	private static void confirm()
	{
		((WDElementIHM) GWDPeSafeMe_Picture.ms_Project.mWD_FEN_MAIN.mWD_IMG_QUIT).getVue().performClick();
	}

	@Test
	public void theEndOfTheProgramReleasesTheCameraAndStopsTheRecording() throws CameraException
	{
		controller.startVideoRecording(holder, new File(activite.getCacheDir(), "video.mp4").getPath(), 5, 30, true);
		// Confirming ends the program, and with it the recording.
		confirm();
		assertFalse(controller.isRecording());

		// Confirming finished the window, so it is opened again before a preview is started on a
		// camera.
		AppLauncher.openFenMain();
		controller.startPreview(holder);
		Camera camera = controller.camera;
		confirm();
		// The camera that was previewing when the program ended must be released, with the preview
		// off.
		assertTrue(shadowOf(camera).isReleased());
		assertFalse(controller.isPreviewing());
	}
}
