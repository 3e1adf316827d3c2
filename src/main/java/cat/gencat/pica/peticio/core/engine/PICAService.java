package cat.gencat.pica.peticio.core.engine;

import cat.gencat.pica.peticio.core.IPICAService;
import cat.gencat.pica.peticio.core.beans.DadesEspecifiques;
import cat.gencat.pica.peticio.core.beans.ErrorsValidacio;
import cat.gencat.pica.peticio.core.beans.Funcionari;
import cat.gencat.pica.peticio.core.beans.ProducteModalitat;
import cat.gencat.pica.peticio.core.beans.Requeridor;
import cat.gencat.pica.peticio.core.beans.Titular;
import cat.gencat.pica.peticio.core.exception.PICAException;
import cat.gencat.pica.peticio.core.exception.PICAXMLValidationException;
import cat.gencat.pica.peticio.core.validation.XSDValidation;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.namespace.QName;

import net.gencat.scsp.esquemes.peticion.AtributosDocument;
import net.gencat.scsp.esquemes.peticion.ConsentimientoDocument;
import net.gencat.scsp.esquemes.peticion.DatosAutorizacionDocument;
import net.gencat.scsp.esquemes.peticion.DatosGenericosDocument;
import net.gencat.scsp.esquemes.peticion.EmisorDocument;
import net.gencat.scsp.esquemes.peticion.FuncionarioDocument;
import net.gencat.scsp.esquemes.peticion.PeticionDocument;
import net.gencat.scsp.esquemes.peticion.SolicitanteDocument;
import net.gencat.scsp.esquemes.peticion.SolicitudTransmisionDocument;
import net.gencat.scsp.esquemes.peticion.SolicitudesDocument;
import net.gencat.scsp.esquemes.peticion.TipoDocumentacionDocument;
import net.gencat.scsp.esquemes.peticion.TitularDocument;
import net.gencat.scsp.esquemes.peticion.TransmisionDocument;
import net.gencat.scsp.esquemes.respuesta.RespuestaDocument;
import net.gencat.scsp.esquemes.respuesta.TransmisionDatosDocument;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * Classe que dóna suport a tots els mètodes de la serveis 
 * definits per la classe que la subclassi.
 */
public abstract class PICAService implements IPICAService
{
    /** Objecte  Requeridor */
    protected Requeridor req;
    /** Objecte producte-modalitat */
    protected ProducteModalitat prodMod; 
    /** Objecte funcionari */
    protected Funcionari func;
    /** Objecte Titular */
    protected Titular tit;
    /** Especifiques */
    protected List<DadesEspecifiques> dades;
    
    /** PeticionDocument */
    protected PeticionDocument.Peticion peticio;
    
    /**
     *  Errors Validacio PETICION GENERICA
     */
    protected ErrorsValidacio errorsValidacioPeticioGenerica;
    
    /**
     *  Errors Validacio RESPUESTA GENERICA
     */
    protected ErrorsValidacio errorsValidacioRespostaGenerica;
    
    /**
     *  Errors Validacio PETICION ESPECIFICA
     */
    protected ErrorsValidacio errorsValidacioPeticioEspecifica;
    
    /**
     *  Errors Validacio RESPUESTA ESPECIFICA
     */
    protected ErrorsValidacio errorsValidacioRespostaEspecifica;    
 
    /**
     * One formatter per instance. SimpleDateFormat is not thread-safe, so one instance must not
     * build petitions from several threads at once.
     */
    private DateFormat dateFormatTimestamp; 
    private DateFormat dateFormatFechaGeneracion; 
    
    /**
     * Constructor per defecte.
     */
    public PICAService()
    {
        dateFormatTimestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
        dateFormatFechaGeneracion = new SimpleDateFormat("yyyy-MM-dd");
        errorsValidacioPeticioGenerica = new ErrorsValidacio();
        errorsValidacioRespostaGenerica = new ErrorsValidacio();
        errorsValidacioPeticioEspecifica = new ErrorsValidacio();
        errorsValidacioRespostaEspecifica = new ErrorsValidacio();
    }
    
