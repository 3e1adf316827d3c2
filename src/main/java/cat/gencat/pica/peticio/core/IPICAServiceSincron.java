package cat.gencat.pica.peticio.core;

import cat.gencat.pica.peticio.core.beans.DadesEspecifiques;
import cat.gencat.pica.peticio.core.beans.EstatSincron;
import cat.gencat.pica.peticio.core.exception.PICAException;
import cat.gencat.pica.peticio.core.exception.PICAServiceException;

import java.util.List;

import net.gencat.pica.mp.ws.CridaSincronaResponseDocument;

/**
 * Interfície que defineix els mètodes necessaris per interactuar amb els serveis web síncrons del PICA.
 * 
 *
 */
public interface IPICAServiceSincron extends IPICAService{    

	/**
	 * Fa l'invocacio al servei web síncron.
	 * @return Retorna el resultat de la invocació al servei síncron 
	 * @throws PICAServiceException
	 */
    public CridaSincronaResponseDocument ferPeticioAlServei()
    throws PICAServiceException;
    
    /**
     * Retorna l'estat d'una petició enviada al servei síncron.
     * @param response - resposta a la petició.
     * @return - Estat de la petició.
     * @throws PICAException
     */
    public EstatSincron getEstatPeticio(CridaSincronaResponseDocument response) throws PICAException;
    
    /**
     * Retorna la llista de DadesEspecifiques d'una petició.
     * @param response Objecte de tipus CridaSincronaResponseDocument.
     * @return Llista de DadesEspecifiques - La llista de dades específiques retornades a la petició.
     * @throws PICAException
     */
    public List<DadesEspecifiques> getDadesEspecifiquesResposta(CridaSincronaResponseDocument response) throws PICAException;
}
