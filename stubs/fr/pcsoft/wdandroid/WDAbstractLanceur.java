/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. The launch activity: it runs the project's initialisation, then starts the
 * project, and finishes.
 */
package fr.pcsoft.wdandroid;

import android.app.Activity;
import android.os.Bundle;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

public abstract class WDAbstractLanceur extends Activity
{
	public abstract void init();

	public abstract void run();

	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		ActivityHolder.setActivity(this);
		WDProjet.executer(new Runnable()
		{
			@Override
			public void run()
			{
				init();
				WDAbstractLanceur.this.run();
				finish();
			}
		});
	}

	@Override
	protected void onDestroy()
	{
		ActivityHolder.retirer(this);
		super.onDestroy();
	}
}
