package cat.gencat.pica.peticio.core.beans;

import cat.gencat.pica.peticio.core.util.RequeridorWarehouse;

/**
 * POJO que conté les dades del requeridor.
 * 
 *
 */
public class Requeridor {

	/***
	 * Nom d'usuari del requeridor en el PICA.
	 */
	private String user;
	
	/***
	 * Contrasenya del requeridor en el PICA.
	 */
	private String password;
	
	/***
	 * Ruta del fitxer que conté un magatzem de claus i certificats necessari per firmar les peticions.
	 */
	private String fitxerSignatura;
	
	/***
	 * NIF de l'organisme solicitant del servei al PICA.
	 */
	private String idSolicitante;
	
	/***
	 * Nom de l'organisme solicitant del servei al PICA.
	 */
	private String nombreSolicitante;
	
	/***
	 * Identificador de la transmissió.
	 */
	private String idTransmision;
	
	/***
	 * Path del fitxer que cont el XML Schema de la petició genèrica al servei PICA.
	 */
	private String xsdFilePeticionGenerica;
	
	/***
	 * Path del fitxer que cont el XML Schema de la resposta genèrica al servei PICA.
	 */
	private String xsdFileRespuestaGenerica;
	
	/***
	 * Indica si cal realitzar la validacio contra xsd. Per defecte està fixat a false, indicant que no cal realitzar la validacio.
	 */
	private boolean validaXsdPeticionGenerica=false;
	
	/***
	 * Indica si cal realitzar la validacio contra xsd. Per defecte està fixat a false, indicant que no cal realitzar la validacio.
	 */
	private boolean validaXsdRespuestaGenerica=false;
	
	/***
	 * Indica si el peticionario inserta su propia cabecera SOAP. Per defecte està fixat a true.
	 */
	private boolean crearSoapHeader=true;

    /**
     * Retorna el nom d'usuari del requeridor al PICA.
     * 
     * @return Nom d'usuari al PICA.
     */
	public String getUser() {
		return user;
	}
	
    /**
     * Modifica el nom d'usuari del requeridor al PICA i el registra amb el nou nom.
     * 
     * @param user - nom d'usuari al PICA..
     */
	public void setUser(String user) {
        // The old registry entry must be removed by the old name before it is overwritten;
        // otherwise the warehouse keeps an entry under a name this object no longer has.
        if(this.user != null)
            RequeridorWarehouse.getInstance().removeRequeridor(this.user);   
        // Assigned only after the removal, because removeRequeridor needs the previous name.
        this.user = user;
        // Registers this object on every call, also when the new name equals the old one or is
        // null. Setting the same name removes the entry and adds it again.
        RequeridorWarehouse.getInstance().putRequeridor(this);
	}
	
    /**
     * Retorna la contrasenya del requeridor al PICA.
     * 
     * @return Contrasenya del requeridor al PICA.
     */
	public String getPassword() {
		return password;
	}
	
    /**
     * Modifica la contrasenya del requeridor al PICA.
     * 
     * @param password Contrasenya del requeridor al PICA.
     */
	public void setPassword(String password) {
		// Stored as given in a String field. Changing it does not touch the warehouse
		// registration.
		this.password = password;
	}

    /**
     * Retorna el nom del fitxer que conté un magatzem de claus i certificats.
     * 
     * @return Nom del fitxer del magatzem.
     */
	public String getFitxerSignatura() {
		return fitxerSignatura;
	}
	
    /**
     * Associa el nom del fitxer que conté un magatzem de claus i certificats.
     * 
     * @param fitxerSignatura - Nom del fitxer del magatzem.
     */
	public void setFitxerSignatura(String fitxerSignatura) {
		// Only the path is kept. The key store file is not opened or checked here.
		this.fitxerSignatura = fitxerSignatura;
	}

    /**
     * Retorna el NIF de l'organisme solicitant del servei al PICA.
     * 
     * @return NIF de l'organisme solicitant del servei al PICA.
     */
	public String getIdSolicitante() {
		return idSolicitante;
	}

    /**
     * Modifica el NIF de l'organisme solicitant del servei al PICA.
     * 
     * @param idSolicitante - NIF de l'organisme solicitant del servei al PICA.
     */
	public void setIdSolicitante(String idSolicitante) {
		this.idSolicitante = idSolicitante;
	}
	
