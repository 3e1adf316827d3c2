/*
 * Drives the asynchronous exchange with the PICA service. A caller first sends the request held in
 * the inherited peticio with ferPeticioAlServei. It reads the returned confirmation state with
 * getEstatPeticio. Later it fetches the result with obtindreResultatPeticio, which builds a
 * SolicitudRespuesta from the same request state. getEstatPeticio and getDadesEspecifiquesResposta
 * then turn that result into beans. Every remote call gets its implementation from
 * WebServiceImplFactory using the inherited req and prodMod, so these must be set before any
 * method that reaches the service.
 */
package cat.gencat.pica.peticio.core.engine.ws;

import cat.gencat.pica.peticio.core.IPICAServiceAsincron;
import cat.gencat.pica.peticio.core.beans.DadesEspecifiques;
import cat.gencat.pica.peticio.core.beans.EstatAsincron;
import cat.gencat.pica.peticio.core.conf.Constantes;
import cat.gencat.pica.peticio.core.engine.ws.impl.IWebServiceAsincronImpl;
import cat.gencat.pica.peticio.core.engine.ws.impl.WebServiceImplFactory;
import cat.gencat.pica.peticio.core.exception.PICAException;
import cat.gencat.pica.peticio.core.exception.PICAServiceException;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.gencat.pica.mp.ws.CridaAsincronaResponseDocument;
import net.gencat.pica.mp.ws.ObtindreResultatResponseDocument;
import net.gencat.scsp.esquemes.confirmacionpeticion.EstadoDocument;
import net.gencat.scsp.esquemes.peticion.PeticionDocument;
import net.gencat.scsp.esquemes.respuesta.TransmisionDatosDocument;
import net.gencat.scsp.esquemes.solicitudrespuesta.AtributosDocument;
import net.gencat.scsp.esquemes.solicitudrespuesta.DatosAutorizacionDocument;
import net.gencat.scsp.esquemes.solicitudrespuesta.EmisorDocument;
import net.gencat.scsp.esquemes.solicitudrespuesta.FuncionarioDocument;
import net.gencat.scsp.esquemes.solicitudrespuesta.SolicitudRespuestaDocument;

public class PICAWebServiceAsincron extends PICAWebService implements IPICAServiceAsincron 
{

	public PICAWebServiceAsincron(File clientConfDir)
	{
		super(clientConfDir);
	}
	
	public void setCridaTimeout(long timeout) throws PICAServiceException 
	{
		getAsincronService().setTimeout(timeout);
	}
	
	public void setSOAPVersion(Constantes.SOAPVersion version) throws PICAServiceException 
	{
		getAsincronService().setSoapVersion(version);
	}

	/**
	 * Goes back to the factory on every call, passing the current clientConfDir, req and prodMod,
	 * so each service operation uses the values in effect at that moment.
	 */
	protected IWebServiceAsincronImpl getAsincronService() throws PICAServiceException 
	{
		return WebServiceImplFactory.getAxis2WebServiceAsincronImpl(clientConfDir,req,prodMod);
	}
	
	
	/**
	 * The bare peticio is what gets sent; the wrapping document exists only so validatePetition
	 * can check it. Any failure, from validation or from the call, is rethrown as
	 * PICAServiceException. The confirmation is returned without response validation.
	 */
	public CridaAsincronaResponseDocument ferPeticioAlServei() throws PICAServiceException 
	{
		try
		{
			PeticionDocument peticioDoc = PeticionDocument.Factory.newInstance();
			peticioDoc.setPeticion(peticio);
			validatePetition(peticioDoc,peticio);
			
			return getAsincronService().enviarPeticio(peticio);
		}
		catch(Exception e)
		{
			throw new PICAServiceException(e);
		}
	}

	public ObtindreResultatResponseDocument obtindreResultatPeticio() throws PICAServiceException 
	{
		try
		{
			// The result request is rebuilt from current state, so peticio must still hold the
			// same IdPeticion that was sent. A missing ObtindreResultatResponse ends up as a
			// wrapped exception.
			ObtindreResultatResponseDocument resposta = getAsincronService().obtindreResultat(crearSolicitudRespuesta());
			validateResponse(resposta.getObtindreResultatResponse(),resposta.getObtindreResultatResponse().getRespuesta());
			return resposta;
		}
		catch(Exception e)
		{
			throw new PICAServiceException(e);
		}
	}
	
