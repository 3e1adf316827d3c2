/*
 * Drives the synchronous exchange with the PICA service, where a single call returns the full
 * answer. ferPeticioAlServei validates the inherited peticio, sends it through an implementation
 * from WebServiceImplFactory and validates the response. getEstatPeticio and
 * getDadesEspecifiquesResposta then extract the state code and the per-transmission data. req and
 * prodMod must be set before any service call.
 */
package cat.gencat.pica.peticio.core.engine.ws;

import cat.gencat.pica.peticio.core.IPICAServiceSincron;
import cat.gencat.pica.peticio.core.beans.DadesEspecifiques;
import cat.gencat.pica.peticio.core.beans.EstatSincron;
import cat.gencat.pica.peticio.core.conf.Constantes;
import cat.gencat.pica.peticio.core.engine.ws.impl.IWebServiceSincronImpl;
import cat.gencat.pica.peticio.core.engine.ws.impl.WebServiceImplFactory;
import cat.gencat.pica.peticio.core.exception.PICAException;
import cat.gencat.pica.peticio.core.exception.PICAServiceException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.gencat.pica.mp.ws.CridaSincronaResponseDocument;
import net.gencat.scsp.esquemes.peticion.PeticionDocument;
import net.gencat.scsp.esquemes.respuesta.TransmisionDatosDocument;

public class PICAWebServiceSincron extends PICAWebService implements IPICAServiceSincron 
{
	
	public PICAWebServiceSincron(File clientConfDir)
	{
		super(clientConfDir);
	}
	
	public void setCridaTimeout(long timeout) throws PICAServiceException {
		getSincronService().setTimeout(timeout);
	}

	public void setSOAPVersion(Constantes.SOAPVersion version) throws PICAServiceException 
	{
		getSincronService().setSoapVersion(version);
	}
	
	/**
	 * Asks the factory anew on every call, using the current clientConfDir, req and prodMod.
	 */
	protected IWebServiceSincronImpl getSincronService() throws PICAServiceException {
		return WebServiceImplFactory.getAxis2WebServiceSincronImpl(clientConfDir, req, prodMod);
	}

	/**
	 * Unlike the asynchronous send, the response is validated here too. Validation failures and
	 * call errors both surface as PICAServiceException.
	 */
	public CridaSincronaResponseDocument ferPeticioAlServei() throws PICAServiceException {
		try{
			PeticionDocument peticioDoc = PeticionDocument.Factory.newInstance();
			peticioDoc.setPeticion(peticio);
			validatePetition(peticioDoc, peticio);
			CridaSincronaResponseDocument respuesta = getSincronService().enviarPeticio(peticio);
			validateResponse(respuesta.getCridaSincronaResponse(),
				respuesta.getCridaSincronaResponse().getRespuesta());
			return respuesta;
		}
		catch(Exception e){
			throw new PICAServiceException(e);
		}			
	}

	/**
	 * Only the state code is copied; a missing element anywhere in the chain, or a null resposta,
	 * becomes a PICAException.
	 */
	public EstatSincron getEstatPeticio(CridaSincronaResponseDocument resposta)
			throws PICAException {
		try
		{
			EstatSincron estatSincron = new EstatSincron();
			estatSincron.setCodiEstat(resposta.getCridaSincronaResponse().getRespuesta().getAtributos().getEstado().getCodigoEstado());
			return estatSincron;	
		}
		catch(NullPointerException npe)
		{
			throw new PICAException("Error al obtenir l'estat de la petici\u00c3\u00b3: no es troba l'estat de la petici\u00c3\u00b3 a la resposta", npe);
		}
	}

	/**
	 * One entry per transmission in array order, with null XML where DatosEspecificos is absent. A
	 * missing generic-data path fails the whole call rather than skipping the item.
	 */
	@Override
	public List<DadesEspecifiques> getDadesEspecifiquesResposta(CridaSincronaResponseDocument resposta)
			throws PICAException
	{
		try
		{
			List<DadesEspecifiques> dadesEspecifiques = new ArrayList<DadesEspecifiques>();
			TransmisionDatosDocument.TransmisionDatos[] dades =  
				resposta.getCridaSincronaResponse().getRespuesta().getTransmisiones().getTransmisionDatosArray();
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
			throw new PICAException("Error al obtenir les dades espec\u00c3\u00adfiques: no es troben dades espec\u00c3\u00adfiques a la resposta", npe);
		}
	}	

}
