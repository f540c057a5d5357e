/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. Reads numbers from text.
 */
package fr.pcsoft.wdjava.framework.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NumberHelper
{
	private static final Pattern NOMBRE = Pattern.compile("^\\s*[-+]?(\\d+\\.?\\d*|\\.\\d+)");

	private NumberHelper()
	{
	}

	/** The integer that the text starts with (after spaces), or 0 when it starts with none. */
	public static int parseInt(String texte)
	{
		return (int) parseDouble(texte);
	}

	/** The number that the text starts with (after spaces), or 0 when it starts with none. */
	public static double parseDouble(String texte)
	{
		Matcher m = NOMBRE.matcher(texte);
		return m.find() ? Double.parseDouble(m.group().trim()) : 0;
	}
}
