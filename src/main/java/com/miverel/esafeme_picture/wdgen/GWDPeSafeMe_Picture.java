/*
 * Project singleton for the app: a static launcher sets up the shared ms_Project instance and then
 * starts it, the static block sets project languages and the procedure collection name, and the
 * constructor registers the single main window. initProjet gates startup: without launch intent
 * extras it shows a bilingual message and ends the program. The other overrides return fixed app
 * metadata, resource ids and reference screen metrics.
 */
package com.miverel.esafeme_picture.wdgen;

import com.miverel.esafeme_picture.R;

import fr.pcsoft.wdandroid.WDAbstractLanceur;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.EWDInfoPlateforme;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

public class GWDPeSafeMe_Picture extends WDProjet
{

	public static class WDLanceur extends WDAbstractLanceur
	{

		public WDLanceur()
		{
			super();
		}

		@Override
		public void init()
		{
			// init must run before run, since it calls initialiserProjet on ms_Project, which
			// lancerProjet then launches.
			GWDPeSafeMe_Picture_InitProjet(null);
		}

		@Override
		public void run()
		{
			ms_Project.lancerProjet("");
		}

	}

	public static GWDPeSafeMe_Picture ms_Project = new GWDPeSafeMe_Picture();
	public GWDFFEN_MAIN mWD_FEN_MAIN = new GWDFFEN_MAIN();


	 static
	{
		ms_Project.setLangueProjet(new int[]{1,2,},new int[]{0,0,},1
				);
		// The name given here matches the procedure class GWDCPCOL_ProceduresGlobales in this
		// package.
		ms_Project.setNomCollectionProcedure(new String[]{"GWDCPCOL_ProceduresGlobales",});
	}

	public GWDPeSafeMe_Picture()
	{
		super();
		ajouterFenetre("",mWD_FEN_MAIN);
	}

	public GWDFFEN_MAIN getFEN_MAIN()
	{
		// The same window instance created with the project is returned each time, after
		// verifierOuverte.
		mWD_FEN_MAIN.verifierOuverte();
		return mWD_FEN_MAIN;
	}

	@Override
	public void initProjet()
	{
		// GetDataFromEsafeMePRO is false both with no current activity and with no intent extras,
		// so a plain launch without extras ends here.
		if  (! GWDCPCOL_ProceduresGlobales.GetDataFromEsafeMePRO( ) )

		{

			WDAPIDialogue.info(WDChaineMultilangue.getString("Cette application est une extension d'eSafeMe-PRO et doit \u00eatre lanc\u00e9e par eSafeMe-PRO."
					,"This application is a plug in and must be launched by eSafeMe-PRO."));

			WDAPIVM.finProgramme(new WDObjet[]{new WDChaineU(""), new WDBooleen( true)});

		}

	}

	@Override
	public String getVersionApplication()
	{
		return "0.0.8.0";
	}

	@Override
	public String getNomAPK()
	{
		return "eSafeMe PICTURE";

	}

	@Override
	public int getIdNomApplication()
	{
		return R.string.app_name;

	}

	@Override
	public boolean isModeAnsi()
	{
		return false;
	}

	@Override
	public boolean isAffectationTableauParCopie()
	{
		return true;
	}

	@Override
	public String getPackageRacine()
	{
		return "com.miverel.esafeme_picture";
	}

	@Override
	public int getIdIconeApplication()
	{
		return R.drawable.i_c_o_n_e________0;
	}

	@Override
	public int getInfoPlateforme(EWDInfoPlateforme infoPlateforme)
	{
		// Fixed reference metrics: for example LARGEUR_ECRAN gives 240 and HAUTEUR_ECRAN 320 at
		// DPI 160; any value not listed falls through to 0.
		switch(infoPlateforme)
		{
			case DPI_ECRAN:
				return 160;

			case HAUTEUR_ECRAN:
				return 320;

			case HAUTEUR_ACTION_BAR:
				return 42;

			case HAUTEUR_BARRE_BAS:
				return 0;

			case LARGEUR_ECRAN:
				return 240;

			case HAUTEUR_BARRE_SYSTEME:
				return 20;

			case HAUTEUR_BARRE_TITRE:
				return 20;

		}
		return 0;
	}

	@Override
	protected void declarerRessources()
	{
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\ESAFEME-PICTURE\\ROTATIONGAUCHE.PNG",R.drawable.rotationgauche_7,"");

		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\ESAFEME-PICTURE\\ROTATIONDROITE.PNG",R.drawable.rotationdroite_6,"");

		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\ESAFEME-PICTURE\\POUBELLE.PNG",R.drawable.poubelle_5,"");

		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\ESAFEME-PICTURE\\PICTURE.PNG",R.drawable.picture_4,"");

		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\ESAFEME-PICTURE\\PHOTO.PNG",R.drawable.photo_3,"");

		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\ESAFEME-PICTURE\\OK.PNG",R.drawable.ok_2,"");

		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\ESAFEME-PICTURE\\BACKGROUND.PNG",R.drawable.background_1,"");

	}

	static void GWDPeSafeMe_Picture_InitProjet(String[] pChaineParam)
	{
		ms_Project.initialiserProjet("eSafeMe-Picture","Application Android",pChaineParam);
	}

	protected static void GWDPeSafeMe_Picture_TermineProjet()
	{
		// Drops the shared instance; any later static access to ms_Project then sees null.
		ms_Project = null;
	}

}
