package fr.pcsoft.wdjava.framework.media;

/**
 * Ecouteur de la caméra, ajouté par {@link CameraController#addListener(CameraListener)}.
 */
public interface CameraListener {

	/**
	 * Appelé quand la caméra utilisée change : l'ancienne est libérée et la nouvelle est ouverte.
	 */
	void onCameraChanged();
}
