/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. Android versions, by their API level.
 */
package fr.pcsoft.android;

public enum AndroidVersionCode
{
	FROYO(8), GINGERBREAD(9);

	private final int numero;

	AndroidVersionCode(int numero)
	{
		this.numero = numero;
	}

	public int getNumero()
	{
		return numero;
	}
}
