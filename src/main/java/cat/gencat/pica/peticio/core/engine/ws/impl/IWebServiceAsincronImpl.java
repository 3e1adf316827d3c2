/*
 * Asynchronous transport contract: one operation sends a petition and returns the confirmation,
 * and the other sends a SolicitudRespuesta and returns the final result.
 */
package cat.gencat.pica.peticio.core.engine.ws.impl;

import cat.gencat.pica.peticio.core.exception.PICAServiceException;

import net.gencat.pica.mp.ws.CridaAsincronaResponseDocument;
import net.gencat.pica.mp.ws.ObtindreResultatResponseDocument;
import net.gencat.scsp.esquemes.peticion.PeticionDocument;
import net.gencat.scsp.esquemes.solicitudrespuesta.SolicitudRespuestaDocument;

public interface IWebServiceAsincronImpl extends IWebServiceImpl {
	CridaAsincronaResponseDocument enviarPeticio(PeticionDocument.Peticion p) throws PICAServiceException;
	ObtindreResultatResponseDocument obtindreResultat(SolicitudRespuestaDocument.SolicitudRespuesta r) throws PICAServiceException;
}
