/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. A variable that holds an instance of a class: it stands for that instance.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.WDObjet;

public class WDInstance extends WDObjet
{
	private final WDObjet instance;

	public WDInstance(WDObjet instance)
	{
		this.instance = instance;
	}

	@Override
	public String getString()
	{
		return instance.getString();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		instance.setValeur(valeur);
	}

	@Override
	public <T> T checkType(Class<T> type)
	{
		return instance.checkType(type);
	}
}
