/*
 * Copies each angle reported by the system listener into the controller's orientation field, where
 * computeRotation rounds it; an unknown angle arrives as -1.
 */
package fr.pcsoft.wdjava.framework.media;

import android.content.Context;
import android.view.OrientationEventListener;

class OrientationTracker extends OrientationEventListener {
	final CameraController cameraController;
	OrientationTracker( CameraController delegate, Context context) {
		super(context);
		cameraController = delegate;
	}

	@Override
	public void onOrientationChanged(int iOrientation) {
		cameraController.orientation = iOrientation;
	}
}
