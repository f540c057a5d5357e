/*
 * Runs a one-screen photo capture. Opening the window runs the shoot button's click, which
 * launches the camera app and loads the returned photo into a shared in-memory image. It then
 * resizes the image to 800 by 600 and saves it as JPEG over the same path, lowering the quality
 * until the file is at most 50000 bytes. The rotate buttons turn that same image and repeat the
 * save loop. The trash button deletes the file and resets every shared value. The confirm button
 * passes the path to a global procedure and closes the window, which ends the program. The nested
 * control classes share state only through ImgTemp, sPhoto and nT, so every other handler relies
 * on what the shoot handler left there.
 */
package com.miverel.esafeme_picture.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPICamera;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDChampImage;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.ihm.dessin.WDImage;
import fr.pcsoft.wdjava.framework.poo.WDInstance;

@SuppressWarnings("all")
public class GWDFFEN_MAIN extends WDFenetre
{
	/**
	 * Working in-memory image. The shoot handler fills it from the photo file, and the rotate
	 * handlers turn it in place without reloading the file, so repeated rotations add up. It holds
	 * the unallocated reference until declarerGlobale replaces it.
	 */
	public WDObjet vWD_ImgTemp = WDVarNonAllouee.ref;
/**
 * Path of the current photo file as returned by the camera app. Every save loop overwrites this
 * same file and the trash handler deletes it. An empty value means no photo, which is what the
 * shoot and confirm handlers test.
 */
public WDObjet vWD_sPhoto = WDVarNonAllouee.ref;
/**
 * Size in bytes of the photo file after the latest save, read back with fTaille. It is compared
 * with the 50000 limit and copied into LIB_TAILLEFIC.
 */
public WDObjet vWD_nT = WDVarNonAllouee.ref;
	/**
	 * These control fields stay null until creerChamps constructs them and are only configured
	 * once initialiserObjet has run. The handlers in the nested classes reach them and the shared
	 * variables through the enclosing window instance.
	 */
	public GWDIMG_MINISHOOT mWD_IMG_MINISHOOT;
public GWDIMG_SHOOT mWD_IMG_SHOOT;
public GWDIMG_GAUCHE mWD_IMG_GAUCHE;
public GWDIMG_DROITE mWD_IMG_DROITE;
public GWDIMG_TRASH mWD_IMG_TRASH;
public GWDIMG_QUIT mWD_IMG_QUIT;
public GWDLIB_TAILLEFIC mWD_LIB_TAILLEFIC;
public GWDIMG_PICTURE mWD_IMG_PICTURE;
public GWDLIB_PICTURE mWD_LIB_PICTURE;
public GWDLIB_INFO mWD_LIB_INFO;
	
	/**
	 * Allocates the three shared variables and registers each one under its script name. Before
	 * this runs the fields hold WDVarNonAllouee.ref, so any handler that reads or writes them
	 * depends on this having run first.
	 */
	@Override
	public void declarerGlobale(WDObjet[] pArgs)
	{
		vWD_ImgTemp = new WDInstance(new WDImage());
ajouterVariableGlobale("ImgTemp", vWD_ImgTemp);
vWD_sPhoto = new WDChaineU();
ajouterVariableGlobale("sPhoto", vWD_sPhoto);
vWD_nT = new WDEntier();
ajouterVariableGlobale("nT", vWD_nT);

	}
	
	@Override
	public void init()
	{
		super.init();
		
// Fires the shoot button's click processing as soon as the window initialises, so the camera app
// opens without a tap. It relies on mWD_IMG_SHOOT already being built.
WDAPIVM.executeTraitement(mWD_IMG_SHOOT ,WDAPIVM.TRAITEMENT_CLIC);

	}
	
	@Override
	public void fermetureFenetre()
	{
		super.fermetureFenetre();

// Ends the whole program when this window closes, so closing it from the confirm handler also ends
// the application.
WDAPIVM.finProgramme(new WDObjet[]{new WDChaineU(""), new WDBooleen(true)});


	}
	
	@Override
	public void activerEcoute()
	{
		
	}
	
