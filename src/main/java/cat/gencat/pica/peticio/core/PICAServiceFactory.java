package cat.gencat.pica.peticio.core;

import cat.gencat.pica.peticio.core.engine.ws.PICAWebServiceAsincron;
import cat.gencat.pica.peticio.core.engine.ws.PICAWebServiceSincron;
import cat.gencat.pica.peticio.core.exception.PICAException;

import java.io.File;

/**
 * Factory per generar els objectes que permetran interactuar amb els serveis disponibles al PICA.
 * 
 *
 */
public class PICAServiceFactory {
	
	/**
	 * Private constructor, so the class cannot be instantiated and holds only static factory
	 * methods.
	 */
	private PICAServiceFactory(){
		
	}
	
    /**
     * Retorna una nova instancia d'un objecte que permetrà interactuar amb un servei web síncron del PICA.
     * @param clientConfDir - Directori de configuració del client Axis2.
     * @return - L'objecte per interactuar amb el servei web síncron.
     * @throws PICAException - Excepció específica PICA. 
     */
	public static IPICAServiceSincron getPICAWSSincronServiceInstance(final File clientConfDir) 
	throws PICAException{
		// Each call builds a new object from the given Axis2 configuration directory, so no
		// instance is shared between callers.
		return new PICAWebServiceSincron(clientConfDir);
	}
	
   /**
     * Retorna una nova instancia d'un objecte que permetrà interactuar amb un servei web asíncron del PICA.
     * @param clientConfDir - Directori de configuració del client Axis2.
     * @return - L'objecte per interactuar amb el servei web asíncron.
     * @throws PICAException - Excepció específica PICA. 
     */
	public static IPICAServiceAsincron getPICAWSAsincronServiceInstance(final File clientConfDir) 
	throws PICAException{
		// Also returns a new object on every call, like the synchronous variant.
		return new PICAWebServiceAsincron(clientConfDir);
	}
}
