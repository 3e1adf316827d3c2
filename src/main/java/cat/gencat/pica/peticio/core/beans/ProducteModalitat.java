package cat.gencat.pica.peticio.core.beans;

/**
 * POJO que conté els atributs necessaris per definir la modalitat del servei web.
 * 
 *
 */
public class ProducteModalitat {

	/**
	 * The URL is stored as given, with no format check.
	 */
	private String urlPICA;
	/**
	 * Free text. No list of accepted password types is checked here.
	 */
	private String passwordType;
	/**
	 * Defaults to false until setSignat is called.
	 */
	private boolean signat;
	private String codCertificado;
	private String codProducto;
	private String finalidad;
	private String nifEmisor;
	private String nombreEmisor;
	/**
	 * The XSD paths are stored as given. No check is made here that the files exist.
	 */
	private String xsdFilePeticionEspecifica;
	private String xsdFileRespuestaEspecifica;
	/**
	 * Both specific validations are off by default. Each flag is separate from its XSD path field.
	 */
	private boolean validaXsdPeticionEspecifica=false;
	private boolean validaXsdRespuestaEspecifica=false;
	
    /**
     * Retorna la url necessaria per accedir al servei web que l'usuari vol utilitzar.
     * 
     * @return Url del servei web
     */
	public String getUrlPICA() {
		return urlPICA;
	}
	
    /**
     * Modifica la url del servei web.
     * 
     * @param urlPICA - Url del servei web
     */
	public void setUrlPICA(String urlPICA) {
		this.urlPICA = urlPICA;
	}
	
    /**
     * Retorna el tipus de password utilitzat per l'usuari.
     * 
     * @return Tipus de password.
     */
	public String getPasswordType() {
		return passwordType;
	}
	
    /**
     * Modifica el tipus de password utilitzat per l'usuari.
     * 
     * @param passwordType - Tipus de password.
     */
	public void setPasswordType(String passwordType) {
		this.passwordType = passwordType;
	}
	
    /**
     * Indica si la petició està signada o no.
     * 
     * @return true en cas que la petició estigui signada. Si no, false.
     */
	public boolean isSignat() {
		return signat;
	}
	
    /**
     * Indica si la petició ha estat o no firmada.
     * 
     * @param signat - indica si la petició està signada o no.
     */
	public void setSignat(boolean signat) {
		this.signat = signat;
	}
	
    /**
     * Retorna el código associat al certificat utilitzat per l'usuari.
     * 
     * @return Código associat al certificat.
     */
	public String getCodCertificado() {
		return codCertificado;
	}
	
    /**
     * Modifica el código associat al certificat.
     * 
     * @param codCertificado - Código associat al certificat.
     */
	public void setCodCertificado(String codCertificado) {
		this.codCertificado = codCertificado;
	}
	
    /**
     * Retorna el código del producte al que l'usuari vol accedir.
     *
     * @return Código del producte al que es vol accedir.
     */
	public String getCodProducto() {
		return codProducto;
	}
	
    /**
     * Modifica el código del producte que es vol accedir.
     * 
     * @param codProducto - Código del producte al que es vol accedir.
     */
	public void setCodProducto(String codProducto) {
		this.codProducto = codProducto;
	}
	
    /**
     * Retorna la finalitat de la petició.
     * 
     * @return Finalitat de la petició.
     */
	public String getFinalidad() {
		return finalidad;
	}
	
    /**
     * Modifica la finalitat de la petició.
     * 
     * @param finalidad - Finalitat de la petició.
     */
	public void setFinalidad(String finalidad) {
		this.finalidad = finalidad;
	}
	
    /**
     * Retorna el NIF de l'organisme emisor de la petició.
     * 
     * @return NIF de l'organisme emisor de la petició.
     */
	public String getNifEmisor() {
		return nifEmisor;
	}
	
    /**
     * Modifica el NIF de l'organisme emisor de la petició.
     * 
     * @param nifEmisor - NIF de l'organisme emisor de la petició.
     */
	public void setNifEmisor(String nifEmisor) {
		this.nifEmisor = nifEmisor;
	}
	
    /**
     * Retorna el nom de l'organisme emisor de la petició.
     * 
     * @return Nom de l'organisme emisor de la petició.
     */
	public String getNombreEmisor() {
		return nombreEmisor;
	}
	
    /**
     * Modifica el nom de l'organisme emisor de la petició.
     * 
     * @param nombreEmisor - Nom de l'organisme emisor de la petició.
     */
	public void setNombreEmisor(String nombreEmisor) {
		this.nombreEmisor = nombreEmisor;
	}
	
	/**
	 * Retorna el path del fitxer que conté l'esquem XSD específic pel producte i modalitat escollits.
	 * 
	 * @return Path de l'esquem XSD de la petició específica.
	 */
	public String getXsdFilePeticionEspecifica() {
		return xsdFilePeticionEspecifica;
	}
	
    /**
     * Modifica el path de l'esquem XSD referent a la petició específica.
     * 
     * @param xsdFilePeticionEspecifica - Path de l'esquem XSD de la petició específica.
     */
	public void setXsdFilePeticionEspecifica(String xsdFilePeticionEspecifica) {
		this.xsdFilePeticionEspecifica = xsdFilePeticionEspecifica;
	}
	
	/**
	 * Retorna el path del fitxer que conté l'esquem XSD de la resposta específica pel producte i modalitat escollits.
	 * 
	 * @return Path de l'esquem XSD de la resposta específica.
	 */
	public String getXsdFileRespuestaEspecifica() {
		return xsdFileRespuestaEspecifica;
	}
	
    /**
     * Modifica el path de l'esquem XSD referent a la resposta específica.
     * 
     * @param xsdFileRespuestaEspecifica - Path de l'esquem XSD de la resposta específica.
     */
	public void setXsdFileRespuestaEspecifica(String xsdFileRespuestaEspecifica) {
		this.xsdFileRespuestaEspecifica = xsdFileRespuestaEspecifica;
	}
	
    /**
     * Indica si cal o no validar la petició específica segons l'esquema d'aquesta.
     * 
     * @return true si cal validar la petició específica. false - En cas contrari.
     */
	public boolean isValidaXsdPeticionEspecifica() {
		return validaXsdPeticionEspecifica;
	}
	
	/**
	 * Modifica el booleana que indica si cal o no validar la petició específica xml segons el seu esquema.
	 * 
	 * @param validaXsdPeticionEspecifica
	 */
	public void setValidaXsdPeticionEspecifica(boolean validaXsdPeticionEspecifica) {
		// Setting the flag does not check that xsdFilePeticionEspecifica has been set.
		this.validaXsdPeticionEspecifica = validaXsdPeticionEspecifica;
	}
	
    /**
     * Indica si cal o no validar la resposta específica segons l'esquema d'aquesta.
     * 
     * @return true si cal validar la resposta específica. false - En cas contrari.
     */
	public boolean isValidaXsdRespuestaEspecifica() {
		return validaXsdRespuestaEspecifica;
	}
	
    /**
     * Modifica el valor del booleana que especifica si cal validar la resposta específica.
     * @param validaXsdRespuestaEspecifica - valor que indica si cal validar contra l'esquema la resposta específica.
     */
	public void setValidaXsdRespuestaEspecifica(boolean validaXsdRespuestaEspecifica) {
		// Setting the flag does not check that xsdFileRespuestaEspecifica has been set.
		this.validaXsdRespuestaEspecifica = validaXsdRespuestaEspecifica;
	}	
}
