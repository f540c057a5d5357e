/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. An integer value.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.utils.NumberHelper;

public class WDEntier extends WDObjet
{
	private long valeur;

	public WDEntier()
	{
		this(0);
	}

	public WDEntier(long valeur)
	{
		this.valeur = valeur;
	}

	public WDEntier(String valeur)
	{
		this.valeur = NumberHelper.parseInt(valeur);
	}

	@Override
	public String getString()
	{
		return Long.toString(valeur);
	}

	@Override
	public long getLong()
	{
		return valeur;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		this.valeur = valeur.getLong();
	}
}
