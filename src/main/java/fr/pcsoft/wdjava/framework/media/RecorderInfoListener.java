/*
 * Stops recording through CameraController.stopRecorder, passing the recorder and the preview
 * surface given at construction, only when the recorder reports that its maximum duration or file
 * size was reached.
 */
package fr.pcsoft.wdjava.framework.media;

import android.media.MediaRecorder;
import android.media.MediaRecorder.OnInfoListener;
import android.view.SurfaceHolder;

/**
 * Arrête l'enregistrement vidéo quand sa durée ou sa taille maximale est atteinte.
 */
/*package*/ class RecorderInfoListener implements OnInfoListener {
	final CameraController cameraController;
	final SurfaceHolder holder;

	RecorderInfoListener(final CameraController delegate, final SurfaceHolder pholder) {
		cameraController = delegate;
		holder = pholder;
	}

	@Override
	public void onInfo(MediaRecorder mr, int what, int extra) {
		// Any other info code falls through and leaves the recording running.
		if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED
				|| what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
			cameraController.stopRecorder(mr, holder);
		}
	}
}
