package cat.gencat.pica.peticio.core;

import cat.gencat.pica.peticio.core.beans.DadesEspecifiques;
import cat.gencat.pica.peticio.core.beans.EstatSincron;
import cat.gencat.pica.peticio.core.exception.PICAException;
import cat.gencat.pica.peticio.core.exception.PICAServiceException;

import java.util.List;

import net.gencat.pica.mp.ws.CridaSincronaResponseDocument;

/**
 * Interf차cie que defineix els m俸odes necessaris per interactuar amb els serveis web s「crons del PICA.
 * 
 *
 */
public interface IPICAServiceSincron extends IPICAService{    

	/**
	 * Fa l'invocacio al servei web s「cron.
	 * @return Retorna el resultat de la invocaci칩 al servei s칤ncron 
	 * @throws PICAServiceException
	 */
    public CridaSincronaResponseDocument ferPeticioAlServei()
    throws PICAServiceException;
    
    /**
     * Retorna l'estat d'una petici坦 enviada al servei s坦cron.
     * @param response - resposta a la petici坦.
     * @return - Estat de la petici坦.
     * @throws PICAException
     */
    public EstatSincron getEstatPeticio(CridaSincronaResponseDocument response) throws PICAException;
    
    /**
     * Retorna la llista de DadesEspecifiques d'una petici坦.
     * @param response Objecte de tipus CridaSincronaResponseDocument.
     * @return Llista de DadesEspecifiques - La llista de dades espec챶iques retornades a la petici坦.
     * @throws PICAException
     */
    public List<DadesEspecifiques> getDadesEspecifiquesResposta(CridaSincronaResponseDocument response) throws PICAException;
}
