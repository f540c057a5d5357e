package fr.pcsoft.wdjava.framework.media;

import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Libère la caméra et arrête l'enregistrement en cours à la fin du programme.
 */
/*package*/ class ProjectListener implements WDProjet.EcouteurProjet {
	final CameraController cameraController;

	ProjectListener(final CameraController delegate) {
		cameraController = delegate;
	}

	@Override
	public void onFinProjet() {
		// A recording under way is stopped when the program ends, as CameraTest's last test
		// checks.
		cameraController.stopRecording();
	}
}