	/**
	 * Builds the request that asks for an earlier petition's result. Certificate, product, purpose
	 * and issuer come from prodMod, requester data from req, and the petition id from peticio. A
	 * null peticio or peticio attributes throws NullPointerException here, with no wrapping.
	 */
	public SolicitudRespuestaDocument.SolicitudRespuesta crearSolicitudRespuesta() 
	{
		SolicitudRespuestaDocument.SolicitudRespuesta resposta = SolicitudRespuestaDocument.SolicitudRespuesta.Factory.newInstance();
		
		// Captured once so the timestamp reflects when this request object was built, in
		// Date.toString form.
		Date dataCrida = new Date();
		
		AtributosDocument.Atributos atributos = AtributosDocument.Atributos.Factory.newInstance();
		atributos.setCodigoCertificado(prodMod.getCodCertificado());
		atributos.setCodigoProducto(prodMod.getCodProducto());
		
		DatosAutorizacionDocument.DatosAutorizacion datosAutorizacio = DatosAutorizacionDocument.DatosAutorizacion.Factory.newInstance();
		datosAutorizacio.setFinalidad(prodMod.getFinalidad());
		datosAutorizacio.setIdentificadorSolicitante(req.getIdSolicitante());
		datosAutorizacio.setNombreSolicitante(req.getNombreSolicitante());
		atributos.setDatosAutorizacion(datosAutorizacio);
		
		EmisorDocument.Emisor emisor = EmisorDocument.Emisor.Factory.newInstance();
		emisor.setNifEmisor(prodMod.getNifEmisor());
		emisor.setNombreEmisor(prodMod.getNombreEmisor());
		atributos.setEmisor(emisor);		
		
		// The Funcionario element is only added when func is set; otherwise the attributes carry
		// no official at all.
		FuncionarioDocument.Funcionario funcionari = null;
		if(func != null)
		{
			funcionari = FuncionarioDocument.Funcionario.Factory.newInstance();
			funcionari.setEMailFuncionario(func.getEmailFuncionario());
			funcionari.setNifFuncionario(func.getNifFuncionario());
			funcionari.setNombreCompletoFuncionario(func.getNombreFuncionario());
			atributos.setFuncionario(funcionari);
		}
		
		atributos.setIdPeticion(peticio.getAtributos().getIdPeticion());
		// This request carries no transmissions of its own, so the element count is fixed at zero.
		atributos.setNumElementos(0);
		atributos.setTimeStamp(dataCrida.toString()); 
		
		// The requester appears twice: in DatosAutorizacion and again as the original requester.
		atributos.setIdSolicitanteOriginal(req.getIdSolicitante());
		atributos.setNomSolicitanteOriginal(req.getNombreSolicitante());
			
		resposta.setAtributos(atributos); 
		
		return resposta;
	}

	/**
	 * Reads the state from the confirmation returned by the first asynchronous call. Any missing
	 * link in the chain becomes a PICAException, and so does a null resposta.
	 */
	public EstatAsincron getEstatPeticio(CridaAsincronaResponseDocument resposta)
			throws PICAException 
	{
		try
		{
			EstatAsincron estatAsincron = new EstatAsincron();
			
			EstadoDocument.Estado estatDoc = resposta.getCridaAsincronaResponse().getConfirmacionPeticion().getAtributos().getEstado();	
			
			estatAsincron.setCodiEstat(
					estatDoc.getCodigoEstado());
			estatAsincron.setTempsEstimatResposta(
					estatDoc.getTiempoEstimadoRespuesta());
			estatAsincron.setLiteralError(
					estatDoc.getLiteralError());
			return estatAsincron;
		}
		catch(NullPointerException npe)
		{
			throw new PICAException("Error al obtenir l'estat de la resposta: "
					+ "no es troba el tag estat a la resposta", npe);
		}				
	}

	/**
	 * Same mapping as the confirmation overload, but for the final result; its Estado is a
	 * different schema type from the respuesta package.
	 */
	public EstatAsincron getEstatPeticio(ObtindreResultatResponseDocument resposta)
			throws PICAException 
	{
		try
		{
			EstatAsincron estatAsincron = new EstatAsincron();
			
			net.gencat.scsp.esquemes.respuesta.EstadoDocument.Estado estatDoc = resposta.getObtindreResultatResponse().getRespuesta().getAtributos().getEstado();
			
			estatAsincron.setCodiEstat(
					estatDoc.getCodigoEstado());
			estatAsincron.setTempsEstimatResposta(
					estatDoc.getTiempoEstimadoRespuesta());
			estatAsincron.setLiteralError(
					estatDoc.getLiteralError());
			return estatAsincron;
		}
		catch(NullPointerException npe)
		{
			throw new PICAException("Error al obtenir l'estat de la resposta: "
					+ "no es troba el tag estat a la resposta", npe);
		}
	}

	/**
	 * Returns one DadesEspecifiques per transmission, in array order; an empty array gives an
	 * empty list. A transmission without DatosEspecificos gets null XML. One without
	 * DatosGenericos or Transmision aborts the whole call with PICAException, with no partial
	 * list.
	 */
	public List<DadesEspecifiques> getDadesEspecifiquesResposta (ObtindreResultatResponseDocument resposta)
		throws PICAException 
	{
		try
		{
			List<DadesEspecifiques> dadesEspecifiques = new ArrayList<DadesEspecifiques>();
			TransmisionDatosDocument.TransmisionDatos[] dades =  
				resposta.getObtindreResultatResponse().getRespuesta().getTransmisiones().getTransmisionDatosArray();
			for (TransmisionDatosDocument.TransmisionDatos dada: dades)
			{
				DadesEspecifiques de = new DadesEspecifiques();				
				de.setIdSolicitud(dada.getDatosGenericos().getTransmision().getIdSolicitud());
				if (dada.getDatosEspecificos() == null)
					de.setDadesXML(null);
				else				
					de.setDadesXML(dada.getDatosEspecificos().toString());
				dadesEspecifiques.add(de);
			}
			return dadesEspecifiques;
		}
		catch(NullPointerException npe)
		{
			throw new PICAException("Error al obtenir les dades espec\u00c3\u00adfiques: "
					+ "no es troben dades espec\u00c3\u00adfiques a la resposta", npe);
		}
	}

	
}
