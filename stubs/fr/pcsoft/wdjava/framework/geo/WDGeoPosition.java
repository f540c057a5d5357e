/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. A geographic position: latitude, longitude, altitude and the time it was taken.
 */
package fr.pcsoft.wdjava.framework.geo;

import java.util.Calendar;

import fr.pcsoft.wdjava.framework.WDObjet;

public class WDGeoPosition extends WDObjet
{
	private double latitude = 0;
	private double longitude = 0;
	private double altitude = 0;
	private final Calendar date = Calendar.getInstance();

	public Double getLatitude()
	{
		return latitude;
	}

	public Double getLongitude()
	{
		return longitude;
	}

	public Double getAltitude()
	{
		return altitude;
	}

	public Calendar getDate()
	{
		return date;
	}

	public void setLatitude(double valeur)
	{
		latitude = valeur;
	}

	public void setLongitude(double valeur)
	{
		longitude = valeur;
	}

	public void setAltitude(double valeur)
	{
		altitude = valeur;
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
