/*
 * Implements the controller over the android.hardware.Camera API. It finds cameras by facing,
 * lists them, switches the active one, and derives the preview and capture rotations. It works on
 * the inherited camera, cameraId, orientation and listeners fields. openCameraInstance picks a
 * default id when cameraId is -1, setCameraId reopens the device only if one is already open, and
 * computeRotation reads the angle the orientation listener keeps writing. Facing and parameter
 * names are compared against the strings table built at class load.
 */
package fr.pcsoft.wdjava.framework.media;

import android.hardware.Camera;
import android.view.OrientationEventListener;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ihm.display.DisplayUtils;
import fr.pcsoft.wdjava.framework.log.Logger;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 *	Un contrôleur d'appareil photo pour Android.
 */
public class AndroidCamera extends CameraController {

	/**
	 * Reads the facing constant of the camera at the given index through a fresh CameraInfo;
	 * callers only pass indices below getCameraCount.
	 */
	private int getCameraFacing(int indice_camera) {
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		Camera.getCameraInfo(indice_camera, cameraInfo);		
		return cameraInfo.facing;
	}
	
	@Override
	protected final int facingToIndex(String strFacing) {
		// Returns the first index whose facing matches: strings[1] selects a back camera and
		// strings[2] a front one. With no cameras or no match the result stays -1. strFacing must
		// be non-null, since equals is called on it.
		int indice = -1;
		final int nombre_camera = getCameraCount();
		
		for( int i=0; i<nombre_camera; i++ ) {
			switch(getCameraFacing(i)) {
				case Camera.CameraInfo.CAMERA_FACING_BACK:
					if (strFacing.equals(strings[1])) {
						indice = i;
					}
					break;
				case Camera.CameraInfo.CAMERA_FACING_FRONT:
					if (strFacing.equals(strings[2])) {
						indice = i;
					}
					break;
			}
			if ( indice!=-1 ) {
				break;
			}
		}
		return indice;
	}

	@Override
	protected void setCameraId(int cameraId) throws CameraException {
		// An id outside 0..count-1 throws before any state changes; with two cameras, both 2 and
		// -1 are rejected.
		int nombreCamera = getCameraCount();
		if ( cameraId<0 || cameraId>=nombreCamera ) {
			throw new CameraException(WDMSG.getMessage(strings[5]));
		}
		// With an open device on another id, recording is stopped and the device released before
		// the new id is stored and reopened, then each listener is told. Otherwise only the id is
		// stored, and a closed controller uses it on its next open.
		if ( camera!=null && this.cameraId!=cameraId) {
			stopRecording();
			releaseCamera();
			this.cameraId = cameraId;
			openCamera();
			// On notifie les listeners du changement de caméra
			if ( listeners!=null && !listeners.isEmpty()) {
				for(CameraListener listener:listeners) {
					listener.onCameraChanged();
				}

			}
		} else {
			this.cameraId = cameraId;
		}
	}

	@Override
	public String getParameterList( String strParametre) throws CameraException {
		String strValeur = null;
		// For the strings[4] parameter, builds one entry per camera: its 1-based number, a tab,
		// then its facing label, with entries joined by strings[3]. A back camera followed by a
		// front one gives 1, tab, back label, separator, 2, tab, front label. Other parameters go
		// to the base class.
		if (strParametre.equals(strings[4])) {
			final StringBuilder sb = new StringBuilder();
			final int nombre_camera = getCameraCount();
			for ( int i=0;i<nombre_camera; i++ ) {
				if ( i>0 ) {
					sb.append(strings[3]);
				}
				int camera_type = getCameraFacing(i);
				sb.append(i+1).append("\t");
				switch(camera_type){
				case Camera.CameraInfo.CAMERA_FACING_BACK:
					sb.append(strings[1]);
					break;
				case Camera.CameraInfo.CAMERA_FACING_FRONT:
					sb.append(strings[2]);
					break;
				default:
					// An unknown facing is logged, and its entry keeps only the number and the
					// tab.
					Logger.log(strings[0]+camera_type);
					break;
				}
			}
			strValeur = sb.toString();
		} else {
			strValeur = super.getParameterList(strParametre);
		}
		return strValeur;
	}