    /**
     * Aquest mètode crea la petició a partir de les dades passades.
     * 
     * @param idPeticion Identificador de la petició.
     * @throws PICAException Si les dades especifiques no son un XML valid.
     */
    public void crearPeticio(String idPeticion) throws PICAException
    {

        // Requires setRequeridor, setProducteModalitat and setDadesEspecifiques beforehand;
        // funcionari and titular are optional. The result is stored in peticio only at the end, so
        // a failure leaves any previous petition in place.
        PeticionDocument.Peticion peticion = PeticionDocument.Peticion.Factory.newInstance();

        // A single instant feeds both TimeStamp and every FechaGeneracion, so they always agree on
        // the date.
        Date now = new Date();
        
        // SECCIO ATRIBUTOS
        AtributosDocument.Atributos atributos = AtributosDocument.Atributos.Factory.newInstance();
        atributos.setCodigoCertificado(prodMod.getCodCertificado());
        atributos.setCodigoProducto(prodMod.getCodProducto());

        DatosAutorizacionDocument.DatosAutorizacion datosAutorizacion = DatosAutorizacionDocument.DatosAutorizacion.Factory.newInstance();
        // The requester id, name and purpose are written both here and in Solicitante, from the
        // same sources.
        datosAutorizacion.setFinalidad(prodMod.getFinalidad()); 
        datosAutorizacion.setIdentificadorSolicitante(req.getIdSolicitante());
        datosAutorizacion.setNombreSolicitante(req.getNombreSolicitante());
                                
        atributos.setDatosAutorizacion(datosAutorizacion);
        
        EmisorDocument.Emisor emisor = EmisorDocument.Emisor.Factory.newInstance();
        emisor.setNifEmisor(prodMod.getNifEmisor());
        emisor.setNombreEmisor(prodMod.getNombreEmisor());                
        atributos.setEmisor(emisor);

        SolicitanteDocument.Solicitante solicitante = SolicitanteDocument.Solicitante.Factory.newInstance();              
        solicitante.setIdentificadorSolicitante(req.getIdSolicitante());
        solicitante.setNombreSolicitante(req.getNombreSolicitante());
        solicitante.setFinalidad(prodMod.getFinalidad());
        // Consent is always declared as SI.
        solicitante.setConsentimiento(ConsentimientoDocument.Consentimiento.SI);
                
        // Funcionario
        FuncionarioDocument.Funcionario funcionario= null;
        // Without a funcionari, Atributos gets no Funcionario and Solicitante is given null.
        if(func != null)
        {            
            funcionario = FuncionarioDocument.Funcionario.Factory.newInstance();
            funcionario.setEMailFuncionario(func.getEmailFuncionario());
            funcionario.setNifFuncionario(func.getNifFuncionario());
            funcionario.setNombreCompletoFuncionario(func.getNombreFuncionario());
            atributos.setFuncionario(funcionario); 
        }
        solicitante.setFuncionario(funcionario);
        
        TitularDocument.Titular titular = null;
        if (this.tit != null)
        {
            titular = TitularDocument.Titular.Factory.newInstance();
            titular.setNombreCompleto(this.tit.getTitularNombreCompleto());
            titular.setDocumentacion(this.tit.getTitularDocumentacion());
            
            // Codes 1 to 5 map to CIF, NIF, DNI, PASAPORTE and NIE. Any other code leaves
            // TipoDocumentacion unset on the titular.
            switch(this.tit.getTitularTipoDocumentacion()){                      
                case 1:
                    titular.setTipoDocumentacion(TipoDocumentacionDocument.TipoDocumentacion.CIF);                        
                    break;
                case 2:
                    titular.setTipoDocumentacion(TipoDocumentacionDocument.TipoDocumentacion.NIF);
                    break;
                case 3:
                    titular.setTipoDocumentacion(TipoDocumentacionDocument.TipoDocumentacion.DNI);
                    break;
                case 4: 
                    titular.setTipoDocumentacion(TipoDocumentacionDocument.TipoDocumentacion.PASAPORTE);                        
                    break;
                case 5: 
                    titular.setTipoDocumentacion(TipoDocumentacionDocument.TipoDocumentacion.NIE);                        
                    break;
                default: 
                    break;
            }
        }
        
        atributos.setIdPeticion(idPeticion);
        // One SolicitudTransmision is built per entry, so NumElementos matches their count. For
        // example, three entries give NumElementos 3 and three requests; an empty list gives 0 and
        // no requests.
        atributos.setNumElementos(dades.size());
        atributos.setTimeStamp(dateFormatTimestamp.format(now));
        
        // SECCIO SOLICITUDES
        SolicitudesDocument.Solicitudes solicitudes = SolicitudesDocument.Solicitudes.Factory.newInstance();
        
        List<SolicitudTransmisionDocument.SolicitudTransmision> solicitudesTransmisiones = new ArrayList<SolicitudTransmisionDocument.SolicitudTransmision>();
        
        for (DadesEspecifiques dEspecifiques : this.dades)
        {
            SolicitudTransmisionDocument.SolicitudTransmision solicitudTransmision = SolicitudTransmisionDocument.SolicitudTransmision.Factory.newInstance();
                        
            XmlObject datosEspecificos = null;
            try {
                // Any entry that is not well-formed XML aborts the whole petition with a
                // PICAException, and the entries built before it are discarded.
                datosEspecificos = XmlObject.Factory.parse(dEspecifiques.getDadesXML());
            } catch (XmlException e) {
                throw new PICAException(e); 
            }
            solicitudTransmision.setDatosEspecificos(datosEspecificos);
            
            DatosGenericosDocument.DatosGenericos datosGenericos = DatosGenericosDocument.DatosGenericos.Factory.newInstance();
            // The same Emisor and Solicitante, and the Titular when present, are attached to every
            // request; only IdSolicitud differs from one entry to the next.
            datosGenericos.setEmisor(emisor);
            datosGenericos.setSolicitante(solicitante);
            // Titular is omitted from DatosGenericos when none was set.
            if (titular != null)  datosGenericos.setTitular(titular);
            
            // SECCIO TRANSMISION
            TransmisionDocument.Transmision transmision = TransmisionDocument.Transmision.Factory.newInstance();
            
            transmision.setCodigoCertificado(prodMod.getCodCertificado());
            transmision.setFechaGeneracion(dateFormatFechaGeneracion.format(now));
            transmision.setIdSolicitud(dEspecifiques.getIdSolicitud());
            // IdTransmision comes from the requeridor, so all requests in one petition share it.
            transmision.setIdTransmision(req.getIdTransmision());
            
            datosGenericos.setTransmision(transmision);
            
            solicitudTransmision.setDatosGenericos(datosGenericos);
            solicitudesTransmisiones.add(solicitudTransmision);

        }
                
        solicitudes.setSolicitudTransmisionArray(solicitudesTransmisiones.toArray(new SolicitudTransmisionDocument.SolicitudTransmision[solicitudesTransmisiones.size()]));
        
        peticion.setAtributos(atributos);
        peticion.setSolicitudes(solicitudes);
        
        // Assigned last, so getPeticio and getIdPeticio only ever see a fully built petition.
        peticio = peticion;
        
    }
    
