/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. An error that the code is to handle.
 */
package fr.pcsoft.wdjava.framework.exception;

public class WDException extends Exception
{
	public WDException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
