package fr.pcsoft.wdjava.framework.media;

import fr.pcsoft.wdjava.framework.utils.NumberHelper;

import java.util.Comparator;

/**
 * Trie les tailles d'image (largeur et hauteur séparées par un caractère non numérique)
 * par nombre de pixels croissant.
 */
/*package*/ class PreviewSizeComparator implements Comparator<String> {
	/**
	 * @param delegate Le contrôleur qui demande le tri ; le tri n'en a pas besoin
	 */
	PreviewSizeComparator(final CameraController delegate) {
	}

	@Override
	public int compare(String taille1, String taille2) {
		return Long.compare(pixels(taille1), pixels(taille2));
	}

	private static long pixels(String taille) {
		// Runs of non-digits separate the numbers, so "640x480" gives 640 and 480, or 307200
		// pixels. A size with fewer than two numbers counts as 0 and sorts first.
		String[] dimensions = taille.trim().split("\\D+");
		if (dimensions.length < 2) {
			return 0;
		}
		// The cast applies before the multiplication, so the product is computed as a long and
		// cannot overflow int.
		return (long) NumberHelper.parseInt(dimensions[0]) * NumberHelper.parseInt(dimensions[1]);
	}
}