	@Override
	protected void creerChamps()
	{
		// Constructs the controls only; their properties, parent window and listeners are set
		// later, in initialiserObjet.
		mWD_IMG_MINISHOOT = new GWDIMG_MINISHOOT();
mWD_IMG_SHOOT = new GWDIMG_SHOOT();
mWD_IMG_GAUCHE = new GWDIMG_GAUCHE();
mWD_IMG_DROITE = new GWDIMG_DROITE();
mWD_IMG_TRASH = new GWDIMG_TRASH();
mWD_IMG_QUIT = new GWDIMG_QUIT();
mWD_LIB_TAILLEFIC = new GWDLIB_TAILLEFIC();
mWD_IMG_PICTURE = new GWDIMG_PICTURE();
mWD_LIB_PICTURE = new GWDLIB_PICTURE();
mWD_LIB_INFO = new GWDLIB_INFO();

	}
	
	@Override
	public void initialiserObjet()
	{
		// Sets up the window itself: design size 240 by 300 at the origin, visible from the start,
		// persistent, with a background image. The controls are configured afterwards.
		setQuid(2525216680218151262L);
		setChecksum("680007896");
		setNom("FEN_MAIN");
		setType(1);
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", ""));
		setCouleur(0);
		setCouleurFond(-234881024);
		setPositionInitiale(0, 0);
		setTailleInitiale(240, 300);
		setTitre(WDChaineMultilangue.getString("eSafeMe-Picture", "eSafeMe-Picture"));
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\eSafeMe-Picture\\background.png", "C:\\Mes Projets Mobile\\eSafeMe-Picture\\background.png"), 3, 0, 1);
		
		// The window's own activerEcoute is empty, so no window-level listener is enabled. Only
		// controls whose activerEcoute calls activerEcouteurClic react to taps.
		activerEcoute();
		
		// Configures each control before registering it. Each name given to ajouter matches the
		// setNom value set inside that control's initialiserObjet.
		mWD_IMG_MINISHOOT.initialiserObjet();
		ajouter("IMG_MINISHOOT", mWD_IMG_MINISHOOT);
mWD_IMG_SHOOT.initialiserObjet();
		ajouter("IMG_SHOOT", mWD_IMG_SHOOT);
mWD_IMG_GAUCHE.initialiserObjet();
		ajouter("IMG_GAUCHE", mWD_IMG_GAUCHE);
mWD_IMG_DROITE.initialiserObjet();
		ajouter("IMG_DROITE", mWD_IMG_DROITE);
mWD_IMG_TRASH.initialiserObjet();
		ajouter("IMG_TRASH", mWD_IMG_TRASH);
mWD_IMG_QUIT.initialiserObjet();
		ajouter("IMG_QUIT", mWD_IMG_QUIT);
mWD_LIB_TAILLEFIC.initialiserObjet();
		ajouter("LIB_TAILLEFIC", mWD_LIB_TAILLEFIC);
mWD_IMG_PICTURE.initialiserObjet();
		ajouter("IMG_PICTURE", mWD_IMG_PICTURE);
mWD_LIB_PICTURE.initialiserObjet();
		ajouter("LIB_PICTURE", mWD_LIB_PICTURE);
mWD_LIB_INFO.initialiserObjet();
		ajouter("LIB_INFO", mWD_LIB_INFO);

		// Completes the window setup once all ten controls have been configured and added.
		terminerInitialisation();
	}
	
	/**
	 * These layout flags open the window maximised, without a title bar or action bar, with the
	 * system bar and without automatic scrolling. getNomGabarit returns an empty template name.
	 */
	@Override
	public boolean isMaximisee()
	{
		return true;
	}
	
