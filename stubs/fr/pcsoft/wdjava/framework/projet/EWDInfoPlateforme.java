/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. Facts of the platform the project was designed for.
 */
package fr.pcsoft.wdjava.framework.projet;

public enum EWDInfoPlateforme
{
	DPI_ECRAN, HAUTEUR_ECRAN, HAUTEUR_ACTION_BAR, HAUTEUR_BARRE_BAS, LARGEUR_ECRAN, HAUTEUR_BARRE_SYSTEME, HAUTEUR_BARRE_TITRE
}
