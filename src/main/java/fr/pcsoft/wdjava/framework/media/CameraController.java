package fr.pcsoft.wdjava.framework.media;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;

import fr.pcsoft.android.AndroidVersionCode;
import fr.pcsoft.wdandroid.app.CaptureHelper;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.util.AndroidVersion;
import fr.pcsoft.wdjava.framework.util.CameraTask;
import fr.pcsoft.wdjava.framework.util.FileHelper;
import fr.pcsoft.wdjava.framework.utils.NumberHelper;
import fr.pcsoft.wdjava.framework.utils.StringHelper;
import fr.pcsoft.wdjava.framework.geo.WDGeoPosition;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ihm.display.DisplayUtils;
import fr.pcsoft.wdjava.framework.ihm.media.MediaScanner;
import fr.pcsoft.wdjava.framework.ihm.dimension.PreviewSize;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.log.Logger;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedList;

public class CameraController
{
	/**
	 * Clé de préférence pour l'orientation de la camera
	 */
	private static final String orientationKey;
	
	/**
	 * Clé de préférence pour le niveau de zoom de la caméra
	 */
	private static final String zoomKey;
	
	/**
	 * Orientation du téléphone en degrés, mise à jour par l'écouteur d'orientation
	 */
	protected int orientation = OrientationEventListener.ORIENTATION_UNKNOWN;
	
	/**
	 * Paramètres de la caméra mémorisés.
	 */
	private Camera.Parameters cachedParameters = null;

	/**
	 * Option modifiable par la propriété {@link #applyOrientationKey}. Si true, l'orientation est appliquée aux paramètres avant la prise de photo.
	 */
	private boolean applyOrientation = true;

	/**
	 * Identifiant de la caméra
	 */
	protected int cameraId = -1;
	
	/**
	 * Liste des écouteurs.
	 */
	protected LinkedList<CameraListener> listeners = null;

	/**
	 * Caméra sous-jacente de l'Android.
	 */
	protected Camera camera = null;
	
	/**
	 * Enregistreur vidéo en cours, null sinon.
	 */
	private MediaRecorder recorder =  null;
	
	/**
	 * Indique si l'aperçu est en cours.
	 */
	private boolean previewing = false;	
	
	/**
	 * Listener déterminant l'orientation du téléphone.
	 */
	private OrientationEventListener orientationListener = null;
	
	/**
	 * Classe chargée de gérer la camera.
	 * A partir d'Android 2.3 la classe prise en compte est {@link AndroidCamera},
	 * dans le cas contraire c'est {@link CameraController} qui est chargée.
	 */
	private static CameraController instance;
	
	/**
	 * Constructeur
	 */
	protected CameraController()
	{
		WDProjet.getInstance().ajouterEcouteurProjet(new ProjectListener(this));
	}
	
	/**
	 * Trouve une résolution d'image valide pour le matériel présent.
	 * 
	 * @param _nLargeur
	 *            Largeur par défaut
	 * @param _nHauteur
	 *            Hauteur par défaut
	 * @return Résolution d'image
	 */
	private PreviewSize chooseBestPreviewSize(int _nLargeur, int _nHauteur)
	{
		String sPreviewSize = null;
		int nLastDiff = Integer.MAX_VALUE;
		
		final PreviewSize previewSize = new PreviewSize(_nLargeur, _nHauteur);
		Camera.Parameters params = getCachedParameters();
		
		// Recherche des tailles d'image supportées par le matériel
		sPreviewSize = params.get(messages[7]);
		if (sPreviewSize == null)
			sPreviewSize = params.get(messages[8]);
		
		if (sPreviewSize != null)
		{
			// chaque résolution est sous la forme suivante : largeur x hauteur
			String[] szResolutions = StringHelper.split(sPreviewSize);
			int nLargeur, nHauteur, nI, nMaxI, nIndiceSep, nDifference;
			String szResolution;
			for (nI = 0, nMaxI = szResolutions.length; nI < nMaxI; nI++)
			{
				// Détermination de la résolution supportée la plus proche de la résolution
				// recherchée.
				szResolution = szResolutions[nI].trim();
				nIndiceSep = szResolution.indexOf('x');
				
				if (nIndiceSep >= 0)
				{
					try
					{
						nLargeur = Integer.parseInt(szResolution.substring(0, nIndiceSep));
						nIndiceSep++;
						nHauteur = Integer.parseInt(szResolution.substring(nIndiceSep));
					}
					catch (NumberFormatException _t)
					{
						continue;
					}
					
					nDifference = Math.abs(nLargeur - _nLargeur) + Math.abs(nHauteur - _nHauteur);
					// Egalite
					if (nDifference == 0)
					{
						previewSize.m_nLargeur = _nLargeur;
						previewSize.m_nHauteur = _nHauteur;
						break;
					}
					else if (nDifference < nLastDiff)
					{
						// Résolution la plus proche
						previewSize.m_nLargeur = nLargeur;
						previewSize.m_nHauteur = nHauteur;
						nLastDiff = nDifference;
					}
				}
			}
		}
		return previewSize;
	}

