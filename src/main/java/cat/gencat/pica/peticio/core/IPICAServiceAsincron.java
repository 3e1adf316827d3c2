package cat.gencat.pica.peticio.core;

import cat.gencat.pica.peticio.core.beans.DadesEspecifiques;
import cat.gencat.pica.peticio.core.beans.EstatAsincron;
import cat.gencat.pica.peticio.core.exception.PICAException;
import cat.gencat.pica.peticio.core.exception.PICAServiceException;

import java.util.List;

import net.gencat.pica.mp.ws.CridaAsincronaResponseDocument;
import net.gencat.pica.mp.ws.ObtindreResultatResponseDocument;

/**
 * Interfície que defineix els mètodes necessaris per interactuar amb els serveis asíncrons del PICA.
 * 
 *
 */

public interface IPICAServiceAsincron extends IPICAService {    
	
	/**
	 * Fa l'invocacio al servei web asíncron.
	 * @return Retorna el resultat de la invocació al servei asíncron 
	 * @throws PICAServiceException
	 */
    public CridaAsincronaResponseDocument ferPeticioAlServei()
    throws PICAServiceException;
    
    /**
     * Retorna l'estat d'una petició enviada al servei asíncron
     * @param response - Resposta a la petició al servei asíncron
     * @return - EstatAsincron referent a la petició.
     * @throws PICAException
     */
    public EstatAsincron getEstatPeticio(CridaAsincronaResponseDocument response) throws PICAException;
    
    /**
     * Fa la petició al servei que permet obtenir el resultat d'una crida asincrona
     * realitzada prèviament.
     * @return Resposta a la crida.
     * @throws PICAServiceException
     */
    public ObtindreResultatResponseDocument obtindreResultatPeticio()
        throws PICAServiceException;
    
    /**
     * Retorna l'estat de la petició a partir d'un objecte ObtindreResultatResponseDocument.
     * @param response - Resposta.
     * @return - EstatAsincron referent a la petició.
     * @throws PICAException
     */
    public EstatAsincron getEstatPeticio(ObtindreResultatResponseDocument response) throws PICAException;
    
    /**
     * Retorna la llista de DadesEspecifiques d'una petició.
     * @param response Objecte de tipus ObtindreResultatResponseDocument.
     * @return List<DadesEspecifiques> - La llista de DadesEspecifiques retornades a la petició.
     * @throws PICAException
     */
    public List<DadesEspecifiques> getDadesEspecifiquesResposta(ObtindreResultatResponseDocument response) throws PICAException;
}
