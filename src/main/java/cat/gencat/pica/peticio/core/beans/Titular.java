package cat.gencat.pica.peticio.core.beans;

/**
 * POJO que conté les dades de l'usuari o organisme dels quals s'emet la petició
 * 
 *
 */
public class Titular {
	
	/**
	 * Integer rather than int, so the type is null until set. Callers that unbox it must handle
	 * null.
	 */
	private Integer titularTipoDocumentacion;
	private String titularDocumentacion;
	private String titularNombreCompleto;
    /**
     * Retorna el tipus de documentació utilitzat per representar l'usuari.
     * 
     * @return Tipus de documentació.
     */
	public Integer getTitularTipoDocumentacion() {
		return titularTipoDocumentacion;
	}
	
    /**
     * Modifica el tipus de documentació utilitzat per representar l'usuari.
     * 
     * @param titularTipoDocumentacion - Tipus de documentació.
     */
	public void setTitularTipoDocumentacion(final Integer titularTipoDocumentacion) {
		// No range check is made. Any Integer, null included, is kept as given.
		this.titularTipoDocumentacion = titularTipoDocumentacion;
	}

	/**
	 * Retorna representació de la documentació de l'usuari o organisme.
	 * 
	 * @return Documentació de l'usuari.
	 */
	public String getTitularDocumentacion() {
		return titularDocumentacion;
	}
	
    /**
     * Modifica la representació de la documentació de l'usuari o organisme.
     * 
     * @param titularDocumentacion - Documentació de l'usuari.
     */	
	public void setTitularDocumentacion(final String titularDocumentacion) {
		// The document value is stored without format checks, and null is accepted.
		this.titularDocumentacion = titularDocumentacion;
	}
	
    /**
     * Retorna el nom complet de l'usuari o organisme.
     * 
     * @return Nom de l'organisme.
     */
	public String getTitularNombreCompleto() {
		return titularNombreCompleto;
	}
	
    /**
     * Modifica el nom de l'usuari o organisme.
     * 
     * @param titularNombreCompleto - Nom complet de l'usuari o organisme.
     */
	public void setTitularNombreCompleto(final String titularNombreCompleto) {
		this.titularNombreCompleto = titularNombreCompleto;
	}
	
    

}