	@Override
	@SuppressWarnings("deprecation")
	protected void setCameraDisplayOrientation() {
		if ( camera!=null){
			int degrees = DisplayUtils.getRotationDegrees(ActivityHolder.getActivity());
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(cameraId, info);

			int result;
			// Front cameras are mirrored, so the sum is negated: a sensor at 270 with the display
			// at 90 gives (270+90)%360=0, then (360-0)%360=0. A back sensor at 90 with the display
			// at 0 gives (90-0+360)%360=90.
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				result = (info.orientation + degrees) % 360;
				result = (360 - result) % 360;  // compensate the MIRROR of front camera
			} else {  // back-facing
				result = (info.orientation - degrees + 360) % 360;
			}
			camera.setDisplayOrientation(result);
		}
	}	
	

	@Override
	protected int computeRotation() {

		
		// SI l'orientation trackée est à -1, alors on mets 0... Camera UP
		if ( orientation==OrientationEventListener.ORIENTATION_UNKNOWN ) {
			orientation = 0;
		}
		// On commence par arrondir l'orientation au 90°
		orientation = ((orientation + 45) / 90 * 90);
		
		// The rounded value was written back into the shared field, so 320 became 365/90*90=360,
		// which the modulo below folds away. A back sensor at 90 with the device at 90 gives 180;
		// a front sensor at 270 with the device at 90 also gives 180.
		Camera.CameraInfo info =new Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, info);
		int rotation;
		// Compensate the mirror
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			rotation = (info.orientation - orientation + 360) % 360;
		} else { // back-facing
			rotation = (info.orientation + orientation) % 360;
		}
		return rotation;
	}	


		
	@Override
	public int getCameraCount() {
		return Camera.getNumberOfCameras();
	}

	@Override
	protected Camera openCameraInstance() {
		// When no id is set, the first back-facing camera is chosen, otherwise index 0 if any
		// camera exists.
		if ( cameraId==-1 ) {
			int nombreCamera = getCameraCount();
			for( int i=0; i<nombreCamera; i++){
				Camera.CameraInfo info = new Camera.CameraInfo();
				Camera.getCameraInfo(i, info);
				if( info.facing==Camera.CameraInfo.CAMERA_FACING_BACK ) {
					cameraId = i;
					break;
				}
			}
			if ( cameraId==-1 ) {
				if ( nombreCamera>0) {
					cameraId = 0;
				}
			}
		}
		return Camera.open(cameraId);
	}
	
	/**
	 * Built once at class load, each entry passing through toCharArray and then decode.
	 */
	private static final String[] strings = {
decode(toCharArray("")),
decode(toCharArray("")),
decode(toCharArray("")),
decode(toCharArray("")),
decode(toCharArray("")),
decode(toCharArray("")) };
	private static char[] toCharArray( String pStr ) { 
		char[] resultat = pStr.toCharArray();
		// Les chaînes d'un seul caractère reçoivent un XOR supplémentaire
		if ( resultat.length==1 ) {
			resultat[0]^='B';
		}
		return resultat;
	}
	/**
	 * XORs each char in place with a key chosen by its position modulo 5, then interns the result.
	 */
	private static String decode( char[] pStr ) { 
		final int longueur = pStr.length;
		char b = 67;
		for(int i=0; longueur>i; i++){
			switch( i%5 ) {
				case 0:
					b = '}';
					break;
				case 1:
					b = '=';
					break;
				case 2:
					b = 'x';
					break;
				case 3:
					b = '?';
					break;
				default:
					b = 'B';
			}
			pStr[i]^=b;
		}
		return new String(pStr).intern();
	}	
}
