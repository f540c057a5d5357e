/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. A label control: a text in its colour and font.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;

public class WDLibelle extends WDElementIHM
{
	@Override
	protected View creerVue(Context contexte)
	{
		return new TextView(contexte);
	}

	@Override
	public String getString()
	{
		return ((TextView) vue).getText().toString();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		setLibelle(valeur.getString());
	}

	/**
	 * @param couleur The text's colour as 0xBBGGRR; a value with a high byte set keeps the default one
	 * @param couleurFond The background's colour: the window's shows through
	 */
	public void setStyleLibelle(int couleur, int couleurFond, Paint police, int options)
	{
		TextView texte = (TextView) vue;
		if ((couleur >>> 24) == 0)
			texte.setTextColor(Color.rgb(couleur & 0xFF, (couleur >> 8) & 0xFF, (couleur >> 16) & 0xFF));
		texte.setTypeface(police.getTypeface());
		texte.setTextSize(police.getTextSize());
	}

	public void setTypeSaisie(int type)
	{
	}

	public void setMasqueSaisie(WDChaineU masque)
	{
	}

	public void setCadrageHorizontal(int cadrage)
	{
	}

	public void setCadrageVertical(int cadrage)
	{
	}

	public void setEllipse(int ellipse)
	{
	}
}
