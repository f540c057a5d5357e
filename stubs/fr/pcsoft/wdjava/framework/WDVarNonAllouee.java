/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. The value of a variable before it is declared: any use is an error.
 */
package fr.pcsoft.wdjava.framework;

public final class WDVarNonAllouee extends WDObjet
{
	public static final WDVarNonAllouee ref = new WDVarNonAllouee();

	private WDVarNonAllouee()
	{
	}

	@Override
	public String getString()
	{
		throw new IllegalStateException("Variable used before its declaration.");
	}
}