    /**
     * Retorna el nom de l'organisme solicitant del servei al PICA.
     * 
     * @return Nom de l'organisme solicitant del servei al PICA.
     */
	public String getNombreSolicitante() {
		return nombreSolicitante;
	}

    /**
     * Modifica el nom de l'organisme solicitant del servei al PICA.
     * 
     * @param nombreSolicitante - Nom de l'organisme solicitant del servei al PICA.
     */
	public void setNombreSolicitante(String nombreSolicitante) {
		this.nombreSolicitante = nombreSolicitante;
	}
	
    /**
     * Retorna l'identificador de la transmissió.
     * 
     * @return Identificador de la transmissió.
     */
	public String getIdTransmision() {
		return idTransmision;
	}

    /**
     * Modifica l'identificador de la transmissió.
     * 
     * @param idTransmision - Identificador de la transmissió.
     */
	public void setIdTransmision(String idTransmision) {
		this.idTransmision = idTransmision;
	}
	
	
	/**
	 * Retorna el path del fitxer que conté l'esquem XSD que valida les peticions genèriques contra el PICA.
	 * 
	 * @return Path de l'esquema XSD.
	 */
	public String getXsdFilePeticionGenerica() {
		return xsdFilePeticionGenerica;
	}

    /**
     * Modifica el path del fitxer que conté l'esquem XSD que valida les peticions genèriques contra el PICA.
     * 
     * @param xsdFilePeticionGenerica - Path de l'esquem XSD de la petició genèrica.
     */
	public void setXsdFilePeticionGenerica(String xsdFilePeticionGenerica) {
		this.xsdFilePeticionGenerica = xsdFilePeticionGenerica;
	}
	
	/**
	 * Retorna el path del fitxer que conté l'esquem XSD que valida les respostes genèriques del servei del PICA.
	 * 
	 * @return Path de l'esquem XSD.
	 */
	public String getXsdFileRespuestaGenerica() {
		return xsdFileRespuestaGenerica;
	}
	
    /**
     * Modifica el path del fitxer que conté l'esquem XSD que valida les respostes genèriques del servei PICA.
     * 
     * @param xsdFileRespuestaGenerica - Path de l'esquem XSD de la resposta.
     */
	public void setXsdFileRespuestaGenerica(String xsdFileRespuestaGenerica) {
		this.xsdFileRespuestaGenerica = xsdFileRespuestaGenerica;
	}
	
    /**
     * Indica si cal o no validar la petició xml segons el seu esquema.
     * 
     * @return true si cal validar la petició. false - En cas contrari.
     */
	public boolean isValidaXsdPeticionGenerica() {
		return validaXsdPeticionGenerica;
	}
	
	/**
	 * Modifica el booleana que indica si cal o no validar la petició xml segons el seu esquema.
	 * 
	 * @param validaXsdPeticionGenerica
	 */
	public void setValidaXsdPeticionGenerica(boolean validaXsdPeticionGenerica) {
		// Generic request validation defaults to false. The flag does not check that
		// xsdFilePeticionGenerica is set.
		this.validaXsdPeticionGenerica = validaXsdPeticionGenerica;
	}
	
    /**
     * Indica si cal o no validar la resposta xml segons el seu esquema.
     * 
     * @return true si cal validar la resposta. false - En cas contrari.
     */
	public boolean isValidaXsdRespuestaGenerica() {
		return validaXsdRespuestaGenerica;
	}
	
    /**
     * Modifica el valor del booleana que especifica si cal o no validar la resposta XML.
     * 
     * @param validaXsdRespuestaGenerica
     */
	public void setValidaXsdRespuestaGenerica(boolean validaXsdRespuestaGenerica) {
		// Generic response validation defaults to false. The flag does not check that
		// xsdFileRespuestaGenerica is set.
		this.validaXsdRespuestaGenerica = validaXsdRespuestaGenerica;
	}
	
    /**
     * Indica si el peticionario crea su propia cabecera SOAP.
     * @return boolean valor
     */
	public boolean isCrearSoapHeader(){
		// Unlike the validation flags, this defaults to true.
		return crearSoapHeader;
	}
	
	/**
	 * Modifica si el peticionario crea su propia cabecera SOAP.
	 * @param crearSoapHeader
	 */
	public void setCrearSoapHeader(boolean crearSoapHeader) {
		this.crearSoapHeader = crearSoapHeader;
	}
}
