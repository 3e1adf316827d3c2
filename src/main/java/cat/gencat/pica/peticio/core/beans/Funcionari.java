package cat.gencat.pica.peticio.core.beans;

/**
 * POJO que conté els atributs del funcionari que intenta executar la petició.
 * 
 *
 */
public class Funcionari {

	/**
	 * Plain holder with no checks. Any field may stay null, and none is validated for format.
	 */
	private String emailFuncionario;
	private String nifFuncionario;
	private String nombreFuncionario;
	/**
	 * Consent is kept as free text, not as a boolean. No set of allowed values is enforced here.
	 */
	private String consentimiento;
	
	
	/**
	 * Retorna l'adreça de correu de l'usuari responsable de l'execució de la petició.
	 * 
	 * @return Adreça de correu de l'usuari.
	 */
	public String getEmailFuncionario() {
		return emailFuncionario;
	}
	
	/**
     * Modifica el correu de l'usuari responsable de l'execució de la petició.
     * 
     * @param emailFuncionario - correu de l'usuari.
     */
	public void setEmailFuncionario(String emailFuncionario) {
		this.emailFuncionario = emailFuncionario;
	}
	
    /**
     * Retorna el NIF de l'usuari responsable de l'execució de la petició.
     * 
     * @return NIF de l'usuari.
     */
	public String getNifFuncionario() {
		return nifFuncionario;
	}
	
    /**
     * Modifica el NIF de l'usuari responsable de l'execució de la petició.
     * 
     * @param nifFuncionario - NIF de l'usuari.
     */	
	public void setNifFuncionario(String nifFuncionario) {
		this.nifFuncionario = nifFuncionario;
	}
	
    /**
     * Retorna el nom del funcionari responsable de l'execució de la petició.
     * 
     * @return Nom del funcionari.
     */	
	public String getNombreFuncionario() {
		return nombreFuncionario;
	}
	
    /**
     * Modifica el nom del funcionari responsable de l'execució de la petició.
     * 
     * @param nombreFuncionario - Nom del funcionari.
     */	
	public void setNombreFuncionario(String nombreFuncionario) {
		this.nombreFuncionario = nombreFuncionario;
	}
	
    /**
     * Retorna el consentiment del funcionari responsable de l'execució de la petició.
     * 
     * @return Consentiment del funcionari.
     */	
	public String getConsentimiento() {
		return consentimiento;
	}
	
    /**
     * Modifica el consentiment del funcionari.
     * 
     * @param consentimiento - Consentiment informat del funcionari.
     */	
	public void setConsentimiento(String consentimiento) {
		this.consentimiento = consentimiento;
	}
	
}