    /**
     * Obté identificador de petició
     * 
     * @return Identificador de la petició
     * @throws PICAException
     */
    public String getIdPeticio() throws PICAException
    {
        try
        {
            // A missing petition or missing Atributos surfaces as a NullPointerException and is
            // reported as a PICAException asking for crearPeticio first.
            return peticio.getAtributos().getIdPeticion();
        }
        catch (NullPointerException e)
        {
            throw new PICAException("No hi ha cap petició creada. És necessari cridar abans al mètode crearPeticio(java.lang.String).");
        }
    }
    
    /**
     * Obté la petició creada per aquesta classe.
     * 
     * @return La petició 
     * @throws PICAException Si encara no s'ha creat cap petició.
     */
    public PeticionDocument.Peticion getPeticio() throws PICAException
    {
        if (peticio == null)
        {
            throw new PICAException("No hi ha cap petició creada. És necessari cridar abans al mètode crearPeticio(java.lang.String).");
        }
        
        return peticio;
    }
    
    /**
     * Retorna la petició en format XML.
     * 
     * @return String amb la petició en XML
     * @throws PICAException
     */
    public String getPeticioXML() throws PICAException
    {
        XmlOptions opt = new XmlOptions();
        opt.setSavePrettyPrint();
        opt.setSavePrettyPrintIndent(4);
        // Reduces the number of namespace prefix declarations in the output.
        opt.setSaveAggressiveNamespaces();
        // Peticion is not a document type. Without a synthetic document element, xmlText would
        // write an xml-fragment root; this wraps the content in a Peticion element in the peticion
        // namespace.
        opt.setSaveSyntheticDocumentElement(new QName("http://gencat.net/scsp/esquemes/peticion", "Peticion"));
        
        // getPeticio throws first if no petition has been created.
        return getPeticio().xmlText(opt);
    }
    
