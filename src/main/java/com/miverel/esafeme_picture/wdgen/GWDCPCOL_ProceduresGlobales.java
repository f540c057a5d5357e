/*
 * Static helpers on the current activity: one tells whether its launching intent carried extras,
 * the other broadcasts a file path under a fixed intent action; both return false without a
 * current activity.
 */
package com.miverel.esafeme_picture.wdgen;

import android.app.Activity;
import android.content.Intent;

import fr.pcsoft.wdjava.framework.projet.WDCollProcAndroid;

class GWDCPCOL_ProceduresGlobales extends WDCollProcAndroid
{

public static boolean   GetDataFromEsafeMePRO(    )
	{
Activity LWDActivite;
Intent LWDi;
		
LWDActivite=getActiviteEnCours(); 
if(LWDActivite==null)
{		
	return(false);
}
		
LWDi=LWDActivite.getIntent(); 
if(LWDi==null)
{		
	return(false);
}

// Only the presence of an extras bundle counts; no key in it is read.
if(LWDi.getExtras()==null)
{		
	return(false);
}
		
return(true);
		
}

public static boolean   SetDataToeSafeMePRO(    final String     vWDpPath    )
	{
Activity LWDActivite;
Intent LWDi;
		
LWDActivite=getActiviteEnCours(); 
if(LWDActivite==null)
{		
	return(false);
}
		
LWDi=new Intent("com.miverel.esafemepro.PICTURE"																						); 
LWDi.putExtra("path",vWDpPath																							); 
LWDActivite.sendBroadcast(LWDi); 
		
return(true);
		
}

}
