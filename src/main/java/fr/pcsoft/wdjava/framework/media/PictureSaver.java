/*
 * Writes the JPEG bytes from takePicture to the task's file path, has the media scanner index the
 * file when it exists, and records any exception on the task.
 */
package fr.pcsoft.wdjava.framework.media;

import android.hardware.Camera;
import android.hardware.Camera.PictureCallback;

import fr.pcsoft.wdjava.framework.ihm.media.MediaScanner;
import fr.pcsoft.wdjava.framework.util.FileHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/*package*/ class PictureSaver implements PictureCallback {
		
	final PhotoCaptureTask photoCaptureTask; 
	
	/*package*/ PictureSaver(final PhotoCaptureTask delegate) {
		photoCaptureTask = delegate;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		BufferedOutputStream fichierSortie = null;
		try {
			File fichier = FileHelper.getFile(photoCaptureTask.filePath, true);
			fichierSortie = new BufferedOutputStream(new FileOutputStream(fichier));
			fichierSortie.write(data);
			fichierSortie.flush();
			if ( fichier.exists()){
				MediaScanner.getInstance().scanFile(photoCaptureTask.filePath, 1, 0);
			}
		} catch ( Exception e ) {
			PhotoCaptureTask.notifyException(photoCaptureTask, e);
		} finally {
			// finish runs on success or failure, after the stream is closed with close errors
			// ignored, so the waiting task always ends.
			if (fichierSortie != null) {
				try {
					fichierSortie.close();
				} catch (IOException e) {
				}
			}
			photoCaptureTask.finish();
		}    			
	}	
}
