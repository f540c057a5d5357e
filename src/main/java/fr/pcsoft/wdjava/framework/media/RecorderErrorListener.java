/*
 * Answers any error the MediaRecorder reports, whatever its codes, by handing that recorder and
 * the preview surface given at construction to CameraController.stopRecorder, which does the
 * stopping.
 */
package fr.pcsoft.wdjava.framework.media;

import android.media.MediaRecorder;
import android.media.MediaRecorder.OnErrorListener;
import android.view.SurfaceHolder;

/**
 * Arrête l'enregistrement vidéo en cas d'erreur de l'enregistreur.
 */
/*package*/ class RecorderErrorListener implements OnErrorListener {
	final CameraController cameraController;
	final SurfaceHolder holder;

	RecorderErrorListener(final CameraController delegate, final SurfaceHolder pholder) {
		cameraController = delegate;
		holder = pholder;
	}

	@Override
	public void onError(MediaRecorder mr, int what, int extra) {
		cameraController.stopRecorder(mr, holder);
	}
}
