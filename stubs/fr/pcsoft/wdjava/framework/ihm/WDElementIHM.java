/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. What a window and its controls share: an Android view at a position and size
 * in dp. Setters that only record design-time data that nothing here uses have empty bodies.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

public abstract class WDElementIHM extends WDObjet
{
	protected View vue;
	private String nom = "";

	/** Makes this element's view. */
	protected abstract View creerVue(Context contexte);

	/** Makes this control's view in its window's activity. */
	public void setFenetre(WDFenetre fenetre)
	{
		vue = creerVue(fenetre.getActivite());
	}

	public View getVue()
	{
		return vue;
	}

	public String getNom()
	{
		return nom;
	}

	public void setNom(String nom)
	{
		this.nom = nom;
	}

	public void initialiserObjet()
	{
	}

	public void initialiserSousObjets()
	{
	}

	public void activerEcoute()
	{
	}

	public void terminerInitialisation()
	{
	}

	/** Runs this element's click code when its view is clicked. */
	public void activerEcouteurClic()
	{
		vue.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				WDProjet.executer(new Runnable()
				{
					@Override
					public void run()
					{
						clicSurBoutonGauche();
					}
				});
			}
		});
	}

	public void clicSurBoutonGauche()
	{
	}

	public void setPositionInitiale(int x, int y)
	{
		FrameLayout.LayoutParams parametres = getParametres();
		parametres.leftMargin = dp(x);
		parametres.topMargin = dp(y);
		vue.setLayoutParams(parametres);
	}

	public void setTailleInitiale(int largeur, int hauteur)
	{
		FrameLayout.LayoutParams parametres = getParametres();
		parametres.width = dp(largeur);
		parametres.height = dp(hauteur);
		vue.setLayoutParams(parametres);
	}

	private FrameLayout.LayoutParams getParametres()
	{
		if (vue.getLayoutParams() == null)
			vue.setLayoutParams(new FrameLayout.LayoutParams(0, 0, Gravity.LEFT | Gravity.TOP));
		return (FrameLayout.LayoutParams) vue.getLayoutParams();
	}

	private int dp(int valeur)
	{
		return Math.round(valeur * vue.getResources().getDisplayMetrics().density);
	}

	public void setVisibleInitial(boolean visible)
	{
		vue.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	public void setLibelle(String libelle)
	{
		if (vue instanceof TextView)
			((TextView) vue).setText(libelle);
	}

	/**
	 * @param taille Size in points, negative as designed
	 * @param style 1 for bold
	 * @return The typeface and text size to give to a text
	 */
	public Paint creerPolice(String nom, double taille, int style)
	{
		Paint police = new Paint();
		police.setTypeface(Typeface.create(nom, (style & 1) != 0 ? Typeface.BOLD : Typeface.NORMAL));
		police.setTextSize((float) Math.abs(taille));
		return police;
	}

	public void setQuid(long quid)
	{
	}

	public void setChecksum(String checksum)
	{
	}

	public void setType(int type)
	{
	}

	public void setNote(String note)
	{
	}

	public void setMenuContextuelSysteme()
	{
	}

	public void setTailleMin(int largeur, int hauteur)
	{
	}

	public void setTailleMax(int largeur, int hauteur)
	{
	}

	public void setEtatInitial(int etat)
	{
	}

	public void setPlan(int plan)
	{
	}

	public void setAncrage(int ancrage)
	{
	}

	public void setTauxAncrage(int largeur, int hauteur, int x, int y)
	{
	}

	public void setAltitude(int altitude)
	{
	}

	public void setPresenceLibelle(boolean presence)
	{
	}

	public void setCadreExterieur(int type, int epaisseur, int couleur, int couleurFond, int rayonX, int rayonY)
	{
	}
}
