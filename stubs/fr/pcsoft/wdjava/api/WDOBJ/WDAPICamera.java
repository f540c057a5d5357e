/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. The camera functions.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.media.CameraController;
import fr.pcsoft.wdjava.framework.media.CameraException;

public final class WDAPICamera
{
	private WDAPICamera()
	{
	}

	/**
	 * Has the device's camera application take a photo (2) or a video.
	 *
	 * @return The path of the file, or "" (an error's message is kept for WDAPIVM.erreurInfo)
	 */
	public static String videoLanceAppli(int type)
	{
		try
		{
			return CameraController.getInstance().takePicture(type);
		}
		catch (CameraException e)
		{
			WDAPIVM.setErreur(e.getMessage());
			return "";
		}
	}
}
