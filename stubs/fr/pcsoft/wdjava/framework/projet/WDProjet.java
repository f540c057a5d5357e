/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. The running project: its languages, windows and associated files, its start
 * and its end.
 */
package fr.pcsoft.wdjava.framework.projet;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.framework.exception.FrameworkException;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;

public abstract class WDProjet
{
	/** Told when the program ends. */
	public interface EcouteurProjet
	{
		void onFinProjet();
	}

	/** Thrown by {@link #finProgramme()} to stop the code that runs; {@link #executer(Runnable)} ends there. */
	public static final class FinProgramme extends RuntimeException
	{
		FinProgramme()
		{
			super("End of the program", null, false, false);
		}
	}

	/** The language of each nation number of the project's languages. */
	private static final String[] LANGUES = { "", "fr", "en" };

	private static WDProjet instance;

	private int[] nations = {};
	private int nationPrincipale;
	private final Map<String, WDFenetre> fenetres = new HashMap<String, WDFenetre>();
	private final Map<String, Integer> fichiersAssocies = new HashMap<String, Integer>();
	private final List<EcouteurProjet> ecouteurs = new CopyOnWriteArrayList<EcouteurProjet>();

	protected WDProjet()
	{
		instance = this;
	}

	public static WDProjet getInstance()
	{
		return instance;
	}

	/** Runs code of the program; the program's end stops it there. */
	public static void executer(Runnable code)
	{
		try
		{
			code.run();
		}
		catch (FinProgramme fin)
		{
			// The program has ended: nothing more of it runs.
		}
	}

	/**
	 * @param nations The nation number of each of the project's languages, in the order of its texts
	 * @param alphabets Their alphabets: Java strings need none
	 * @param nationPrincipale The language used when the device's is not one of them
	 */
	public void setLangueProjet(int[] nations, int[] alphabets, int nationPrincipale)
	{
		this.nations = nations;
		this.nationPrincipale = nationPrincipale;
	}

	/** Index, among the project's languages, of the one to show. */
	public int getIndiceLangueCourante()
	{
		String langue = Locale.getDefault().getLanguage();
		int indicePrincipal = 0;
		for (int i = 0; i < nations.length; i++)
		{
			if (nations[i] < LANGUES.length && LANGUES[nations[i]].equals(langue))
				return i;
			if (nations[i] == nationPrincipale)
				indicePrincipal = i;
		}
		return indicePrincipal;
	}

	public void setNomCollectionProcedure(String[] noms)
	{
		// The global procedures are static methods, called directly: nothing to record.
	}

	protected void ajouterFenetre(String nom, WDFenetre fenetre)
	{
		fenetres.put(nom, fenetre);
	}

	/** Declares the associated files, then runs the project's initialisation code. */
	public void initialiserProjet(String nom, String type, String[] parametres)
	{
		declarerRessources();
		initProjet();
	}

	/** @param chemin A design-time path; paths are matched without regard to case */
	protected void ajouterFichierAssocie(String chemin, int idRessource, String options)
	{
		fichiersAssocies.put(chemin.toUpperCase(Locale.ROOT), idRessource);
	}

	/** The resource of an associated file, or 0 when the path is none. */
	public int getIdFichierAssocie(String chemin)
	{
		Integer id = fichiersAssocies.get(chemin.toUpperCase(Locale.ROOT));
		return id == null ? 0 : id;
	}

	/** Opens the window of that name ("" for the first one) in its activity. */
	public void lancerProjet(String nomFenetre)
	{
		Activity activite = ActivityHolder.getActivity();
		String classe = fenetres.get(nomFenetre).getClass().getName() + "$WDActiviteFenetre";
		try
		{
			activite.startActivity(new Intent(activite, Class.forName(classe)));
		}
		catch (ClassNotFoundException e)
		{
			throw new FrameworkException("No activity for the window: " + classe);
		}
	}

	public void ajouterEcouteurProjet(EcouteurProjet ecouteur)
	{
		ecouteurs.add(ecouteur);
	}

	public boolean isExecDansEmulateur()
	{
		return Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu");
	}

	/**
	 * Ends the program: the listeners are told, the activities finished (once the message on screen,
	 * if any, is closed) and the code that runs is stopped.
	 */
	public void finProgramme()
	{
		for (EcouteurProjet ecouteur : ecouteurs)
			ecouteur.onFinProjet();

		Dialog message = WDAPIDialogue.getDialogue();
		if (message != null && message.isShowing())
		{
			message.setOnDismissListener(new DialogInterface.OnDismissListener()
			{
				@Override
				public void onDismiss(DialogInterface dialogue)
				{
					terminerActivites();
				}
			});
		}
		else
			terminerActivites();
		throw new FinProgramme();
	}

	private static void terminerActivites()
	{
		for (Activity activite : ActivityHolder.getActivites())
			activite.finish();
	}

	public abstract void initProjet();

	protected abstract void declarerRessources();

	public abstract String getVersionApplication();

	public abstract String getNomAPK();

	public abstract int getIdNomApplication();

	public abstract boolean isModeAnsi();

	public abstract boolean isAffectationTableauParCopie();

	public abstract String getPackageRacine();

	public abstract int getIdIconeApplication();

	public abstract int getInfoPlateforme(EWDInfoPlateforme infoPlateforme);
}