    /**
     * Assigna el requeridor.
     * 
     * @param req Requeridor
     */
    public void setRequeridor(Requeridor req)
    {
        this.req = req;
    }
    
    /**
     * Assigna el producte modalitat.
     * 
     * @param prodMod Producte -modalitat.
     */
    public void setProducteModalitat(ProducteModalitat prodMod)
    {
        this.prodMod = prodMod;
    }
    
    /**
     * Assigna a els DadesEspecifiques.
     * 
     * @param dades DadesEspecifiques.
     */
    public void setDadesEspecifiques(List<DadesEspecifiques> dades)
    {
        this.dades = dades;
    }
    
    /**
     * Assigna Funcionari.
     * 
     * @param func Funcionari.
     */
    public void setFuncionari(Funcionari func)
    {
        this.func = func;
    }
    
    /**
     * Assigna el titular.
     * 
     * @param tit Titular.
     */
    public void setTitular(Titular tit)
    {
        this.tit = tit;
    }    
     
    /**
     * Retorna els errors de validacio de la peticio especifica.
     * 
     * @return Errors de validacio de la peticio especifica.
     */
    public ErrorsValidacio getErrorsValidacioPeticioEspecifica() {
        return errorsValidacioPeticioEspecifica;
    }

    /**
     * Retorna els errors de validacio de la peticio generica.
     * 
     * @return Errors de validacio de la peticio generica.
     */
    public ErrorsValidacio getErrorsValidacioPeticioGenerica() {
        return errorsValidacioPeticioGenerica;
    }
    
    /**
     * Retorna els errors de validacio de la resposta especifica.
     * 
     * @return Errors de validacio de la resposta especifica.
     */
    public ErrorsValidacio getErrorsValidacioRespostaEspecifica() {
        return errorsValidacioRespostaEspecifica;
    }

    /**
     * Retorna els errors de validacio de la resposta generica.
     * 
     * @return Errors de validacio de la resposta generica.
     */
    public ErrorsValidacio getErrorsValidacioRespostaGenerica() {
        return errorsValidacioRespostaGenerica;
    }

