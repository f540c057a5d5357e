/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. The activity that shows a window. A result that it gets for an activity it
 * started is handed on as a broadcast under the action of the intent that started that activity.
 */
package fr.pcsoft.wdjava.framework.ihm.activite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Window;
import android.view.WindowManager;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

public abstract class WDActivite extends Activity
{
	/** The extra of the broadcast that holds the result code. */
	public static final String EXTRA_CODE_RESULTAT = "resultCode";

	private final SparseArray<String> actionsDemandees = new SparseArray<String>();

	protected abstract WDFenetre getFenetre();

	@Override
	protected void onCreate(Bundle etat)
	{
		final WDFenetre fenetre = getFenetre();
		if (!fenetre.isAvecBarreDeTitre())
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (!fenetre.isAvecBarreSysteme())
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(etat);
		ActivityHolder.setActivity(this);
		setContentView(fenetre.ouvrir(this));
		WDProjet.executer(new Runnable()
		{
			@Override
			public void run()
			{
				fenetre.init();
			}
		});
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		ActivityHolder.setActivity(this);
	}

	@Override
	protected void onDestroy()
	{
		ActivityHolder.retirer(this);
		super.onDestroy();
	}

	@Override
	public void startActivityForResult(Intent intent, int codeRequete, Bundle options)
	{
		actionsDemandees.put(codeRequete, intent.getAction());
		super.startActivityForResult(intent, codeRequete, options);
	}

	@Override
	protected void onActivityResult(int codeRequete, int codeResultat, Intent donnees)
	{
		String action = actionsDemandees.get(codeRequete);
		if (action == null)
			return;
		actionsDemandees.remove(codeRequete);
		Intent reponse = new Intent(action);
		if (donnees != null && donnees.getExtras() != null)
			reponse.putExtras(donnees.getExtras());
		reponse.putExtra(EXTRA_CODE_RESULTAT, codeResultat);
		sendBroadcast(reponse);
	}
}