	/**
	 * Retourne la liste des valeurs possibles d'une propriété de la caméra.
	 * 
	 * @param _szKey
	 *            Clé de la préférence
	 * @param _params
	 *            Préférences de la caméra
	 * @return Valeurs possibles de la propriété demandée
	 * @throws CameraException si la propriété n'est pas trouvée
	 */
	private final String getParameterValues(String _szKey, Camera.Parameters _params) throws CameraException
	{
		String szValues = "";
		if (_szKey.equals(zoomIndexKey))
		{
			if (isZoomSupported(_params))
				szValues = _params.get(zoomValuesKey);
		}
		else
		{
			szValues = _params.get(_szKey + valuesSuffix);
			if (szValues == null)
				szValues = _params.get(_szKey + listSuffix);
		}

		if (szValues == null)
			throw new CameraException(WDMSG.formatMessage(messages[2], _szKey));
		
		return szValues;
	}

	/**
	 * Recherche une valeur dans la liste des valeurs possibles d'une propriété.
	 * 
	 * @param _szKey
	 *            Clé de la propriété
	 * @param _szValue
	 *            Valeur recherchée
	 * @param _params
	 *            Préférences de la caméra
	 * @return Valeur trouvée (ou son indice pour {@link #zoomIndexKey}), sinon null
	 * @throws CameraException si la propriété n'est pas trouvée
	 */
	private final String findParameterIndex(String _szKey, String _szValue, Camera.Parameters _params) throws CameraException
	{
		String szIndice = null;
		String szValues = getParameterValues(_szKey, _params);
		if (!szValues.equals(""))
		{
			String[] szTabValues = StringHelper.split(szValues);
			int i, nMaxI;
			for (i = 0, nMaxI = szTabValues.length; i < nMaxI; i++)
			{
				if (szTabValues[i].equalsIgnoreCase(_szValue))
				{
					if (_szKey.equals(zoomIndexKey))
						szIndice = Integer.toString(i);
					else
						szIndice = szTabValues[i];
					break;
				}
			}
		}
		return szIndice;
	}
	
	/**
	 * Détermine si la camera est en mode Torche.
	 * 
	 * @param _params
	 *            Préférences de la caméra
	 * @return true = mode Torche
	 */
	final boolean isFlashTorchOn(Camera.Parameters _params)
	{
		String szValue = _params.get(flashModeKey);
		return szValue != null && szValue.equals(flashTorchValue);
	}	

	/**
	 * Détermine si le zoom est géré.
	 * 
	 * @param _params
	 *            Préférences de la caméra
	 * @return true : zoom géré
	 */
	private final boolean isZoomSupported(Camera.Parameters _params)
	{
		String szValue = _params.get(zoomSupportedKey);
		return szValue != null && szValue.equals(Boolean.TRUE.toString());
	}

	/**
	 * Renvoie une instance de {@link CameraController}, cet objet permet de gérer la caméra.
	 * 
	 * @return Instance de {@link CameraController}
	 */
	public static final CameraController getInstance()
	{
		return instance;
	}

	/**
	 * Convertit une facing de caméra en un identifiant de caméra.
	 * 
	 * @param _szFacing
	 *            Facing à convertir
	 * @return Identifiant de la caméra, -1 si le facing n'est pas géré
	 */
	protected int facingToIndex(String _szFacing)
	{
		int nId = -1;
		if (_szFacing.equals(backFacingValue))
			nId = Camera.CameraInfo.CAMERA_FACING_BACK;
		
		return nId;
	}
	
	/**
	 * Arrete l'enregistrement vidéo en cours.
	 */
	final synchronized void stopRecording()
	{
		if (recorder != null)
			stopRecorder(recorder, null);
		releaseCamera();
	}
	
	/**
	 * Retourne un objet permettant de retrouver les préférences de la caméra.
	 * 
	 * @return Objet permettant de retrouver les préférences de la caméra
	 */
	private final Camera.Parameters getCachedParameters()
	{
		if (cachedParameters == null)
		{
			try
			{
				openCamera();
				cachedParameters = camera.getParameters();
			}
			catch (CameraException e)
			{
				Logger.logError(messages[0], e);
			}
		}
		return cachedParameters;
	}	
	
	/**
	 * Prend une photo.
	 * 
	 * @param _nDest
	 *            Destination de la photo (2 : la photo est ajoutée à l'index des médias)
	 * @return Chemin d'accès au fichier créé
	 * @throws CameraException
	 */
	public String takePicture(int _nDest) throws CameraException
	{
		CameraTask task = new CaptureIntentTask(this, _nDest, ActivityHolder.getActivity(), System.currentTimeMillis() / 1000);

		boolean bPause = camera != null && isPreviewing();
		try
		{
			releaseCamera();
			task.execute(0, "", 0);
		}
		catch (Exception e)
		{
			throw new CameraException(_nDest == CaptureIntentTask.CAPTURE_TYPE_PHOTO ? WDMSG.getMessage(messages[5]) : WDMSG.getMessage(messages[9]), e.getMessage());
		}
		finally
		{
			if (bPause)
				openCamera();
		}

		String szPath = (String) task.getResult();
		if (szPath != null && !szPath.equals(""))
		{
			if (_nDest == CaptureIntentTask.CAPTURE_TYPE_PHOTO)
				MediaScanner.getInstance().scanFile(szPath, 1, 0);
		}
		else
			szPath = "";

		return szPath;
	}
	
