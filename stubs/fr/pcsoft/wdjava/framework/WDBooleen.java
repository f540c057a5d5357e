/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. A boolean value.
 */
package fr.pcsoft.wdjava.framework;

public class WDBooleen extends WDObjet
{
	private boolean valeur;

	public WDBooleen(boolean valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public String getString()
	{
		return valeur ? "1" : "0";
	}

	@Override
	public boolean getBoolean()
	{
		return valeur;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		this.valeur = valeur.getBoolean();
	}
}
