/*
 * Checks request building without any network: the service points at a loopback port with no
 * listener, and only crearPeticio and the getters run. The generated XML is searched for expected
 * fragments and validated against the generic request schema, both with and without the optional
 * official and holder. It also checks the error paths before crearPeticio and for specific data
 * that is not XML.
 */
package cat.gencat.pica.peticio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cat.gencat.pica.peticio.core.exception.PICAException;
import cat.gencat.pica.peticio.core.validation.XSDValidation;

import java.util.Arrays;

import org.junit.Test;

public class PeticioTest {

	private IPICAServiceSincron servei() throws PICAException {
		// This URL is never contacted, since no test here calls ferPeticioAlServei.
		return Dades.omplir(PICAServiceFactory.getPICAWSSincronServiceInstance(Dades.CLIENT_AXIS2),
				Dades.requeridor("peticio"), Dades.producte("http://127.0.0.1:1/"));
	}

	private static void assertValidaContraElXsd(String xml) throws Exception {
		XSDValidation validacio = new XSDValidation();
		validacio.setXsdFile("src/main/wsdl/peticion.xsd");
		// The assertion reads the errors collected by the validator's handler and shows them as
		// the failure message.
		validacio.validateXML(xml);
		assertFalse(validacio.getErrorHandler().getErrors().toString(), validacio.getErrorHandler().hasErrors());
	}

	@Test
	public void creaLaPeticioAmbTotesLesDades() throws Exception {
		IPICAServiceSincron servei = servei();
		servei.crearPeticio("PET-1");

		assertEquals("PET-1", servei.getIdPeticio());
		assertEquals(2, servei.getPeticio().getSolicitudes().sizeOfSolicitudTransmisionArray());
		String xml = servei.getPeticioXML();
		// The fragments use the pet prefix as the generated XML writes it; holder type 2 from
		// Dades must come out as NIF, and consent as Si, which Dades never sets.
		for (String esperat : new String[] {"<pet:NumElementos>2</pet:NumElementos>",
				"<pet:CodigoProducto>PROD-01</pet:CodigoProducto>", "<pet:Consentimiento>Si</pet:Consentimiento>",
				"<pet:NifFuncionario>12345678Z</pet:NifFuncionario>", "<pet:TipoDocumentacion>NIF</pet:TipoDocumentacion>",
				"<pet:IdSolicitud>SOL-1</pet:IdSolicitud>", "<pet:IdSolicitud>SOL-2</pet:IdSolicitud>",
				"<pet:IdTransmision>TR-1</pet:IdTransmision>", "<valor>2</valor>"}) {
			assertTrue(esperat, xml.contains(esperat));
		}
		assertValidaContraElXsd(xml);
	}

	@Test
	public void senseFuncionariNiTitularLaPeticioEsValida() throws Exception {
		IPICAServiceSincron servei = servei();
		// With both set to null the XML must contain no Titular element and still pass the schema.
		servei.setFuncionari(null);
		servei.setTitular(null);
		servei.crearPeticio("PET-2");

		String xml = servei.getPeticioXML();
		assertFalse(xml.contains("Titular"));
		assertValidaContraElXsd(xml);
	}

	@Test
	public void errorsSenseCrearPeticioOAmbDadesQueNoSonXML() throws Exception {
		IPICAServiceSincron servei = servei();
		try {
			servei.getPeticio();
			fail("getPeticio sense petició");
		} catch (PICAException e) {
			// Both getters must throw, not return null, while no request exists.
			assertTrue(e.getMessage().contains("crearPeticio"));
		}
		try {
			servei.getIdPeticio();
			fail("getIdPeticio sense petició");
		} catch (PICAException e) {
			assertTrue(e.getMessage().contains("crearPeticio"));
		}
		servei.setDadesEspecifiques(Arrays.asList(Dades.dada("SOL-1", "no és XML")));
		try {
			servei.crearPeticio("PET-3");
			fail("dades específiques que no són XML");
		} catch (PICAException e) {
			// The payload is parsed inside crearPeticio, so the failure appears there, wrapping
			// the XMLBeans XmlException.
			assertTrue(e.getCause() instanceof org.apache.xmlbeans.XmlException);
		}
	}
}
