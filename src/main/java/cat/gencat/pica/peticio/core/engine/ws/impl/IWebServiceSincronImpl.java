/*
 * Synchronous transport contract: one call sends the petition and returns the full response
 * document.
 */
package cat.gencat.pica.peticio.core.engine.ws.impl;

import cat.gencat.pica.peticio.core.exception.PICAServiceException;

import net.gencat.pica.mp.ws.CridaSincronaResponseDocument;
import net.gencat.scsp.esquemes.peticion.PeticionDocument;

public interface IWebServiceSincronImpl extends IWebServiceImpl {
	CridaSincronaResponseDocument enviarPeticio(PeticionDocument.Peticion p) throws PICAServiceException;
}
