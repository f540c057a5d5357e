package fr.pcsoft.wdjava.framework.fault;

import fr.pcsoft.wdjava.framework.exception.FrameworkException;

/**
 * Classe des exceptions standard de WDFault.
 *
 */
public class FaultException extends FrameworkException
{
  /**
   * Constructeur de la classe FaultException.
   * 
   * @param messageA
   *          Le message à affiche en cas d'erreur.
   */
  public FaultException(String messageA)
  {
    // The message goes unchanged to FrameworkException; this class adds no state or behaviour of
    // its own.
    super(messageA);
  }
}
