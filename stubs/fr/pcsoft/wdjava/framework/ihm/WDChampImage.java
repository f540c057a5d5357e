/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. An image control: shows an associated file's drawable or an image file.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

public class WDChampImage extends WDElementIHM
{
	private String valeur = "";

	@Override
	protected View creerVue(Context contexte)
	{
		ImageView image = new ImageView(contexte);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		return image;
	}

	public void setValeurInitiale(String chemin)
	{
		setValeur(chemin);
	}

	@Override
	public String getString()
	{
		return valeur;
	}

	/** Shows the image at that path: an associated file's drawable, else the file's image; "" shows none. */
	@Override
	public void setValeur(WDObjet chemin)
	{
		valeur = chemin.getString();
		ImageView image = (ImageView) vue;
		int id = WDProjet.getInstance().getIdFichierAssocie(valeur);
		if (id != 0)
			image.setImageResource(id);
		else if (valeur.equals(""))
			image.setImageDrawable(null);
		else
			image.setImageBitmap(BitmapFactory.decodeFile(valeur));
	}

	public void setNavigable(boolean navigable)
	{
	}

	public void setTransparence(int transparence)
	{
	}

	public void setParamImage(int mode, int position, boolean animee, int opacite)
	{
	}

	public void setZoneClicage(boolean zoneClicage)
	{
	}

	public void setPCodeMultitouch(boolean multitouch)
	{
	}

	public void setChargementEnTacheDeFond(boolean tacheDeFond)
	{
	}

	public void setOrientationExif(boolean orientationExif)
	{
	}

	public void setSymetrie(int symetrie)
	{
	}

	public void setStyleLibelle(int couleur, Paint police, int options)
	{
	}
}
