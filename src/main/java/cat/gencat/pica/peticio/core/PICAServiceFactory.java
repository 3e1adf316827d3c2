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
	
	private PICAServiceFactory(){
		
	}
	
    /**
     * Retorna una nova instancia d'un objecte que permetr치 interactuar amb un servei web s칤ncron del PICA.
     * @param xmlConfigFile - Fitxer de configuraci칩.
     * @return - L'objecte per interactuar amb el servei web s칤ncron.
     * @throws PICAException - Excepci處 espec챠fica PICA. 
     */
	public static IPICAServiceSincron getPICAWSSincronServiceInstance(final File xmlConfigFile) 
	throws PICAException{
		return new PICAWebServiceSincron(xmlConfigFile);
	}
	
   /**
     * Retorna una nova instancia d'un objecte que permetr치 interactuar amb un servei web as칤ncron del PICA.
     * @param xmlConfigFile - Fitxer de configuraci칩.
     * @return - L'objecte per interactuar amb el servei web as칤ncron.
     * @throws PICAException - Excepci처 espec챠fica PICA. 
     */
	public static IPICAServiceAsincron getPICAWSAsincronServiceInstance(final File xmlConfigFile) 
	throws PICAException{
		return new PICAWebServiceAsincron(xmlConfigFile);
	}
}
