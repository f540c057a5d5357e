package fr.pcsoft.wdjava.framework.media;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.log.Logger;
import fr.pcsoft.wdjava.framework.util.FileHelper;

import java.io.File;

/*package*/ class CaptureResultReceiver extends BroadcastReceiver {

	/*package*/ final Uri outputUri;
	/*package*/ final String tempFilePath;
	/*package*/ final CaptureIntentTask captureIntentTask;

		
	/*package*/ CaptureResultReceiver( CaptureIntentTask delegate, Uri uriSortie , String strFileTemp) {
		super();
		captureIntentTask = delegate;
		outputUri = uriSortie;
		tempFilePath = strFileTemp;
	}

	@Override
	public void onReceive( Context context, Intent intent ) {
		String strCheminFichier = null;

		try {
			if ( intent.getIntExtra(strings[6], 0)==Activity.RESULT_OK) {
				// L'enregistrement video a fonctionné... maintenant il faut retrouver la video et le fichier associé pour
				// mettre à jour le programme.
				// Evidemment, à ce stade, il est assez difficile de chopper le nom généré par le système...

				// Solution n°1 : Si l'application de capture vidéo renvoie directement l'Uri sur la vidéo => Cool on a l'information facilement.
				Uri mediaUri = intent.getParcelableExtra(strings[1]);
				
				// Solution n°2 : On recherche le dernier média enregistré depuis la demande
				if ( mediaUri==null ) {
					Uri mediaContentUri = null;
					if (captureIntentTask.captureType==CaptureIntentTask.CAPTURE_TYPE_PHOTO) {
						mediaContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
					} else {
						mediaContentUri =MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
					}
					
					Cursor c =  captureIntentTask.activity.getContentResolver().query(mediaContentUri,
						new String[]{ strings[3], strings[0] },
						null, 
						null, 
						strings[5]);
					if ( c!=null) {
						try{
							if ( c.moveToFirst() ) { // La première video trouvé devrait être la notre...
								long dateFichier = c.getLong(c.getColumnIndex(strings[0]));
								// Est-ce que la vidéo a été prise après la prise en compte de la demande ?
								if ( dateFichier>=captureIntentTask.currentDate ) {
									mediaUri = Uri.withAppendedPath(mediaContentUri, c.getString(c.getColumnIndex(strings[3])));
								}
							}
						} finally{
							c.close();
						}
					}
				}
				
				if ( mediaUri!=null) {
					if ( outputUri!=null && !outputUri.equals(mediaUri)){
						// Solution n°3 : Si l'URI est différente de la sortie prévue,
						// on supprime l'entrée que nous avions créée.
						captureIntentTask.activity.getContentResolver().delete(outputUri, null, null);
					}
					
					// On va chercher le chemin complet de la vidéo enregistrée.
					Cursor cursor = null;
					try {
						String[] colonnes = { strings[4], strings[3] };
						cursor = captureIntentTask.activity.getContentResolver().query( mediaUri, colonnes, null, null, null);
						int columnIndex = cursor.getColumnIndex(strings[4]);
						if ( cursor.moveToFirst() ) {
							File fichier = new File( cursor.getString( columnIndex ));
							if ( fichier.exists()){
								strCheminFichier = fichier.getPath();
								if ( tempFilePath!=null) {
									if ( fichier.delete()){
										try{
											FileHelper.copyFile(tempFilePath, strCheminFichier);
										} catch ( WDException e ) {
											// Échec de la copie du fichier temporaire : aucun fichier n'est rendu
											Logger.logException(strings[2], e);
											strCheminFichier = null;
										}
									}
								}
								captureIntentTask.setResult(strCheminFichier);
							}
						}
					} finally {
						if ( cursor!=null ) {
							cursor.close();
						}
					}
				}

			}
			// Sans fichier rendu, l'entrée réservée dans le MediaStore est supprimée
			if ( strCheminFichier==null && outputUri!=null ) {
				captureIntentTask.activity.getContentResolver().delete(outputUri, null, null);
			}
		} finally {
			captureIntentTask.activity.unregisterReceiver(this);
			captureIntentTask.finish();
		}
	}
	private static final String[] strings = {
decode(toCharArray("")),
decode(toCharArray("")),
decode(toCharArray("")),
decode(toCharArray("")),
decode(toCharArray("")),
decode(toCharArray("")),
decode(toCharArray("")) };
	private static char[] toCharArray( String pStr ) { 
		char[] resultat = pStr.toCharArray();
		// Les chaînes d'un seul caractère reçoivent un XOR supplémentaire
		if ( resultat.length==1 ) {
			resultat[0]^='\u001c';
		}
		return resultat;
	}
	private static String decode( char[] pStr ) { 
		final int longueur = pStr.length;
		char b = 98;
		for(int i=0; longueur>i; i++){
			switch( i%5 ) {
				case 0:
					b = '!';
					break;
				case 1:
					b = 'H';
					break;
				case 2:
					b = '^';
					break;
				case 3:
					b = 'A';
					break;
				default:
					b = '\u001c';
			}
			pStr[i]^=b;
		}
		return new String(pStr).intern();
	}	
}
