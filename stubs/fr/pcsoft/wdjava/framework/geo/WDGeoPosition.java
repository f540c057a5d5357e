/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. A geographic position: latitude, longitude, altitude and the time it was taken.
 */
package fr.pcsoft.wdjava.framework.geo;

import java.util.Calendar;

import fr.pcsoft.wdjava.framework.WDObjet;

public class WDGeoPosition extends WDObjet
{
	/** Latitude, longitude and altitude. */
	private final Double[] coordonnees = { 0.0, 0.0, 0.0 };
	private final Calendar date = Calendar.getInstance();

	public Double getLatitude()
	{
		return coordonnees[0];
	}

	public Double getLongitude()
	{
		return coordonnees[1];
	}

	public Double getAltitude()
	{
		return coordonnees[2];
	}

	public Calendar getDate()
	{
		return date;
	}

	public void setLatitude(double valeur)
	{
		coordonnees[0] = valeur;
	}

	public void setLongitude(double valeur)
	{
		coordonnees[1] = valeur;
	}

	public void setAltitude(double valeur)
	{
		coordonnees[2] = valeur;
	}

	/** @param millisecondes The time, in milliseconds since 1970, as text */
	public void setTimestamp(String millisecondes)
	{
		date.setTimeInMillis(Long.parseLong(millisecondes));
	}

	@Override
	public String getString()
	{
		return getLatitude() + "," + getLongitude() + "," + getAltitude();
	}

}
