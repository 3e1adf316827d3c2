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
 * Interf창cie base per als serveis PICA. 
 * 
 *
 */
public interface IPICAService {
    
	public void setRequeridor(Requeridor req);
    
    public void setProducteModalitat(ProducteModalitat prodMod);            
    
    public void setFuncionari(Funcionari funcio);
    
    public void setTitular(Titular titular);
    
    /**
     * Associa el conjunt de dades espec챕ciques al servei.
     * @param dadesEspecifiques Dades espec챕ciques a associar.
     */
    public void setDadesEspecifiques(List<DadesEspecifiques> dadesEspecifiques);
    
    /**
     * Genera una petici처 "gen챕rica" amb les dades proporcionades.
     * @param idSolicitud Identificador de la sol쨌licitud.
     * @throws PICAException
     */
    public void crearPeticio(String idSolicitud) throws PICAException;
    
    /**
     * Retorna l'identificador inclou a la petici처.
     * @return L'identificador associat a la petici처.
     * @throws PICAException
     */
    public String getIdPeticio() throws PICAException;

   /**
     * Retorna la petici처 generada.
     * 
     * @return la petici처 generada.
     * @throws PICAException - Excepci처 espec챠fica PICA. 
     */
    public PeticionDocument.Peticion getPeticio() throws PICAException;
    
    /**
     * Retorna una representaci처 String de la petici처 generada.
     * @return La petici처 generada en format String.
     * @throws PICAException
     */
    public String getPeticioXML() throws PICAException;
    
    /**
     * Retorna els errors generats al validar la petici처 gen챕rica contra el seu xsd.
     * @return Errors de validaci처 de la petici처 gen챕rica.
     */
    public ErrorsValidacio getErrorsValidacioPeticioGenerica();
    
    /**
     * Retorna els errors generats al validar la petici처 espec챕fica contra el seu xsd.
     * @return Errors de validaci처 de la petici처 espec챕fica.
     */
    public ErrorsValidacio getErrorsValidacioPeticioEspecifica();
    
    /**
     * Retorna els errors generats al validar la resposta gen챕rica contra el seu xsd.
     * @return Errors de validaci처 de la resposta gen챕rica.
     */
    public ErrorsValidacio getErrorsValidacioRespostaGenerica();
    
    /**
     * Retorna els errors generats al validar la resposta espec챕fica contra el seu xsd.
     * @return Errors de validaci처 de la resposta espec챕fica.
     */
    public ErrorsValidacio getErrorsValidacioRespostaEspecifica();  
    
    public void setCridaTimeout(long socketTimeout) throws PICAServiceException;
    
    public void setSOAPVersion(Constantes.SOAPVersion soapVersion) throws PICAServiceException;
}
