package cat.gencat.pica.peticio.core.beans;

/**
 * POJO que cont칠 el documents XML de dades espec챠fiques.
 * 
 *
 */
public class DadesEspecifiques {
	
	private String idSolicitud;
	private String dadesXML;
	
	/**
     * Retorna l'identificador de la sol쨌licitud.
     * 
     * @return Identificador de la sol쨌licitud.
     */
	public String getIdSolicitud() {
		return idSolicitud;
	}
	
	/**
     * Modifica l'identificador de la sol쨌licitud.
     * 
     * @param idSolicitud - Identificador de la sol쨌licitud.
     */
	public void setIdSolicitud(String idSolicitud) {
		this.idSolicitud = idSolicitud;
	}
	
	
	/**
	 * Retorna les dades espec챶iques en format String.
	 * 
	 * @return Dades espec챶iques en format String.
	 */
	public String getDadesXML() {
		return dadesXML;
	}
	
	/**
	 * Associa les dades espec챶iques entrades com a String
	 * 
	 * @param dadesXML - Dades especiques a associar.
	 */
	public void setDadesXML(String dadesXML) {
		this.dadesXML = dadesXML;
	}
	
	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("IdSolicitud: ");
		sb.append(idSolicitud);
		sb.append("\nDadesEspecifiques: \n");
		sb.append(dadesXML);
		return sb.toString();
	}
}