	@Override
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}
	
	@Override
	public boolean isAvecBarreSysteme()
	{
		return true;
	}
	
	@Override
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}
	
	@Override
	public boolean isAvecActionBar()
	{
		return false;
	}
	
	@Override
	public String getNomGabarit()
	{
		return "";
	}
	
	/**
	 * Activity entry for this window. Instead of building a new window it returns the project-wide
	 * instance in GWDPeSafeMe_Picture.ms_Project, so the activity and the handlers work on the
	 * same window object.
	 */
	@SuppressWarnings("unused")
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPeSafeMe_Picture.ms_Project.mWD_FEN_MAIN;
		}
		
	}
	
	
	/**
	 * Thumbnail of the saved photo. Its clickable zone is off and its activerEcoute is empty, so
	 * it only displays. A successful save sets it to sPhoto, while the rotate and trash handlers
	 * clear it to empty.
	 */
	class GWDIMG_MINISHOOT extends WDChampImage
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			
			
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			setFenetre(GWDFFEN_MAIN.this.getWDFenetreThis());
			
			setQuid(2525216873492183818L);
			setChecksum("677275816");
			setNom("IMG_MINISHOOT");
			setType(8);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(2, 79);
			setTailleInitiale(236, 139);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(0);
			setAncrage(10);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 500, 500);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(false);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.000000, 0), 0);
			setCadreExterieur(1, -1, 0, 0, 4, 4);
			activerEcoute();
			
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			
		}
		
	}
	
	
	/**
	 * Shoot button. It is tapped by the user and also triggered by the window's init.
	 */
	class GWDIMG_SHOOT extends WDChampImage
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			
			
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			setFenetre(GWDFFEN_MAIN.this.getWDFenetreThis());
			
			setQuid(2525219411821788621L);
			setChecksum("681209274");
			setNom("IMG_SHOOT");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(20, 234);
			setTailleInitiale(48, 48);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\eSafeMe-Picture\\photo.png", "C:\\Mes Projets Mobile\\eSafeMe-Picture\\photo.png"));
			setPlan(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 500, 1000);
			setTransparence(1);
			setParamImage(1, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.000000, 0), 0);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			// Enables the click listener that routes taps to clicSurBoutonGauche; the other image
			// controls with handlers do the same.
			activerEcouteurClic();
		}
        @Override public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
// Local JPEG quality, created anew on each click, so every capture starts again at 50.
WDObjet vlQualite = new WDEntier();

vlQualite.setValeur(50);
// Stores the camera app's result in the shared path, so the rotate, trash and confirm handlers
// find the same file. An empty result still overwrites the path, and everything below is then
// skipped.
vWD_sPhoto.setValeur(WDAPICamera.videoLanceAppli(2));

if(vWD_sPhoto.opDiff(""))
{
// Assigning the path to the image instance loads the picture from that file into memory, where it
// is resized.
vWD_ImgTemp.setValeur(vWD_sPhoto);

// If the 800 by 600 resize fails, an error dialog appears and nothing is saved, so the file stays
// as the camera wrote it.
if(WDAPIDessin.dRedimensionne(vWD_ImgTemp, 800, 600).getBoolean())
{
// Lower the JPEG quality until the file fits in 50000 bytes or the quality drops below 10
while(WDAPIDessin.dSauveImageJPEG(vWD_ImgTemp, vWD_sPhoto.getString(), vlQualite.getInt()).getBoolean())
{
 // Worked example: at quality 50 the file is 80000 bytes, so the quality drops to 40 and the image
 // is saved again. If the file stays above 50000 at 40, 30, 20 and 10, the image is saved five
 // times in all. After the save at 10 the quality becomes 0, the loop falls through, and the
 // oversized file is shown as it is.
 vWD_nT.setValeur(WDAPIFichier.fTaille(vWD_sPhoto.getString()));
 if(vWD_nT.opSup(50000)) { 
  vlQualite.setValeur(vlQualite.opMoins(10));
  // continue retries the save at the lower quality. Falling through happens when the file fits or
  // when the quality is below 10, and both cases show the size and thumbnail and then return.
  if(!vlQualite.opInf(10)) { continue; } }
 mWD_LIB_TAILLEFIC.setValeur(vWD_nT);
 mWD_IMG_MINISHOOT.setValeur(vWD_sPhoto);
 // This return is the only way out of the loop apart from dSauveImageJPEG returning false.
 return;	
 }
 // Reached only when a JPEG save reports failure, at whatever quality the loop had reached.
 WDAPIVM.erreurInfo(1);
}
else
{
// Shows the French or English message depending on the current language.
WDAPIDialogue.erreur(WDChaineMultilangue.getString("Impossible de redimensionner l'image.", "Impossible to re size the picture."));
}
}
        }
		
	}
	
	
	/**
	 * Rotate-left button. Its handler is identical to the rotate-right one except for the sign of
	 * the angle.
	 */
	class GWDIMG_GAUCHE extends WDChampImage
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			
			
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			setFenetre(GWDFFEN_MAIN.this.getWDFenetreThis());
			
			setQuid(2525219660930539566L);
			setChecksum("681857109");
			setNom("IMG_GAUCHE");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(71, 234);
			setTailleInitiale(48, 48);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\eSafeMe-Picture\\rotationgauche.png", "C:\\Mes Projets Mobile\\eSafeMe-Picture\\rotationgauche.png"));
			setPlan(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 500, 1000);
			setTransparence(1);
			setParamImage(1, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.000000, 0), 0);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
        @Override public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
