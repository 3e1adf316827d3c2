package cat.gencat.pica.peticio.core.beans;

/**
 * POJO que conté el documents XML de dades específiques.
 * 
 *
 */
public class DadesEspecifiques {
	
	private String idSolicitud;
	/**
	 * Specific data is kept as raw XML text. Nothing here parses it or checks it against a schema.
	 */
	private String dadesXML;
	
	/**
     * Retorna l'identificador de la sol·licitud.
     * 
     * @return Identificador de la sol·licitud.
     */
	public String getIdSolicitud() {
		return idSolicitud;
	}
	
	/**
     * Modifica l'identificador de la sol·licitud.
     * 
     * @param idSolicitud - Identificador de la sol·licitud.
     */
	public void setIdSolicitud(String idSolicitud) {
		this.idSolicitud = idSolicitud;
	}
	
	
	/**
	 * Retorna les dades específiques en format String.
	 * 
	 * @return Dades específiques en format String.
	 */
	public String getDadesXML() {
		return dadesXML;
	}
	
	/**
	 * Associa les dades específiques entrades com a String
	 * 
	 * @param dadesXML - Dades específiques a associar.
	 */
	public void setDadesXML(String dadesXML) {
		this.dadesXML = dadesXML;
	}
	
	@Override
	public String toString(){
		// Null fields are printed as the text "null". The XML follows on its own line, unchanged.
		StringBuffer sb = new StringBuffer();
		sb.append("IdSolicitud: ");
		sb.append(idSolicitud);
		sb.append("\nDadesEspecifiques: \n");
		sb.append(dadesXML);
		return sb.toString();
	}
}
