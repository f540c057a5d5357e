/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. An error of the runtime.
 */
package fr.pcsoft.wdjava.framework.exception;

public class FrameworkException extends RuntimeException
{
	public FrameworkException(String message)
	{
		super(message);
	}
}
