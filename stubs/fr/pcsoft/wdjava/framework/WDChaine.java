/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. A string value.
 */
package fr.pcsoft.wdjava.framework;

public class WDChaine extends WDObjet
{
	private String valeur;

	public WDChaine()
	{
		this("");
	}

	public WDChaine(String valeur)
	{
		this.valeur = valeur == null ? "" : valeur;
	}

	@Override
	public String getString()
	{
		return valeur;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		this.valeur = valeur.getString();
	}
}
