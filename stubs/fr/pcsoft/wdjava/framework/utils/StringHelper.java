/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. Splits and replaces in text.
 */
package fr.pcsoft.wdjava.framework.utils;

public final class StringHelper
{
	private StringHelper()
	{
	}

	/** The parts of a comma-separated list, such as the camera's lists of values. */
	public static String[] split(String liste)
	{
		return liste.split(",", -1);
	}

	/** Replaces each occurrence of a text; an empty text to find occurs nowhere. */
	public static String replace(String texte, String ancien, String nouveau)
	{
		return ancien.equals("") ? texte : texte.replace(ancien, nouveau);
	}
}
