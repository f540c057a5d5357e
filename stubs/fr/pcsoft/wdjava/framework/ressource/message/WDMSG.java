/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. The runtime's message catalogue is not part of it: a message's text is its
 * identifier, and %1, %2 in it are replaced by the arguments.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

public final class WDMSG
{
	private WDMSG()
	{
	}

	public static String getMessage(String message)
	{
		return message;
	}

	public static String formatMessage(String message, String argument)
	{
		return formatMessageWithArgs(message, argument);
	}

	public static String formatMessageWithArgs(String message, String... arguments)
	{
		String texte = getMessage(message);
		for (int i = 0; i < arguments.length; i++)
			texte = texte.replace("%" + (i + 1), arguments[i]);
		return texte;
	}
}
