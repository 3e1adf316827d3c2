/*
 * Settings shared by the synchronous and asynchronous transport implementations: call timeout and
 * SOAP version.
 */
package cat.gencat.pica.peticio.core.engine.ws.impl;

import cat.gencat.pica.peticio.core.conf.Constantes;
import cat.gencat.pica.peticio.core.exception.PICAServiceException;

public interface IWebServiceImpl {
	void setTimeout(long time) throws PICAServiceException;
	void setSoapVersion(Constantes.SOAPVersion version) throws PICAServiceException;
}
