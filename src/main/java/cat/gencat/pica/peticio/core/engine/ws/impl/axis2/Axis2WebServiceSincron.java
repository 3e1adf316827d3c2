/*
 * Sends a synchronous PICA request through the stub that the parent class's init configures. It
 * wraps the SCSP petition in a CridaSincrona document and returns the dispatcher's response. Any
 * failure comes back as a PICAServiceException, and the stub and its transport are cleaned up
 * after each call, whatever the outcome.
 */
package cat.gencat.pica.peticio.core.engine.ws.impl.axis2;

import cat.gencat.pica.peticio.core.beans.ProducteModalitat;
import cat.gencat.pica.peticio.core.beans.Requeridor;
import cat.gencat.pica.peticio.core.engine.ws.impl.IWebServiceSincronImpl;
import cat.gencat.pica.peticio.core.exception.PICAServiceException;

import java.io.File;

import net.gencat.pica.mp.ws.CridaSincronaDocument;
import net.gencat.pica.mp.ws.CridaSincronaResponseDocument;
import net.gencat.scsp.esquemes.peticion.PeticionDocument;

import org.apache.axis2.AxisFault;

public class Axis2WebServiceSincron extends Axis2WebService implements
		IWebServiceSincronImpl {

	
	public Axis2WebServiceSincron(File axisClientDir, Requeridor req, ProducteModalitat prodMod) {
		super(axisClientDir, req, prodMod);		
	}

	public CridaSincronaResponseDocument enviarPeticio(PeticionDocument.Peticion peticion) throws PICAServiceException {
		try {
			CridaSincronaDocument doc = CridaSincronaDocument.Factory.newInstance();
			CridaSincronaDocument.CridaSincrona crida = doc.addNewCridaSincrona();
			crida.setPeticion(peticion);
			return stub.cridaSincrona(doc);			
		} catch (Exception e) {
			throw new PICAServiceException(e);
		} finally {
			// A cleanup fault is ignored so it never masks the call's own result or exception.
			try {
				if (stub != null) {
					stub.cleanup();
					if (stub._getServiceClient() != null)
						stub._getServiceClient().cleanupTransport();
				}
			} catch (AxisFault e1) {}
		}
	}
}
