/*
 * Launches the system capture activity for a photo or, for any other captureType, a video, and
 * hands the outcome to a CaptureResultReceiver. On device type 1 it first inserts an empty
 * MediaStore row whose URI becomes the capture output; on the COOLPIX S800C the output is a temp
 * file instead. The receiver is registered for the same action string as the launched intent. It
 * reads currentDate to accept only media dated on or after it, then unregisters itself and
 * finishes the task.
 */
package fr.pcsoft.wdjava.framework.media;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;

import fr.pcsoft.wdjava.framework.log.Logger;
import fr.pcsoft.wdjava.framework.util.AndroidVersion;
import fr.pcsoft.wdjava.framework.util.CameraTask;
import fr.pcsoft.wdjava.framework.util.DeviceModel;
import fr.pcsoft.wdjava.framework.util.FileHelper;

import java.io.File;
import java.io.IOException;

/*package*/  class CaptureIntentTask extends CameraTask {

	final CameraController cameraController;
	final int captureType;
	public static final int CAPTURE_TYPE_PHOTO = 2;
	
	final Activity activity;
	/**
	 * The receiver compares this with the newest media row's date column and ignores older rows.
	 */
	final long currentDate;
	
	CaptureIntentTask(final CameraController camcontroller, final int pttype, Activity pactivitycourante, long pcurrentDate)
	{
		cameraController = camcontroller;
		captureType = pttype;
		activity = pactivitycourante;
		currentDate = pcurrentDate;
	}
	
	@Override
	protected void execute() {
		String strIntent;
		if (captureType==CAPTURE_TYPE_PHOTO) {
			strIntent = strings[0];
		} else {
			strIntent = strings[1];
		}
		Intent intent = new Intent(strIntent);
		Uri outputUri = null;
		// Selon l'appareil, on réserve d'abord une entrée dans le MediaStore pour la capture.
		if ( AndroidVersion.getDeviceType()==1 ) {
			ContentResolver resolver = activity.getContentResolver();
	        Uri mediaContentUri = null;
	        if ( captureType==CAPTURE_TYPE_PHOTO ) {
	        	mediaContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	        } else {
	        	mediaContentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
	        }
	        ContentValues values = new ContentValues();
			// Inserting empty ContentValues reserves a row. The URI may be null, and the receiver
			// deletes the row when no file is obtained or another URI comes back.
			outputUri = resolver.insert(mediaContentUri, values);
		}
		File tmpFile = null;
		// Sur le COOLPIX S800C, la capture est enregistrée dans un fichier temporaire
		if ( AndroidVersion.isDevice(DeviceModel.COOLPIX_S800C) ) {

			// If creating the temp file fails, the exception is logged and no output extra is set,
			// so tmpFile stays null.
			try {
				tmpFile = FileHelper.createTempFile(strings[4], "");
				intent.putExtra(strings[3], Uri.fromFile(tmpFile));
			} catch (IOException e) {
				Logger.logException(strings[2], e);
			}
		} else {
			// On other devices outputUri stays null unless device type 1 reserved a row.
			intent.putExtra(strings[3], outputUri);
		}
		String strTempFilePath = null;
		if ( tmpFile!=null ) {
			strTempFilePath = tmpFile.getPath();
		}
		CaptureResultReceiver receiver = new CaptureResultReceiver(this, outputUri, strTempFilePath);
        String strActionStatus ;
		if (captureType==CAPTURE_TYPE_PHOTO) {
			strActionStatus = strings[0]; 			
		} else {
			strActionStatus = strings[1]; 			
		}
        activity.registerReceiver( receiver  , new IntentFilter(strActionStatus ));
        // Photos use request code 4097; any other type uses 4098.
        activity.startActivityForResult(intent, captureType==CAPTURE_TYPE_PHOTO? 4097:4098);		
	}

	private static final String[] strings = {
decode(toCharArray("")),
decode(toCharArray("")),
decode(toCharArray("")),
decode(toCharArray("")),
decode(toCharArray("")) };
	private static char[] toCharArray( String pStr ) { 
		char[] resultat = pStr.toCharArray();
		// Les chaînes d'un seul caractère reçoivent un XOR supplémentaire
		if ( resultat.length==1 ) {
			resultat[0]^='i';
		}
		return resultat;
	}

	private static String decode( char[] pStr ) { 
		final int longueur = pStr.length;
		char b = 42;
		for(int i=0; longueur>i; i++){
			switch( i%5 ) {
				case 0:
					b = 'w';
					break;
				case 1:
					b = '\"';
					break;
				case 2:
					b = 'D';
					break;
				case 3:
					b = '7';
					break;
				default:
					b = 'i';
			}
			pStr[i]^=b;
		}
		return new String(pStr).intern();
	}
}
