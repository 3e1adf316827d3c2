package cat.gencat.pica.peticio.core;

import cat.gencat.pica.peticio.core.beans.DadesEspecifiques;
import cat.gencat.pica.peticio.core.beans.ErrorsValidacio;
import cat.gencat.pica.peticio.core.beans.Funcionari;
import cat.gencat.pica.peticio.core.beans.ProducteModalitat;
import cat.gencat.pica.peticio.core.beans.Requeridor;
import cat.gencat.pica.peticio.core.beans.Titular;
import cat.gencat.pica.peticio.core.conf.Constantes;
import cat.gencat.pica.peticio.core.exception.PICAException;
import cat.gencat.pica.peticio.core.exception.PICAServiceException;

import java.util.List;

import net.gencat.scsp.esquemes.peticion.PeticionDocument;

/**
 * Interfície base per als serveis PICA. 
 * 
 *
 */
public interface IPICAService {
    
	/**
	 * Sets the requester data held in Requeridor: PICA credentials, signing store, requesting body
	 * and the generic XSD options.
	 */
	public void setRequeridor(Requeridor req);
    
    /**
     * Sets the product and modality data: service URL, signing flag, product code, purpose, issuer
     * and the specific XSD options.
     */
    public void setProducteModalitat(ProducteModalitat prodMod);            
    
    /**
     * Sets the official's data for the request: name, NIF, email and consent.
     */
    public void setFuncionari(Funcionari funcio);
    
    /**
     * Sets the holder the request is about.
     */
    public void setTitular(Titular titular);
    
    /**
     * Associa el conjunt de dades específiques al servei.
     * @param dadesEspecifiques Dades específiques a associar.
     */
    public void setDadesEspecifiques(List<DadesEspecifiques> dadesEspecifiques);
    
    /**
     * Genera una petició "genèrica" amb les dades proporcionades.
     * @param idSolicitud Identificador de la sol·licitud.
     * @throws PICAException
     */
    public void crearPeticio(String idSolicitud) throws PICAException;
    
    /**
     * Retorna l'identificador inclou a la petició.
     * @return L'identificador associat a la petició.
     * @throws PICAException
     */
    public String getIdPeticio() throws PICAException;

   /**
     * Retorna la petició generada.
     * 
     * @return la petició generada.
     * @throws PICAException - Excepció específica PICA. 
     */
    public PeticionDocument.Peticion getPeticio() throws PICAException;
    
    /**
     * Retorna una representació String de la petició generada.
     * @return La petició generada en format String.
     * @throws PICAException
     */
    public String getPeticioXML() throws PICAException;
    
    /**
     * Retorna els errors generats al validar la petició genèrica contra el seu xsd.
     * @return Errors de validació de la petició genèrica.
     */
    public ErrorsValidacio getErrorsValidacioPeticioGenerica();
    
    /**
     * Retorna els errors generats al validar la petició específica contra el seu xsd.
     * @return Errors de validació de la petició específica.
     */
    public ErrorsValidacio getErrorsValidacioPeticioEspecifica();
    
    /**
     * Retorna els errors generats al validar la resposta genèrica contra el seu xsd.
     * @return Errors de validació de la resposta genèrica.
     */
    public ErrorsValidacio getErrorsValidacioRespostaGenerica();
    
    /**
     * Retorna els errors generats al validar la resposta específica contra el seu xsd.
     * @return Errors de validació de la resposta específica.
     */
    public ErrorsValidacio getErrorsValidacioRespostaEspecifica();  
    
    /**
     * Sets the call timeout. Unlike the setters above, it declares PICAServiceException, so the
     * service layer can reject the value.
     */
    public void setCridaTimeout(long socketTimeout) throws PICAServiceException;
    
    /**
     * Selects the SOAP version for the call. Like setCridaTimeout, it may throw
     * PICAServiceException.
     */
    public void setSOAPVersion(Constantes.SOAPVersion soapVersion) throws PICAServiceException;
}
