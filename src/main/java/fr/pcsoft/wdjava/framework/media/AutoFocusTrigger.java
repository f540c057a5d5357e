/*
 * Takes the picture once autofocus reports back, whether focusing succeeded or not, through the
 * controller's camera and the PictureCallback it was given, so the capture continues after the
 * focus step.
 */
package fr.pcsoft.wdjava.framework.media;

import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.PictureCallback;

/*package*/ class AutoFocusTrigger implements AutoFocusCallback {
	final PhotoCaptureTask photoCaptureTask;
	final PictureCallback pictureCallback;
	
	AutoFocusTrigger(final PhotoCaptureTask delegate, final PictureCallback pcallback)
	{
		photoCaptureTask = delegate;
		pictureCallback = pcallback;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		photoCaptureTask.cameraController.camera.takePicture(null, null, pictureCallback);
	}
}