WDObjet vlQualite = new WDEntier();

vlQualite.setValeur(50);
// The thumbnail is cleared before the file is rewritten and refilled only after a successful save,
// so it stays empty if every save fails.
mWD_IMG_MINISHOOT.setValeur("");

// Turns the in-memory image by -90 degrees. It relies on ImgTemp and sPhoto having been set by the
// shoot handler.
WDAPIDessin.dRotation(vWD_ImgTemp, -90.0);
// Same size-limiting save loop as the shoot handler, restarted at quality 50 on every click and
// overwriting the file at sPhoto.
while(WDAPIDessin.dSauveImageJPEG(vWD_ImgTemp, vWD_sPhoto.getString(), vlQualite.getInt()).getBoolean())
{
 vWD_nT.setValeur(WDAPIFichier.fTaille(vWD_sPhoto.getString()));
 if(vWD_nT.opSup(50000)) { 
  vlQualite.setValeur(vlQualite.opMoins(10));
  if(!vlQualite.opInf(10)) { continue; } }
 mWD_LIB_TAILLEFIC.setValeur(vWD_nT);
 mWD_IMG_MINISHOOT.setValeur(vWD_sPhoto);
 return;	
 }
 // Reached only when dSauveImageJPEG returns false.
 WDAPIVM.erreurInfo(1);
        }
		
	}
	
	
	/**
	 * Rotate-right button; it mirrors the rotate-left handler with the opposite angle.
	 */
	class GWDIMG_DROITE extends WDChampImage
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			
			
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			setFenetre(GWDFFEN_MAIN.this.getWDFenetreThis());
			
			setQuid(2525220013118463783L);
			setChecksum("682463136");
			setNom("IMG_DROITE");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(122, 234);
			setTailleInitiale(48, 48);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\eSafeMe-Picture\\rotationdroite.png", "C:\\Mes Projets Mobile\\eSafeMe-Picture\\rotationdroite.png"));
			setPlan(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 500, 1000);
			setTransparence(1);
			setParamImage(1, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.000000, 0), 0);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
        @Override public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
WDObjet vlQualite = new WDEntier();

vlQualite.setValeur(50);
mWD_IMG_MINISHOOT.setValeur("");

// Turns the in-memory image by 90 degrees, the opposite sign of the rotate-left handler's -90.
WDAPIDessin.dRotation(vWD_ImgTemp, 90.0);
while(WDAPIDessin.dSauveImageJPEG(vWD_ImgTemp, vWD_sPhoto.getString(), vlQualite.getInt()).getBoolean())
{
 vWD_nT.setValeur(WDAPIFichier.fTaille(vWD_sPhoto.getString()));
 if(vWD_nT.opSup(50000)) { 
  vlQualite.setValeur(vlQualite.opMoins(10));
  if(!vlQualite.opInf(10)) { continue; } }
 mWD_LIB_TAILLEFIC.setValeur(vWD_nT);
 mWD_IMG_MINISHOOT.setValeur(vWD_sPhoto);
 return;	
 }
 // Reached only when a save fails, as in the other two loops.
 WDAPIVM.erreurInfo(1);
        }
		
	}
	
	
	/**
	 * Trash button: discards the current photo and resets all shared state.
	 */
	class GWDIMG_TRASH extends WDChampImage
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			
			
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			setFenetre(GWDFFEN_MAIN.this.getWDFenetreThis());
			
			setQuid(2525220665954169469L);
			setChecksum("683139982");
			setNom("IMG_TRASH");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(-134, 117);
			setTailleInitiale(48, 48);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\eSafeMe-Picture\\poubelle.png", "C:\\Mes Projets Mobile\\eSafeMe-Picture\\poubelle.png"));
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000, 1000, 500, 1000);
			setTransparence(1);
			setParamImage(2, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.000000, 0), 0);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
        @Override public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
