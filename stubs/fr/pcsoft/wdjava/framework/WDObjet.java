/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. Base of every WLanguage value.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.utils.NumberHelper;

/**
 * A WLanguage value. Comparisons follow the language: with a string, the texts are compared exactly;
 * with a number, the value is taken as a number.
 */
public abstract class WDObjet
{
	public abstract String getString();

	/** Gives the value of another one to this one; a value that takes none throws. */
	public void setValeur(WDObjet valeur)
	{
		throw new UnsupportedOperationException(getClass().getSimpleName() + " takes no value.");
	}

	public void setValeur(String valeur)
	{
		setValeur(new WDChaine(valeur));
	}

	public void setValeur(int valeur)
	{
		setValeur(new WDEntier(valeur));
	}

	public long getLong()
	{
		return (long) NumberHelper.parseDouble(getString());
	}

	public int getInt()
	{
		return (int) getLong();
	}

	public boolean getBoolean()
	{
		return getLong() != 0;
	}

	public boolean opEgal(String valeur)
	{
		return getString().equals(valeur);
	}

	public boolean opDiff(String valeur)
	{
		return !opEgal(valeur);
	}

	public boolean opSup(int valeur)
	{
		return getLong() > valeur;
	}

	public boolean opInf(int valeur)
	{
		return getLong() < valeur;
	}

	public WDObjet opMoins(int valeur)
	{
		return new WDEntier(getLong() - valeur);
	}

	/** This value as the given type, or null when it is not one. */
	public <T> T checkType(Class<T> type)
	{
		return type.isInstance(this) ? type.cast(this) : null;
	}

	@Override
	public String toString()
	{
		return getString();
	}
}
