/*
 * Base for the web-service engines: keeps the client configuration directory that subclasses hand
 * to the Axis2 implementation factory.
 */
package cat.gencat.pica.peticio.core.engine.ws;

import cat.gencat.pica.peticio.core.IPICAService;
import cat.gencat.pica.peticio.core.engine.PICAService;

import java.io.File;

public abstract class PICAWebService extends PICAService implements IPICAService 
{
	
	protected File clientConfDir;
	
	public PICAWebService (File clientConfDir)
	{
	   this.clientConfDir=clientConfDir;
	}
	
	
}
