/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. A Unicode string value: Java strings already are.
 */
package fr.pcsoft.wdjava.framework;

public class WDChaineU extends WDChaine
{
	public WDChaineU()
	{
		super();
	}

	public WDChaineU(String valeur)
	{
		super(valeur);
	}
}
