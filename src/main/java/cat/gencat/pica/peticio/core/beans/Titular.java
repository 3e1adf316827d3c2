package cat.gencat.pica.peticio.core.beans;

/**
 * POJO que cont칠 les dades de l'usuari o organisme dels quals s'emet la petici칩
 * 
 *
 */
public class Titular {
	
	private Integer titularTipoDocumentacion;
	private String titularDocumentacion;
	private String titularNombreCompleto;
    /**
     * Retorna el tipus de documentaci坦 utilitzat per representar l'usuari.
     * 
     * @return Tipus de documentaci坦.
     */
	public Integer getTitularTipoDocumentacion() {
		return titularTipoDocumentacion;
	}
	
    /**
     * Modifica el tipus de documentaci坦 utilitzat per representar l'usuari.
     * 
     * @param titularTipoDocumentacion - Tipus de documentaci坦.
     */
	public void setTitularTipoDocumentacion(final Integer titularTipoDocumentacion) {
		this.titularTipoDocumentacion = titularTipoDocumentacion;
	}

	/**
	 * Retorna representaci坦 de la documentaci坦 de l'usuari o organisme.
	 * 
	 * @return Documentaci坦 de l'usuari.
	 */
	public String getTitularDocumentacion() {
		return titularDocumentacion;
	}
	
    /**
     * Modifica la representaci坦 de la documentaci坦 de l'usuari o organisme.
     * 
     * @param titularDocumentacion - Documentaci坦 de l'usuari.
     */	
	public void setTitularDocumentacion(final String titularDocumentacion) {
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
