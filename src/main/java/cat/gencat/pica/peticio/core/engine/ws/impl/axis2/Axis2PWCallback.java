/*
 * Supplies passwords during WS-Security processing: for each WSPasswordCallback it looks up the
 * requester registered in RequeridorWarehouse under the callback's identifier and copies that
 * requester's password into the callback.
 */
package cat.gencat.pica.peticio.core.engine.ws.impl.axis2;

import cat.gencat.pica.peticio.core.beans.Requeridor;
import cat.gencat.pica.peticio.core.util.RequeridorWarehouse;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.UnsupportedCallbackException;

import org.apache.ws.security.WSPasswordCallback;

/**
 * Callback de contrasenyes de Rampart: retorna la contrasenya del requeridor
 * registrat a RequeridorWarehouse amb l'usuari que demana WSS4J.
 */
public class Axis2PWCallback implements CallbackHandler {

	public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {
		for (Callback callback : callbacks) {
			// Any other callback type aborts the whole batch, including the callbacks after it.
			if (!(callback instanceof WSPasswordCallback)) {
				throw new UnsupportedCallbackException(callback);
			}
			WSPasswordCallback pwCallback = (WSPasswordCallback) callback;
			Requeridor req = RequeridorWarehouse.getInstance().getRequeridor(pwCallback.getIdentifier());
			// An unknown identifier leaves the callback's password unset, and no exception is
			// raised here.
			if (req != null) {
				pwCallback.setPassword(req.getPassword());
			}
		}
	}
}
