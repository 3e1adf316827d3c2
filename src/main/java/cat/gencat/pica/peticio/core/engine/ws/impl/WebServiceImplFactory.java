/*
 * Static entry point that obtains Axis2 transport implementations for the engine classes. Each
 * method delegates to Axis2WebServiceFactory with the configuration directory, requester and
 * product modality. It rethrows any AxisFault as PICAServiceException, so callers deal with a
 * single exception type.
 */
package cat.gencat.pica.peticio.core.engine.ws.impl;

import cat.gencat.pica.peticio.core.beans.ProducteModalitat;
import cat.gencat.pica.peticio.core.beans.Requeridor;
import cat.gencat.pica.peticio.core.engine.ws.impl.axis2.Axis2WebServiceFactory;
import cat.gencat.pica.peticio.core.exception.PICAServiceException;

import java.io.File;

import org.apache.axis2.AxisFault;

public class WebServiceImplFactory 
{

	/**
	 * The private constructor prevents instantiation; only the static methods are used.
	 */
	private WebServiceImplFactory() 
	{
	}

	
	public static IWebServiceSincronImpl getAxis2WebServiceSincronImpl(File clientConfDir , Requeridor req, ProducteModalitat prodMod) throws PICAServiceException 
	{

		try {
			return Axis2WebServiceFactory.getAxis2WSSincronServiceInstance(clientConfDir, req, prodMod);
		} catch (AxisFault e) {
			throw new PICAServiceException(e);
		}
	}
	
	public static IWebServiceAsincronImpl getAxis2WebServiceAsincronImpl(File clientConfDir , Requeridor req, ProducteModalitat prodMod) throws PICAServiceException 
	{

		try {
			return Axis2WebServiceFactory.getAxis2WSAsincronServiceInstance(clientConfDir, req, prodMod);
		} catch (AxisFault e) {
			throw new PICAServiceException(e);
		}
	}
	
	
}
