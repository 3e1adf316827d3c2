package cat.gencat.pica.peticio.core;

import cat.gencat.pica.peticio.core.beans.DadesEspecifiques;
import cat.gencat.pica.peticio.core.beans.EstatAsincron;
import cat.gencat.pica.peticio.core.exception.PICAException;
import cat.gencat.pica.peticio.core.exception.PICAServiceException;

import java.util.List;

import net.gencat.pica.mp.ws.CridaAsincronaResponseDocument;
import net.gencat.pica.mp.ws.ObtindreResultatResponseDocument;

/**
 * Interf차cie que defineix els m俸odes necessaris per interactuar amb els serveis as독ncrons del PICA.
 * 
 *
 */

public interface IPICAServiceAsincron extends IPICAService {    
	
	/**
	 * Fa l'invocacio al servei web as독ncron.
	 * @return Retorna el resultat de la invocaci칩 al servei as칤ncron 
	 * @throws PICAServiceException
	 */
    public CridaAsincronaResponseDocument ferPeticioAlServei()
    throws PICAServiceException;
    
    /**
     * Retorna l'estat d'una petici坦 enviada al servei as坦ncron
     * @param response - Resposta a la petici坦 al servei as坦ncron
     * @return - EstatAsincron referent a la petici坦.
     * @throws PICAException
     */
    public EstatAsincron getEstatPeticio(CridaAsincronaResponseDocument response) throws PICAException;
    
    /**
     * Fa la petici坦 al servei que permet obtenir el resultat d'una crida asincrona
     * realitzada pr矇viament.
     * @return Resposta a la crida.
     * @throws PICAServiceException
     */
    public ObtindreResultatResponseDocument obtindreResultatPeticio()
        throws PICAServiceException;
    
    /**
     * Retorna l'estat de la petici坦 a partir d'un objecte ObtindreResultatResponseDocument.
     * @param request - Resposta.
     * @return - EstatAsincron referent a la petici坦.
     * @throws PICAException
     */
    public EstatAsincron getEstatPeticio(ObtindreResultatResponseDocument request) throws PICAException;
    
    /**
     * Retorna la llista de DadesEspecifiques d'una petici坦.
     * @param response Objecte de tipus ObtindreResultatResponseDocument.
     * @return List<DadesEspecifiques> - La llista de DadesEspecifiques retornades a la petici坦.
     * @throws PICAException
     */
    public List<DadesEspecifiques> getDadesEspecifiquesResposta(ObtindreResultatResponseDocument response) throws PICAException;
}