    /**
     * Realitza la validacio dels XML de peticio generica i especifica si aixi es posa en el Requeridor i el Producte Modalitat.
     * 
     * @param xmlObj Objecte XML de tipus Peticion generica.
     * @param peticion Objecte de tipus Peticion especifica.
     * @throws PICAXMLValidationException En el cas de produir un error durant el procés de validació.
     */
    protected void validatePetition (final XmlObject  xmlObj, final PeticionDocument.Peticion peticion) throws PICAXMLValidationException {
        XSDValidation xsdValidator = new XSDValidation();
        
        // Both lists are cleared first so they hold only this call's results. A disabled check
        // leaves its list empty.
        errorsValidacioPeticioGenerica.clearErrorMessages();
        errorsValidacioPeticioEspecifica.clearErrorMessages();
        
        // Validacio del XML de Peticio Generica.
        if (req.isValidaXsdPeticionGenerica()) {
            xsdValidator.setXsdFile(req.getXsdFilePeticionGenerica());
            XmlCursor c = xmlObj.newCursor();
            // Validates the subtree of the first child element rather than the whole object. The
            // return value is ignored, so if there is no child the cursor stays put and the full
            // text is validated.
            c.toFirstChild();
            xsdValidator.validateXML(c.xmlText());
            errorsValidacioPeticioGenerica.addErrorMessages(xsdValidator.getErrorHandler());
        }
        
        // Validacio del XML de Peticio Especifica (DatosEspecificos de cada SolicitudTransmision).
        if (prodMod.isValidaXsdPeticionEspecifica() && peticion != null && peticion.getSolicitudes() != null) {
            xsdValidator.setXsdFile(prodMod.getXsdFilePeticionEspecifica());
            SolicitudTransmisionDocument.SolicitudTransmision[] solicitudesTransmisio = peticion.getSolicitudes().getSolicitudTransmisionArray();
            for (SolicitudTransmisionDocument.SolicitudTransmision solicitudTransmisio : solicitudesTransmisio) {
                // Every request must carry DatosEspecificos; petitions built by crearPeticio
                // always do.
                xsdValidator.validateXML(solicitudTransmisio.getDatosEspecificos().xmlText());
                errorsValidacioPeticioEspecifica.addErrorMessages(xsdValidator.getErrorHandler());
            }
        }
    }
    
    /**
     * Realitza la validacio dels XML de respostes generiques i especifiques si aixi es posa en el Requeridor i el Producte Modalitat.
     * 
     * @param xmlObj Objecte XML de tipus Respuesta generica.
     * @param respuesta Objecte de tipus Respuesta especifica.
     * @throws PICAXMLValidationException En el cas de produir un error durant el procés de validació.
     */
    protected void validateResponse (final XmlObject  xmlObj, final RespuestaDocument.Respuesta respuesta) throws PICAXMLValidationException {
        XSDValidation xsdValidator = new XSDValidation();
        
        // Same rules as validatePetition, applied to the generic response and to each
        // TransmisionDatos.
        errorsValidacioRespostaGenerica.clearErrorMessages();
        errorsValidacioRespostaEspecifica.clearErrorMessages();
        
        // Validacio del XML de Respuesta Generica.
        if (req.isValidaXsdRespuestaGenerica()) {
            xsdValidator.setXsdFile(req.getXsdFileRespuestaGenerica());
            XmlCursor c = xmlObj.newCursor();
            c.toFirstChild();
            xsdValidator.validateXML(c.xmlText());
            errorsValidacioRespostaGenerica.addErrorMessages(xsdValidator.getErrorHandler());
        }
        
        // Validacio del XML de Respuesta Especifica (DatosEspecificos de cada TransmisionDatos).
        if (prodMod.isValidaXsdRespuestaEspecifica() && respuesta != null && respuesta.getTransmisiones() != null) {
            xsdValidator.setXsdFile(prodMod.getXsdFileRespuestaEspecifica());
            TransmisionDatosDocument.TransmisionDatos[] transmisionsDades = respuesta.getTransmisiones().getTransmisionDatosArray();
            for (TransmisionDatosDocument.TransmisionDatos transmisioDades : transmisionsDades) {
                // Every TransmisionDatos must carry DatosEspecificos for this call to succeed.
                xsdValidator.validateXML(transmisioDades.getDatosEspecificos().xmlText());
                errorsValidacioRespostaEspecifica.addErrorMessages(xsdValidator.getErrorHandler());
            }
        }
    }
   
}
