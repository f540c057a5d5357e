package fr.pcsoft.wdjava.framework.media;

import android.hardware.Camera.Parameters;
import android.hardware.Camera.PictureCallback;

import fr.pcsoft.wdjava.framework.util.CameraTask;

/*package*/ class PhotoCaptureTask extends CameraTask {
	final CameraController cameraController;
	final String filePath;
	final Parameters parameters;

	PhotoCaptureTask( CameraController cc, final String pstrCheminFichier,final Parameters pparametres)
	{
		cameraController = cc;
		filePath = pstrCheminFichier;
		parameters = pparametres;
	}

	// Permet au callback de sauvegarde de signaler une erreur
	static void notifyException(PhotoCaptureTask task, Exception e) {
		task.setException(e);
	}

	@Override
	public void execute() {
		// Auto-focus préalable si le flash est actif
		
		PictureCallback pictureCallback = new PictureSaver(this);
				
		if( cameraController.isFlashTorchOn(parameters)) {
			// Trigger AutoFocus and wait for callback.
			cameraController.camera.autoFocus(new AutoFocusTrigger(this, pictureCallback));
		} else {
			cameraController.camera.takePicture(null, null, pictureCallback);
		}
	}
}