	/**
	 * Permet de détruire un enregistreur audio ou vidéo.
	 * 
	 * @param _recorder
	 *            Instance de l'enregistreur à arrêter. Si null, c'est le champ {@link #recorder} qui est utilisé.
	 * @param _holder
	 *            A repasser à Camera.preview en cas de reprise de l'écran.
	 */
	public void stopRecorder(MediaRecorder _recorder, SurfaceHolder _holder)
	{
		MediaRecorder recorderToKill = _recorder;
		if (recorderToKill == null)
			recorderToKill = recorder;
		if (recorderToKill != null)
		{
			try
			{
				recorderToKill.stop();
			}
			catch (IllegalStateException e)
			{
				Logger.logError(messages[17], e);
			}
			finally
			{
				recorderToKill.reset();
				recorderToKill.release();
				
				// On relance l'aperçu ?
				if (_holder != null)
					startPreview(_holder);
				
				// on s'attaque à un nettoyage des variables membre de la caméra
				if (recorderToKill == recorder)
					recorder = null;				
			}
		}
	}	
	
	/**
	 * Démarre l'aperçu de la caméra.
	 * 
	 * @param _surfaceHolder
	 *            Objet utilisé pour afficher l'aperçu
	 */
	public final synchronized void startPreview(SurfaceHolder _surfaceHolder)
	{
		try
		{
			openCamera();
		}
		catch (CameraException e)
		{
			// Pas de caméra : l'aperçu n'est pas démarré
		}

		// Le matériel dispose bien d'une caméra
		if (camera != null)
		{
			// Vérifie la validité de la surface de rendu
			Rect rect = _surfaceHolder.getSurfaceFrame();
			if (rect.width() == 0 || rect.height() == 0)
				return;
			
			final Camera.Parameters params = getCachedParameters();
			
			// Modification de la résolution de l'aperçu
			final PreviewSize previewSize = chooseBestPreviewSize(rect.width(), rect.height());

			if (previewing)
				stopPreview();

			params.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());
			
			// Le format d'enregistrement est du JPEG (voir constantes dans {@link android.graphics.ImageFormat})
			params.setPictureFormat(ImageFormat.JPEG);
			
			// zoom de l'aperçu
			boolean bModifParams = false;
			int nZoom = 0;
			if (isZoomSupported(params))
			{
				// Sauvegarde du zoom actuel
				final String sZoom = params.get(zoomIndexKey);
				nZoom = NumberHelper.parseInt(sZoom == null ? "" : sZoom);
				if (nZoom > 0)
				{
					params.set(zoomIndexKey, 0);
				}
			}

			// passage en mode d'acquisition continue
			String szOldFocusMode = params.get(focusModeKey);
			if (szOldFocusMode != null && !szOldFocusMode.equals(continuousFocusValue))
			{
				params.set(focusModeKey, continuousFocusValue);
			}
			
			camera.setParameters(params);				
			setCameraDisplayOrientation();
			
			// Affiche l'aperçu
			try
			{
				camera.setPreviewDisplay(_surfaceHolder);
			}
			catch (IOException e)
			{
				Logger.logError(e.getMessage(), e);
			}
			camera.startPreview();
			
			// Restauration des valeurs modifiées pour l'aperçu
			if (nZoom != 0)
			{
				params.set(zoomIndexKey, nZoom);
				bModifParams = true;
			}
			
			if (szOldFocusMode != null && !szOldFocusMode.equals(continuousFocusValue))
			{
				params.set(focusModeKey, szOldFocusMode);
				bModifParams = true;
			}
			
			if (bModifParams)
				camera.setParameters(params);
			
			previewing = true;
		}
	}	
	
	/**
	 * Prend une photo et l'enregistre dans un fichier.
	 * 
	 * @param _surfaceHolder
	 *            Objet utilisé pour afficher l'aperçu
	 * @param _szPath
	 *            Chemin d'accès au fichier photo
	 * @throws CameraException
	 */
	public void capturePhotoToFile(SurfaceHolder _surfaceHolder, String _szPath) throws CameraException
	{
		if (recorder != null)
			stopRecorder(recorder, _surfaceHolder);

		openCamera();

		// Applique l'orientation courante aux paramètres de la caméra
		Camera.Parameters parametres = getCachedParameters();
	
		if (applyOrientation)
		{
			try
			{
				parametres.set(orientationKey, computeRotation());
				camera.setParameters(parametres);
			}
			catch (Exception e)
			{
				Logger.logError(messages[6], e);
			}
		}

		CaptureHelper.prepare();
		CameraTask task = new PhotoCaptureTask(this, _szPath, parametres);
		try
		{
			task.execute(0, "", 0);
		}
		catch (Exception e)
		{
			throw new CameraException(WDMSG.getMessage(messages[5]), e.getMessage());
		}
		finally
		{
			if (_surfaceHolder != null)
				startPreview(_surfaceHolder);
		}
	}	
	
	/**
	 * Démarre la capture d'une vidéo.
	 * 
	 * @param _surfaceHolder
	 *            Objet utilisé pour afficher l'aperçu
	 * @param _szPath
	 *            Chemin d'accès au fichier vidéo
	 * @param _nDuree
	 *            Durée maximale de la vidéo en secondes
	 * @param _nQualite
	 *            Fréquence d'images (au moins 1)
	 * @param _bBruit
	 *            Ignoré
	 * @throws CameraException 
	 */
	public void startVideoRecording(SurfaceHolder _surfaceHolder, String _szPath, int _nDuree, int _nQualite, boolean _bBruit) throws CameraException
	{
		if (WDProjet.getInstance().isExecDansEmulateur())
			throw new CameraException(WDMSG.getMessage(messages[12]));

		if (recorder != null)
			stopRecorder(recorder, null);

		CaptureHelper.prepare();
		boolean bError = false;
		try
		{
			releaseCamera();
			
			File file = FileHelper.getFile(_szPath, true);

			recorder = new MediaRecorder();
			
			recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
			recorder.setVideoEncoder(MediaRecorder.VideoEncoder.DEFAULT);
			recorder.setVideoFrameRate(Math.max(1, _nQualite));
			recorder.setMaxDuration(_nDuree * 1000);
			recorder.setOutputFile(file.getPath());
			recorder.setPreviewDisplay(_surfaceHolder.getSurface());
			recorder.prepare();
			recorder.setOnInfoListener(new RecorderInfoListener(this, _surfaceHolder));
			recorder.setOnErrorListener(new RecorderErrorListener(this, _surfaceHolder));
			recorder.start();
		}
		catch (Exception e)
		{
			bError = true;
			if (recorder != null)
			{
				recorder.reset();
				recorder.release();
				recorder = null;
			}
			throw new CameraException(WDMSG.getMessage(messages[9]), e.getMessage());
		}
		finally
		{
			// En cas d'échec, l'aperçu est relancé
			if (bError && _surfaceHolder != null)
				startPreview(_surfaceHolder);
		}
	}
	
	/**
	 * Ajoute un écouteur à la caméra.
	 * 
	 * @param _listener
	 *            Ecouteur à ajouter
	 */
	public final void addListener(CameraListener _listener)
	{
		if (listeners == null)
			listeners = new LinkedList<CameraListener>();
		listeners.add(_listener);
	}	

	/**
	 * Indique si un enregistrement vidéo est en cours.
	 * 
	 * @return true s'il y a enregistrement en cours. false sinon.
	 */
	public boolean isRecording()
	{
		return recorder != null;
	}	
	
	/**
	 * Modifie une propriété de la caméra.
	 * 
	 * @param _szKey
	 *            Clé de la propriété à modifier
	 * @param _value
	 *            Nouvelle valeur de la propriété
	 * @return true si la propriété a été modifiée
	 * @throws CameraException
	 */
	public boolean setParameter(String _szKey, WDObjet _value) throws CameraException
	{
		if (_szKey.equals(cameraNumberKey))
		{
			// Propriété spéciale qui permet de changer l'identifiant de la caméra.
			if (_value.opEgal(frontFacingValue) || _value.opEgal(backFacingValue))
			{
				// Le paramètre est un facing
				setCameraId(facingToIndex(_value.getString()));
			}
			else
				// L'identifiant de la caméra correspond au numéro de la caméra moins 1
				setCameraId(_value.getInt() - 1);			
		}
		else
		{
			openCamera();
	
			boolean bValeurModifiee = false;
			final Camera.Parameters params = getCachedParameters();
	
			if (_szKey.equals(zoomKey))
			{
				// La valeur du zoom doit être comprise entre 1 et 100
				int nZoom = _value.getInt();
				bValeurModifiee = nZoom >= 1 && nZoom <= 100;
				if (bValeurModifiee)
				{
					params.set(zoomKey, nZoom);
				}
			}
			else if (_szKey.equals(gpsPositionName))
			{
				WDGeoPosition position = _value.checkType(WDGeoPosition.class);
				bValeurModifiee = position != null;
				if (bValeurModifiee)
				{
					params.set(gpsLatitudeKey, position.getLatitude().toString());
					params.set(gpsLongitudeKey, position.getLongitude().toString());
					params.set(gpsAltitudeKey, position.getAltitude().toString());
					params.set(gpsTimestampKey, Long.toString(position.getDate().getTimeInMillis()));
				}
			}
			else if (_szKey.equals(applyOrientationKey))
			{
				applyOrientation = _value.getBoolean();
				return true;
			}
			else
			{
				String szValue = _value.getString();
				
				if (_szKey.equals(zoomIndexKey) && szValue.equals(""))
					szValue = messages[10];
				else if (_szKey.equals(pictureSizeKey))
					szValue = StringHelper.replace(szValue, "\t", "");
	
				String szIndice = findParameterIndex(_szKey, szValue, params);
	
				bValeurModifiee = szIndice != null;
				if (bValeurModifiee)
				{
					params.set(_szKey, szIndice);
				}
			}
	
			if (!bValeurModifiee)
				throw new CameraException(WDMSG.formatMessageWithArgs(messages[11], _value.getString(), _szKey));
	
			camera.setParameters(params);
		}
		return true;
	}	
	
	/**
	 * Retourne la valeur d'une propriété de la caméra.
	 * 
	 * @param _szKey
	 *            Clé de la préférence
	 * @return Valeur de la propriété
	 * @throws CameraException
	 */
	public final WDObjet getParameter(String _szKey) throws CameraException
	{
		WDObjet wdPropriete = null;
		if (_szKey.equals(cameraNumberKey))
		{
			wdPropriete = new WDEntier(cameraId + 1);
		}
		else
		{
			// On ouvre bien évidement la camera pour récupérer la propriété
			openCamera();

			final Camera.Parameters parametres = getCachedParameters();
			String sValeur;			

			if (_szKey.equals(zoomIndexKey))
			{
				if (isZoomSupported(parametres))
				{
					// Indice courant : 0 vaut 100, sinon la valeur est lue dans la liste des valeurs possibles
					int nZoom = parametres.getInt(zoomIndexKey);
					if (nZoom == 0)
						nZoom = 100;
					else if (nZoom > 0)
					{
						// Recherche la valeur de l'item
						String szValeurs = getParameterValues(zoomIndexKey, parametres);
						String[] szTabValeurs = StringHelper.split(szValeurs);
						int nSize = szTabValeurs.length;
						if (nZoom < nSize)
							nZoom = NumberHelper.parseInt(szTabValeurs[nZoom]);
						else
						{
							Logger.log(messages[3]);
							nZoom = 0;
						}
					}
					
					if (nZoom > 0)
						wdPropriete = new WDEntier(nZoom);
					else
						wdPropriete = new WDChaine();
				}
				else
					wdPropriete = new WDChaine();
			}
			else if (_szKey.equals(gpsPositionName))
			{
				WDGeoPosition position = new WDGeoPosition();
				
				sValeur = parametres.get(gpsLatitudeKey);
				position.setLatitude(sValeur == null ? 0 : NumberHelper.parseDouble(sValeur));

				sValeur = parametres.get(gpsLongitudeKey);
				position.setLongitude(sValeur == null ? 0 : NumberHelper.parseDouble(sValeur));

				sValeur = parametres.get(gpsAltitudeKey);
				position.setAltitude(sValeur == null ? 0 : NumberHelper.parseDouble(sValeur));
				
				sValeur = parametres.get(gpsTimestampKey);
				if (sValeur != null)
					position.setTimestamp(sValeur);

				wdPropriete = position;
			}
			else if (_szKey.equals(pictureSizeKey))
			{
				Camera.Size size = parametres.getPictureSize();
				wdPropriete = new WDChaine(size.width + "\t" + size.height);
			}
			else if (_szKey.equals(zoomKey))
			{
				sValeur = parametres.get(zoomKey);
				if (sValeur != null)
					wdPropriete = new WDEntier(sValeur);
				else
					wdPropriete = new WDChaine();
			}
			else if (_szKey.equals(applyOrientationKey))
				wdPropriete = new WDBooleen(applyOrientation);
			else
			{
				sValeur = parametres.get(_szKey);
				
				if (sValeur != null)
					wdPropriete = new WDChaine(sValeur);
				else
					throw new CameraException(WDMSG.formatMessage(messages[2], _szKey));
			}
		}
		return wdPropriete;
	}	
	
	/**
	 * Arrête l'utilisation de la caméra.
	 */
	public final synchronized void releaseCamera()
	{
		stopPreview();
		
		if (camera != null)
		{
			camera.release();
			camera = null;
		}		
		
		if (orientationListener != null)
			orientationListener.disable();		
	}	
	
	/**
	 * Fixe l'identifiant de la caméra.
	 * 
	 * @param _nId
	 *            Nouvelle valeur
	 * @throws CameraException
	 */
	protected void setCameraId(int _nId) throws CameraException
	{
		if (_nId != 0)
			throw new CameraException(WDMSG.getMessage(messages[4]));

		cameraId = _nId;
	}
	
	/**
	 * Retire un écouteur de la caméra.
	 * 
	 * @param _listener
	 *            Ecouteur à retirer
	 */
	public final void removeListener(CameraListener _listener)
	{
		if (listeners != null)
			listeners.remove(_listener);
	}
	
	
	/**
	 * Retourne une chaîne contenant les valeurs possibles d'une propriété de la caméra.
	 * 
	 * @param _szKey
	 *            Clé de la préférence
	 * @return Chaîne contenant les valeurs possibles d'une propriété de la caméra
	 * @throws CameraException si la propriété n'est pas trouvée
	 */
	public String getParameterList(String _szKey) throws CameraException
	{
		if (_szKey.equals(cameraNumberKey))
			return messages[16];

		openCamera();

		String szValues = getParameterValues(_szKey, getCachedParameters());
		
		if (_szKey.equals(pictureSizeKey))
		{
			String szTailles = StringHelper.replace(szValues, "", "\t");
			String[] szTabTaille = StringHelper.split(szTailles);
			Arrays.sort(szTabTaille, new PreviewSizeComparator(this));
			
			StringBuffer out = new StringBuffer(szTailles.length());
			for (int i = 0, nSize = szTabTaille.length; i < nSize; i++)
			{
				if (i > 0)
					out.append(messages[15]);
				out.append(szTabTaille[i]);
			}
			
			szValues = out.toString();
		}
		else
		{
			// Le séparateur est remplacé
			szValues = StringHelper.replace(szValues, "", messages[15]);
		}
		return szValues;
	}		
	
	/**
	 * Indique si l'aperçu est actif.
	 *  
	 * @return true si l'aperçu est en cours.
	 */
	public boolean isPreviewing()
	{
		return previewing;
	}	
	
	/**
	 * Définit l'orientation de l'affichage de la caméra par réflexion.
	 */
	protected void setCameraDisplayOrientation()
	{
		// Ne fonctionne qu'à partir d'Android 2.2
		if (AndroidVersion.getApiLevel() < AndroidVersionCode.FROYO.getNumero())
			return;

		if (camera == null)
			return;

		try
		{
			Method m = Camera.class.getMethod(messages[13], int.class);
			m.invoke(camera, (90 - DisplayUtils.getRotationDegrees(ActivityHolder.getActivity()) + 360) % 360);
		}
		catch (Exception e)
		{
			Logger.logError(messages[14], e);
		}
	}	
	
	/**
	 * Ouvre la caméra et initialise les paramètres de cette dernière. Si aucune caméra n'est présente CameraException est envoyée.
	 * 
	 * @throws CameraException si aucune caméra n'est présente.
	 */
	public final synchronized void openCamera() throws CameraException
	{
		if (camera == null)
		{
			try
			{
				camera = openCameraInstance();
				if (cachedParameters != null)
					camera.setParameters(cachedParameters);
			}
			catch (Exception e)
			{
				// L'appareil ne possède pas de camera
				throw new CameraException(WDMSG.getMessage(messages[12]));
			}
		}
		if (orientationListener == null)
			orientationListener = new OrientationTracker(this, WDAppManager.getCtxAndroid());

		// Démarrage du listener pour gérer la position du terminal
		orientationListener.enable();
	}	
	
	/**
	 * Retourne l'orientation à appliquer à la photo, arrondie au quart de tour.
	 * 
	 * @return Angle en degrés : 0, 90, 180 ou 270
	 */
	protected int computeRotation()
	{
		int nDegrees = 0;
		if (orientation != OrientationEventListener.ORIENTATION_UNKNOWN)
		{
			nDegrees = orientation + 90;
		}
		
		nDegrees = nDegrees % 360;
		if (nDegrees < 45)
			nDegrees = 0;
		else if (nDegrees < 135)
			nDegrees = 90;
		else if (nDegrees < 225)
			nDegrees = 180;
		else if (nDegrees < 315)
			nDegrees = 270;
		else
			nDegrees = 0;
	
		return nDegrees;
	}
	
	/**
	 * Retourne le nombre de caméra disponible sur le smartphone.
	 * 
	 * @return Nombre de caméra sur le téléphone
	 */
	public int getCameraCount()
	{
		return 1;
	}	
	
	
	/**
	 * Arrête l'aperçu de la caméra.
	 */
	public void stopPreview()
	{
		if (camera != null)
		{
			camera.setPreviewCallback(null);
			camera.stopPreview();
			previewing = false;
		}
	}	
	
	/**
	 * Réinitialise les paramètres de la caméra.
	 */
	protected void resetParameters()
	{
		cachedParameters = null;
		applyOrientation = true;
	}	
	
	/**
	 * Crée une instance de la classe {@link Camera} sur la première caméra.
	 * 
	 * @return une instance de la classe {@link Camera}
	 */
	protected Camera openCameraInstance()
	{
		Logger.check(cameraId <= 0, messages[1]);
		cameraId = 0;
		return Camera.open();
	}
	
	/**
	 * Suffixe de la clé de la liste des valeurs possibles
	 */
	private static final String listSuffix;
	
	/**
	 * Suffixe de la clé des valeurs possibles, essayé en premier
	 */
	private static final String valuesSuffix;
	
	/**
	 * Clé de préférence pour la taille de l'image de capture
	 */
	private static final String pictureSizeKey;
	/**
	 * Clé de préférence pour le zoom, manipulée sous forme d'indice dans la liste de ses valeurs possibles
	 */
	private static final String zoomIndexKey;
	/**
	 * Clé de préférence pour le type de mise au point automatique
	 */
	private static final String focusModeKey;
	/**
	 * Clé de préférence pour le flash
	 */
	private static final String flashModeKey;
	
	
	/**
	 * Clé de la liste des valeurs possibles de {@link #zoomIndexKey}.
	 */
	private static final String zoomValuesKey;
	
	
	/**
	 * Clé indiquant si {@link #zoomIndexKey} est géré.
	 */
	private static final String zoomSupportedKey;

	/**
	 * Valeur indiquant la mise au point automatique continue
	 */
	private static final String continuousFocusValue;
	/**
	 * Identifiant de la caméra arrière
	 */
	protected static final String backFacingValue;
	/**
	 * Identifiant de la caméra avant
	 */
	protected static final String frontFacingValue;

	/**
	 * Valeur indiquant le mode torche du flash
	 */
	private static final String flashTorchValue;
	
	/**
	 * Propriété modifiant {@link #applyOrientation}
	 */
	private static final String applyOrientationKey;
	
	/**
	 * Propriété du nom de la position gps
	 */
	private static final String gpsPositionName;
	
	/**
	 * Clé de préférence pour la latitude de la photo
	 */
	private static final String gpsLatitudeKey ;
	
	/**
	 * Clé de préférence pour la longitude de la photo
	 */
	private static final String gpsLongitudeKey;
	
	/**
	 * Clé de préférence pour l'altitude de la photo
	 */
	private static final String gpsAltitudeKey ;
	
	/**
	 * Clé de préférence pour la date/heure de l'acquisition de la photo
	 */
	private static final String gpsTimestampKey;
	
	/**
	 * Propriété permettant de lire ou de changer l'identifiant de la caméra.
	 */
	protected static final String cameraNumberKey;
	/**
	 * Message destinés à être traduits.
	 */
	private static final String[] messages;

	/**
	 * Chaînes non utilisées par cette classe.
	 */
	private static final String unusedKey01;
	private static final String unusedKey02;
	private static final String unusedKey03;
	private static final String unusedKey04;
	private static final String unusedKey05;
	private static final String unusedKey06;
	private static final String unusedKey07;
	private static final String unusedKey08;
	private static final String unusedKey09;
	private static final String unusedKey10;
	private static final String unusedKey11;
	private static final String unusedKey12;
	private static final String unusedKey13;
	private static final String unusedKey14;
	private static final String unusedKey15;
	private static final String unusedKey16;
	private static final String unusedKey17;
	private static final String unusedKey18;
	private static final String unusedKey19;
	private static final String unusedKey20;
	private static final String unusedKey21;
	private static final String unusedKey22;
	private static final String unusedKey23;
	private static final String unusedKey24;
	private static final String unusedKey25;
	private static final String unusedKey26;
	private static final String unusedKey27;
	private static final String unusedKey28;
	private static final String unusedKey29;
	private static final String unusedKey30;
	private static final String unusedKey31;
	private static final String unusedKey32;
	private static final String unusedKey33;
	private static final String unusedKey34;
	private static final String unusedKey35;
	private static final String unusedKey36;
	private static final String unusedKey37;
	private static final String unusedKey38;
	private static final String unusedKey39;
	private static final String unusedKey40;
	private static final String unusedKey41;
	private static final String unusedKey42;
	private static final String unusedKey43;
	private static final String unusedKey44;
	private static final String unusedKey45;
	private static final String unusedKey46;
	private static final String unusedKey47;
	private static final String unusedKey48;
	private static final String unusedKey49;
	private static final String unusedKey50;

	static
	{
		messages = new String[18];
		unusedKey01 = decodeChars(toCharArrayFixed(""));
		gpsLatitudeKey = decodeChars(toCharArrayFixed(""));
		orientationKey = decodeChars(toCharArrayFixed(""));
		unusedKey02 = decodeChars(toCharArrayFixed(""));
		unusedKey03 = decodeChars(toCharArrayFixed(""));
		unusedKey04 = decodeChars(toCharArrayFixed(""));
		gpsLongitudeKey = decodeChars(toCharArrayFixed(""));
		unusedKey05 = decodeChars(toCharArrayFixed(""));
		listSuffix = decodeChars(toCharArrayFixed(""));
		unusedKey06 = decodeChars(toCharArrayFixed(""));
		unusedKey07 = decodeChars(toCharArrayFixed(""));
		gpsAltitudeKey = decodeChars(toCharArrayFixed(""));
		unusedKey08 = decodeChars(toCharArrayFixed(""));
		unusedKey09 = decodeChars(toCharArrayFixed(""));
		unusedKey10 = decodeChars(toCharArrayFixed(""));
		zoomKey = decodeChars(toCharArrayFixed(""));
		unusedKey11 = decodeChars(toCharArrayFixed(""));
		unusedKey12 = decodeChars(toCharArrayFixed(""));
		zoomIndexKey = decodeChars(toCharArrayFixed(""));
		unusedKey13 = decodeChars(toCharArrayFixed(""));
		unusedKey14 = decodeChars(toCharArrayFixed(""));
		unusedKey15 = decodeChars(toCharArrayFixed(""));
		unusedKey16 = decodeChars(toCharArrayFixed(""));
		unusedKey17 = decodeChars(toCharArrayFixed(""));
		unusedKey18 = decodeChars(toCharArrayFixed(""));
		unusedKey19 = decodeChars(toCharArrayFixed(""));
		valuesSuffix = decodeChars(toCharArrayFixed(""));
		unusedKey20 = decodeChars(toCharArrayFixed(""));
		unusedKey21 = decodeChars(toCharArrayFixed(""));
		unusedKey22 = decodeChars(toCharArrayFixed(""));
		gpsPositionName = decodeChars(toCharArrayFixed(""));
		unusedKey23 = decodeChars(toCharArrayFixed(""));
		frontFacingValue = decodeChars(toCharArrayFixed(""));
		backFacingValue = decodeChars(toCharArrayFixed(""));
		flashTorchValue = decodeChars(toCharArrayFixed(""));
		applyOrientationKey = decodeChars(toCharArrayFixed(""));
		unusedKey24 = decodeChars(toCharArrayFixed(""));
		unusedKey25 = decodeChars(toCharArrayFixed(""));
		unusedKey26 = decodeChars(toCharArrayFixed(""));
		continuousFocusValue = decodeChars(toCharArrayFixed(""));
		unusedKey27 = decodeChars(toCharArrayFixed(""));
		unusedKey28 = decodeChars(toCharArrayFixed(""));
		unusedKey29 = decodeChars(toCharArrayFixed(""));
		gpsTimestampKey = decodeChars(toCharArrayFixed(""));
		unusedKey30 = decodeChars(toCharArrayFixed(""));
		unusedKey31 = decodeChars(toCharArrayFixed(""));
		unusedKey32 = decodeChars(toCharArrayFixed(""));
		unusedKey33 = decodeChars(toCharArrayFixed(""));
		unusedKey34 = decodeChars(toCharArrayFixed(""));
		unusedKey35 = decodeChars(toCharArrayFixed(""));
		unusedKey36 = decodeChars(toCharArrayFixed(""));
		unusedKey37 = decodeChars(toCharArrayFixed(""));
		unusedKey38 = decodeChars(toCharArrayFixed(""));
		unusedKey39 = decodeChars(toCharArrayFixed(""));
		zoomValuesKey = decodeChars(toCharArrayFixed(""));
		unusedKey40 = decodeChars(toCharArrayFixed(""));
		unusedKey41 = decodeChars(toCharArrayFixed(""));
		unusedKey42 = decodeChars(toCharArrayFixed(""));
		cameraNumberKey = decodeChars(toCharArrayFixed(""));
		unusedKey43 = decodeChars(toCharArrayFixed(""));
		unusedKey44 = decodeChars(toCharArrayFixed(""));
		unusedKey45 = decodeChars(toCharArrayFixed(""));
		unusedKey46 = decodeChars(toCharArrayFixed(""));
		zoomSupportedKey = decodeChars(toCharArrayFixed(""));
		unusedKey47 = decodeChars(toCharArrayFixed(""));
		focusModeKey = decodeChars(toCharArrayFixed(""));
		flashModeKey = decodeChars(toCharArrayFixed(""));
		unusedKey48 = decodeChars(toCharArrayFixed(""));
		unusedKey49 = decodeChars(toCharArrayFixed(""));
		unusedKey50 = decodeChars(toCharArrayFixed(""));
		pictureSizeKey = decodeChars(toCharArrayFixed(""));
		messages[0] = decodeChars(toCharArrayFixed(""));
		messages[1] = decodeChars(toCharArrayFixed(""));
		messages[2] = decodeChars(toCharArrayFixed(""));
		messages[3] = decodeChars(toCharArrayFixed(""));
		messages[4] = decodeChars(toCharArrayFixed(""));
		messages[5] = decodeChars(toCharArrayFixed(""));
		messages[6] = decodeChars(toCharArrayFixed(""));
		messages[7] = decodeChars(toCharArrayFixed(""));
		messages[8] = decodeChars(toCharArrayFixed(""));
		messages[9] = decodeChars(toCharArrayFixed(""));
		messages[10] = decodeChars(toCharArrayFixed(""));
		messages[11] = decodeChars(toCharArrayFixed(""));
		messages[12] = decodeChars(toCharArrayFixed(""));
		messages[13] = decodeChars(toCharArrayFixed(""));
		messages[14] = decodeChars(toCharArrayFixed(""));
		messages[15] = decodeChars(toCharArrayFixed(""));
		messages[16] = decodeChars(toCharArrayFixed(""));
		messages[17] = decodeChars(toCharArrayFixed(""));
		
		if (AndroidVersion.getApiLevel() >= AndroidVersionCode.GINGERBREAD.getNumero())
			instance = new AndroidCamera();
		else
			instance = new CameraController();
	}
	

/**
 * Décode une chaîne chiffrée par XOR.
 */
private static String decodeChars(char[] _array) {
for (int i = 0, nSize = _array.length; nSize > i; i++) {
	char c = _array[i];
	char c2;
	switch (i % 5) {
		case 0: c2 = 1; break;
		case 1: c2 = 69; break;
		case 2: c2 = 116; break;
		case 3: c2 = 27; break;
		default: c2 = 10; break;
	}
	_array[i] = (char) (c ^ c2);
}
return new String(_array).intern();
}	

/**
 * Convertit une chaîne en tableau de caractères ; une chaîne d'un seul caractère a son premier caractère modifié par XOR.
 */
private static char[] toCharArrayFixed(String _szTexte)
{
	char[] array = _szTexte.toCharArray();
	if (array.length == 1) {
		array[0] = (char)(array[0] ^ 10);
	}		
	return array;
}

}
