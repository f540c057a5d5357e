package fr.pcsoft.wdjava.framework.media;

/**
 * Erreur de la caméra : pas de caméra, propriété inconnue, capture ou enregistrement impossible.
 */
public class CameraException extends Exception {

	public CameraException(String message) {
		super(message);
	}

	/**
	 * @param message Message de l'erreur
	 * @param detail Détail technique, ajouté au message quand il existe
	 */
	public CameraException(String message, String detail) {
		// A null or empty detail leaves the message as it is. Otherwise the detail follows in
		// parentheses, so "Capture impossible" and "busy" give "Capture impossible (busy)".
		super(detail == null || detail.equals("") ? message : message + " (" + detail + ")");
	}
}
