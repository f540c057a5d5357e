/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. A window: its controls laid out in its activity's view, over its background
 * image.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.FrameworkException;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

public abstract class WDFenetre extends WDElementIHM
{
	private WDActivite activite;

	@Override
	protected View creerVue(Context contexte)
	{
		return new FrameLayout(contexte);
	}

	/** Builds the window in its activity: its variables, its controls, then their views. */
	public final View ouvrir(WDActivite activite)
	{
		this.activite = activite;
		vue = creerVue(activite);
		declarerGlobale(null);
		creerChamps();
		initialiserObjet();
		return vue;
	}

	public WDActivite getActivite()
	{
		return activite;
	}

	public WDFenetre getWDFenetreThis()
	{
		return this;
	}

	public void verifierOuverte()
	{
		if (activite == null)
			throw new FrameworkException("The window " + getNom() + " is not open.");
	}

	@Override
	public String getString()
	{
		return getNom();
	}

	public void declarerGlobale(WDObjet[] parametres)
	{
	}

	protected void ajouterVariableGlobale(String nom, WDObjet variable)
	{
		// The window's code reaches its variables through its fields: nothing looks them up by name.
	}

	protected abstract void creerChamps();

	protected void ajouter(String nom, WDElementIHM champ)
	{
		((FrameLayout) vue).addView(champ.getVue());
	}

	/** The window's opening code. */
	public void init()
	{
	}

	/** The window's closing code: the window closes. */
	public void fermetureFenetre()
	{
		if (activite != null)
			activite.finish();
		activite = null;
	}

	public void setImageFond(String chemin, int mode, int x, int y)
	{
		int id = WDProjet.getInstance().getIdFichierAssocie(chemin);
		if (id != 0)
			vue.setBackgroundResource(id);
	}

	public void setTitre(String titre)
	{
		activite.setTitle(titre);
	}

	public void setCouleur(int couleur)
	{
	}

	public void setCouleurFond(int couleur)
	{
	}

	public void setPersistant(boolean persistant)
	{
	}

	public void setGFI(boolean gfi)
	{
	}

	public void setAnimationFenetre(int animation)
	{
	}

	public abstract boolean isMaximisee();

	public abstract boolean isAvecBarreDeTitre();

	public abstract boolean isAvecBarreSysteme();

	public abstract boolean isAvecAscenseurAuto();

	public abstract boolean isAvecActionBar();

	public abstract String getNomGabarit();
}
