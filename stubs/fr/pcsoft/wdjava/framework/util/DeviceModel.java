/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. Devices that need their own handling.
 */
package fr.pcsoft.wdjava.framework.util;

public enum DeviceModel
{
	COOLPIX_S800C("NIKON", "COOLPIX S800c");

	final String fabricant;
	final String modele;

	DeviceModel(String fabricant, String modele)
	{
		this.fabricant = fabricant;
		this.modele = modele;
	}
}
