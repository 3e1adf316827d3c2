/*
 * Caches one initialised synchronous and one asynchronous client per requester and modality
 * configuration, so callers reuse stubs instead of reloading the Axis2 configuration. Each getter
 * builds a key and, under a lock on its own map, either returns the cached client or creates,
 * initialises and stores a new one.
 */
package cat.gencat.pica.peticio.core.engine.ws.impl.axis2;

import cat.gencat.pica.peticio.core.beans.ProducteModalitat;
import cat.gencat.pica.peticio.core.beans.Requeridor;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.axis2.AxisFault;

public class Axis2WebServiceFactory {

	private static Map<String, Axis2WebServiceSincron> sincronInstances = new HashMap<String, Axis2WebServiceSincron>();
	private static Map<String, Axis2WebServiceAsincron> asincronInstances = new HashMap<String, Axis2WebServiceAsincron>();
	
	private Axis2WebServiceFactory() {
	}
	
	public static Axis2WebServiceSincron getAxis2WSSincronServiceInstance(File axisClientDir, Requeridor req, ProducteModalitat prodMod) throws AxisFault {
		Axis2WebServiceSincron ret = null;
		String key = getKey(req, prodMod);
		synchronized(sincronInstances) {
			if (sincronInstances.containsKey(key))
				ret = sincronInstances.get(key);
			else {
				ret = new Axis2WebServiceSincron(axisClientDir, req, prodMod);
				// init runs before the put, so when it throws AxisFault nothing is cached.
				ret.init();
				sincronInstances.put(key, ret);
			}
		}
		return ret;
	}
	
	public static Axis2WebServiceAsincron getAxis2WSAsincronServiceInstance(File axisClientDir, Requeridor req, ProducteModalitat prodMod) throws AxisFault {
		Axis2WebServiceAsincron ret = null;
		String key = getKey(req, prodMod);
		synchronized(asincronInstances) {
			if (asincronInstances.containsKey(key))
				ret = asincronInstances.get(key);
			else {
				ret = new Axis2WebServiceAsincron(axisClientDir, req, prodMod);
				ret.init();
				asincronInstances.put(key, ret);
			}
		}
		return ret;		
	}
	
	private static String getKey(Requeridor req, ProducteModalitat prodMod) {
		// The key concatenates seven fields, the boolean as true or false. The client directory is
		// not part of it, so a later call with another directory gets the client built first.
		StringBuffer key = new StringBuffer(req.getUser());
		key.append(req.getFitxerSignatura());
		key.append(prodMod.getCodProducto());
		key.append(prodMod.getCodCertificado());
		key.append(prodMod.getPasswordType());
		key.append(prodMod.isSignat());
		key.append(prodMod.getUrlPICA());		
		return key.toString();
	}
}