// Deletes the file while sPhoto still holds its path; the lines after it clear that path. The
// later resets leave the thumbnail, image, path, size label and size empty or zero, so the confirm
// handler then sends nothing.
WDAPIFichier.fSupprime(vWD_sPhoto.getString());
mWD_IMG_MINISHOOT.setValeur("");
vWD_ImgTemp.setValeur("");
vWD_sPhoto.setValeur("");
mWD_LIB_TAILLEFIC.setValeur(0);
vWD_nT.setValeur(0);
        }
		
	}
	
	
	/**
	 * Confirm button: hands over the photo, if there is one, then closes the window.
	 */
	class GWDIMG_QUIT extends WDChampImage
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			
			
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			setFenetre(GWDFFEN_MAIN.this.getWDFenetreThis());
			
			setQuid(2525230295187761385L);
			setChecksum("600056508");
			setNom("IMG_QUIT");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(173, 234);
			setTailleInitiale(48, 48);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\eSafeMe-Picture\\ok.png", "C:\\Mes Projets Mobile\\eSafeMe-Picture\\ok.png"));
			setPlan(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(6);
			setTauxAncrage(1000, 1000, 500, 1000);
			setTransparence(1);
			setParamImage(2, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.000000, 0), 0);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
        @Override public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
// Only a non-empty path is passed on, so after a trash or a capture with no result the window
// closes without sending anything.
if(vWD_sPhoto.opDiff(""))
{
 GWDCPCOL_ProceduresGlobales.SetDataToeSafeMePRO(vWD_sPhoto.getString());
}
// Closing the main window leads to fermetureFenetre above, which ends the program.
WDAPIFenetre.ferme(GWDPeSafeMe_Picture.ms_Project.mWD_FEN_MAIN);
        }
		
	}
	
	
	/**
	 * File-size label. It is hidden from the start, has no listener and uses a six-digit mask. It
	 * receives nT after each successful save and 0 from the trash handler.
	 */
	class GWDLIB_TAILLEFIC extends WDLibelle
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			
			
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			setFenetre(GWDFFEN_MAIN.this.getWDFenetreThis());
			
			setQuid(2525624397091752452L);
			setChecksum("600023390");
			setNom("LIB_TAILLEFIC");
			setType(3);
			setTypeSaisie(1);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("999999", "999999")));
			setLibelle(WDChaineMultilangue.getString("", ""));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(325, 242);
			setTailleInitiale(116, 26);
			setPlan(0);
			setCadrageHorizontal(2);
			setCadrageVertical(1);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(false);
			setAltitude(7);
			setTauxAncrage(0, 1000, 500, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(-201326592, -1, creerPolice("Verdana", -10.000000, 0), 3);
			setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
			activerEcoute();
			
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			
		}
		
	}
	
	
	/**
	 * Static picture in the top-left corner of the window; its activerEcoute is empty, so no click
	 * handler is attached.
	 */
	class GWDIMG_PICTURE extends WDChampImage
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			
			
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			setFenetre(GWDFFEN_MAIN.this.getWDFenetreThis());
			
			setQuid(2553731504937765869L);
			setChecksum("653969267");
			setNom("IMG_PICTURE");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(2, 2);
			setTailleInitiale(75, 75);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\eSafeMe-Picture\\picture.png", "C:\\Mes Projets Mobile\\eSafeMe-Picture\\picture.png"));
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(8);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(6, 0, true, 100);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -11.000000, 0), 0);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			
		}
		
	}
	
	
	/**
	 * Title label to the right of the top-left picture; it has no listener.
	 */
	class GWDLIB_PICTURE extends WDLibelle
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			
			
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			setFenetre(GWDFFEN_MAIN.this.getWDFenetreThis());
			
			setQuid(2553732028924881818L);
			setChecksum("655072946");
			setNom("LIB_PICTURE");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("PICTURE", "PICTURE"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(79, 2);
			setTailleInitiale(159, 29);
			setPlan(0);
			setCadrageHorizontal(2);
			setCadrageVertical(1);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(9);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(33023, -1, creerPolice("Droid Sans", -13.000000, 1), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			
		}
		
	}
	
	
	/**
	 * Instruction label under the title, with French and English text telling the user to edit the
	 * photo and then confirm.
	 */
	class GWDLIB_INFO extends WDLibelle
	{
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			
			
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			setFenetre(GWDFFEN_MAIN.this.getWDFenetreThis());
			
			setQuid(2553782069592568345L);
			setChecksum("658805428");
			setNom("LIB_INFO");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("Modifier la photo\r\npuis valider", "Edit the photo \r\nand confirm"));
			setNote(WDChaineMultilangue.getString("", ""));
			setEtatInitial(0);
			setPositionInitiale(79, 33);
			setTailleInitiale(159, 44);
			setPlan(0);
			setCadrageHorizontal(2);
			setCadrageVertical(0);
			setAncrage(4);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(10);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(4243711, -1, creerPolice("Droid Sans", -9.000000, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			
			terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			
		}
		
	}
	
	
}
