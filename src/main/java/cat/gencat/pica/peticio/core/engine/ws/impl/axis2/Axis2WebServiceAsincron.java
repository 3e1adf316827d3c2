/*
 * Sends asynchronous PICA requests and later fetches their results through the stub that the
 * parent class's init configures. Each call wraps its SCSP payload in the matching dispatcher
 * request document, invokes the stub and turns any failure into a PICAServiceException. After
 * every call, successful or not, the stub and its transport are cleaned up, and faults from that
 * cleanup are ignored.
 */
package cat.gencat.pica.peticio.core.engine.ws.impl.axis2;

import cat.gencat.pica.peticio.core.beans.ProducteModalitat;
import cat.gencat.pica.peticio.core.beans.Requeridor;
import cat.gencat.pica.peticio.core.engine.ws.impl.IWebServiceAsincronImpl;
import cat.gencat.pica.peticio.core.exception.PICAServiceException;

import java.io.File;

import net.gencat.pica.mp.ws.CridaAsincronaDocument;
import net.gencat.pica.mp.ws.CridaAsincronaResponseDocument;
import net.gencat.pica.mp.ws.ObtindreResultatDocument;
import net.gencat.pica.mp.ws.ObtindreResultatResponseDocument;
import net.gencat.scsp.esquemes.peticion.PeticionDocument;
import net.gencat.scsp.esquemes.solicitudrespuesta.SolicitudRespuestaDocument;

import org.apache.axis2.AxisFault;

public class Axis2WebServiceAsincron extends Axis2WebService implements
		IWebServiceAsincronImpl {

	public Axis2WebServiceAsincron(File axisClientDir, Requeridor req, ProducteModalitat prodMod) {
		super(axisClientDir, req, prodMod);		
	}

	/**
	 * If init has not run, the null stub's exception is caught below and rethrown as
	 * PICAServiceException.
	 */
	public CridaAsincronaResponseDocument enviarPeticio(PeticionDocument.Peticion peticion) throws PICAServiceException {
		try {
			CridaAsincronaDocument doc = CridaAsincronaDocument.Factory.newInstance();
			CridaAsincronaDocument.CridaAsincrona crida = doc.addNewCridaAsincrona();
			crida.setPeticion(peticion);
			return stub.cridaAsincrona(doc);			
		} catch (Exception e) {
			throw new PICAServiceException(e);
		} finally {
			// Cleanup sits in finally so the connection is released even when the call throws, and
			// a cleanup fault cannot replace the call's result.
			try {
				if (stub != null) {
					stub.cleanup();
					if (stub._getServiceClient() != null)
						stub._getServiceClient().cleanupTransport();
				}
			} catch (AxisFault e1) {}
		}
	}
				
	public ObtindreResultatResponseDocument obtindreResultat(SolicitudRespuestaDocument.SolicitudRespuesta solicitudRespuesta) throws PICAServiceException {
		try {
			ObtindreResultatDocument doc = ObtindreResultatDocument.Factory.newInstance();
			ObtindreResultatDocument.ObtindreResultat resultat = doc.addNewObtindreResultat();
			resultat.setSolicitudRespuesta(solicitudRespuesta);
			// The requester's user is sent as the application id with the result query.
			doc.getObtindreResultat().setIdAplicacion(this.req.getUser());
			return stub.obtindreResultat(doc);
		} catch (Exception e) {
			throw new PICAServiceException(e);
		} finally {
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
