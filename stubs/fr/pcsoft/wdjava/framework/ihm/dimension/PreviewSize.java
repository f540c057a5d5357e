/*
 * Stand-in for the generator's runtime, which can't be had: written from what the project's code
 * calls, not the original. A width and a height in pixels.
 */
package fr.pcsoft.wdjava.framework.ihm.dimension;

public class PreviewSize
{
	public int m_nLargeur;
	public int m_nHauteur;

	public PreviewSize(int largeur, int hauteur)
	{
		m_nLargeur = largeur;
		m_nHauteur = hauteur;
	}

	public int getWidth()
	{
		return m_nLargeur;
	}

	public int getHeight()
	{
		return m_nHauteur;
	}
}
