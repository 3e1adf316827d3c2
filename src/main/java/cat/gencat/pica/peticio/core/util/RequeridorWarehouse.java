package cat.gencat.pica.peticio.core.util;

import cat.gencat.pica.peticio.core.beans.Requeridor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Gestiona una caché de requeridores.
 */
public class RequeridorWarehouse {
	/**
	 * Keyed by the value of getUser(). The synchronized wrapper makes each single call atomic, but
	 * a get followed by a put is not.
	 */
	private Map<String,Requeridor> mapRequeridor = Collections.synchronizedMap(new HashMap<String,Requeridor>());

	private static RequeridorWarehouse requeridorWarehouse = null;
	
	private RequeridorWarehouse() {
		
	}
	
	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized RequeridorWarehouse getInstance() {
		if (requeridorWarehouse == null) {
			requeridorWarehouse = new RequeridorWarehouse();
		}
		return requeridorWarehouse;
	}
	/**
	 * Guarda en la caché el requeridor.
	 * @param requeridor - Requeridor
	 */
	public void putRequeridor(Requeridor requeridor) {	
		// Replaces any earlier requeridor stored for the same user.
		mapRequeridor.put(requeridor.getUser(), requeridor);
	}
	
	/**
	 * Recupera de la caché el requeridor, si existe.
	 * @param user - Usuario que hace el requerimiento.
	 * @return Devuelve el requeridor guardado para el usuario indicado. Devuelve null en caso contrario.
	 */
	public Requeridor getRequeridor(String user) {
		return mapRequeridor.get(user);
	}
	
	/**
	 * Elimina de la caché el requeridor.
	 * @param user - Usuario que hace el requerimiento.
	 */
	public void removeRequeridor(String user) {
		mapRequeridor.remove(user);
	}
	
	/**
	 * Vacía la caché.
	 */
	public void clear(){
		mapRequeridor.clear();
	}
}
