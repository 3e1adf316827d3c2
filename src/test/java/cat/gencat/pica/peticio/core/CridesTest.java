/*
 * Runs the synchronous and asynchronous services end to end over HTTP against the local
 * WsDispatcherService server from the stubs package, which is started once on a free port before
 * the class and stopped after it. Each test fills a service through Dades and sends it. It then
 * checks both the decoded response and the last SOAP envelope the server parsed, which the server
 * keeps in its static darreraPeticio field. That field holds only the latest request, so each test
 * must read it right after its own call, and the tests cannot run in parallel against this server.
 */
package cat.gencat.pica.peticio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cat.gencat.pica.peticio.core.beans.DadesEspecifiques;
import cat.gencat.pica.peticio.core.beans.EstatAsincron;
import cat.gencat.pica.peticio.core.beans.ProducteModalitat;
import cat.gencat.pica.peticio.core.beans.Requeridor;
import cat.gencat.pica.peticio.core.conf.Constantes;
import cat.gencat.pica.peticio.core.exception.PICAException;
import cat.gencat.pica.peticio.core.exception.PICAServiceException;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;

import net.gencat.pica.mp.ws.CridaSincronaResponseDocument;
import net.gencat.pica.mp.ws.ObtindreResultatResponseDocument;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import stubs.WsDispatcherService;

/**
 * Crides a través de PICAServiceFactory i l'stub Axis2 contra el stand-in del WsDispatcherService.
 * Cada prova fa servir un usuari propi, perquè Axis2WebServiceFactory guarda un stub per clau.
 */
public class CridesTest {

	/**
	 * WS-Security secext namespace; the Username, Password and Security elements checked below are
	 * looked up in it.
	 */
	private static final String WSSE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";

	private static HttpServer server;
	private static String url;

	@BeforeClass
	public static void iniciar() throws Exception {
		// Port 0 lets the system choose a free port, so the URL below is built from the port
		// actually bound.
		server = WsDispatcherService.iniciar(0);
		// The server handles every path under its root context, so this path is not checked on the
		// server side.
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/pica/WsDispatcherService";
	}

	@AfterClass
	public static void aturar() {
		// A delay of 0 stops the server at once, without waiting for open exchanges to finish.
		server.stop(0);
	}

	private static IPICAServiceSincron sincron(Requeridor req, ProducteModalitat prodMod) throws PICAException {
		return Dades.omplir(PICAServiceFactory.getPICAWSSincronServiceInstance(Dades.CLIENT_AXIS2), req, prodMod);
	}

	private static String text(Document doc, String ns, String nom) {
		// Takes the first element with this namespace and local name anywhere in the document; if
		// there is none, item(0) is null and the NullPointerException fails the test.
		return doc.getElementsByTagNameNS(ns, nom).item(0).getTextContent();
	}

	private static void comprovarDades(List<DadesEspecifiques> dades) {
		// The server copies each request entry's specific data back into the response, so the
		// expected values are those Dades.omplir sends: SOL-1 with valor 1, then SOL-2 with valor
		// 2.
		assertEquals(2, dades.size());
		assertEquals("SOL-1", dades.get(0).getIdSolicitud());
		assertTrue(dades.get(0).getDadesXML().contains("<valor>1</valor>"));
		assertEquals("SOL-2", dades.get(1).getIdSolicitud());
		assertTrue(dades.get(1).getDadesXML().contains("<valor>2</valor>"));
	}

	@Test
	public void cridaSincronaAmbUsernameToken() throws Exception {
		IPICAServiceSincron servei = sincron(Dades.requeridor("sincron"), Dades.producte(url));
		servei.crearPeticio("PET-S1");
		CridaSincronaResponseDocument resposta = servei.ferPeticioAlServei();

		// The server answers a request it can read with status 0003 and echoes the entries.
		assertEquals("0003", servei.getEstatPeticio(resposta).getCodiEstat());
		comprovarDades(servei.getDadesEspecifiquesResposta(resposta));
		Document sobre = WsDispatcherService.darreraPeticio;
		// The UsernameToken carries the user and the password that Dades.requeridor derives by
		// prefixing clau- to the user.
		assertEquals("sincron", text(sobre, WSSE, "Username"));
		assertEquals("clau-sincron", text(sobre, WSSE, "Password"));
	}

	@Test
	public void cridaAsincronaIObtencioDelResultat() throws Exception {
		IPICAServiceAsincron servei = Dades.omplir(PICAServiceFactory.getPICAWSAsincronServiceInstance(Dades.CLIENT_AXIS2),
				Dades.requeridor("asincron"), Dades.producte(url));
		servei.crearPeticio("PET-A1");

		// The first call only confirms: the server stores the request and returns 0002, an
		// estimated time of 1 and a non-empty literal.
		EstatAsincron confirmacio = servei.getEstatPeticio(servei.ferPeticioAlServei());
		assertEquals("0002", confirmacio.getCodiEstat());
		assertEquals(1, confirmacio.getTempsEstimatResposta());
		assertFalse(confirmacio.getLiteralError().isEmpty());

		ObtindreResultatResponseDocument resultat = servei.obtindreResultatPeticio();
		// The result request must name the requester's user as IdAplicacion in the ws namespace.
		assertEquals("asincron", text(WsDispatcherService.darreraPeticio, "http://gencat.net/pica/mp/ws", "IdAplicacion"));
		// The server finds the stored request by its IdPeticion and answers as it does for a
		// synchronous call.
		assertEquals("0003", servei.getEstatPeticio(resultat).getCodiEstat());
		comprovarDades(servei.getDadesEspecifiquesResposta(resultat));
	}

	@Test
	public void resultatDUnaPeticioDesconeguda() throws Exception {
		IPICAServiceAsincron servei = Dades.omplir(PICAServiceFactory.getPICAWSAsincronServiceInstance(Dades.CLIENT_AXIS2),
				Dades.requeridor("desconeguda"), Dades.producte(url));
		servei.crearPeticio("PET-NO-ENVIADA");

		// crearPeticio alone sends nothing, so the server has no stored request with this id and
		// replies 0502 without any transmissions.
		ObtindreResultatResponseDocument resultat = servei.obtindreResultatPeticio();
		EstatAsincron estat = servei.getEstatPeticio(resultat);
		assertEquals("0502", estat.getCodiEstat());
		assertFalse(estat.getLiteralError().isEmpty());
		try {
			servei.getDadesEspecifiquesResposta(resultat);
			fail("una resposta sense transmissions no té dades específiques");
		} catch (PICAException e) {
			// Reading specific data from a response without transmissions ends in a PICAException
			// whose cause is a NullPointerException, and the test pins that behaviour.
			assertTrue(e.getCause() instanceof NullPointerException);
		}
	}

	@Test
	public void senseCapcaleraSoapPropia() throws Exception {
		Requeridor req = Dades.requeridor("senseCapcalera");
		// With the header turned off and no signing, the envelope must carry no wsse:Security
		// element at all.
		req.setCrearSoapHeader(false);
		IPICAServiceSincron servei = sincron(req, Dades.producte(url));
		servei.crearPeticio("PET-S2");
		CridaSincronaResponseDocument resposta = servei.ferPeticioAlServei();

		assertEquals("0003", servei.getEstatPeticio(resposta).getCodiEstat());
		assertEquals(0, WsDispatcherService.darreraPeticio.getElementsByTagNameNS(WSSE, "Security").getLength());
	}

	@Test
	public void validacioXsdDePeticionsIRespostes() throws Exception {
		Requeridor req = Dades.requeridor("validacio");
		// Enables all four schema checks: generic and specific, each for both request and
		// response; both specific checks use the same test schema.
		req.setValidaXsdPeticionGenerica(true);
		req.setXsdFilePeticionGenerica("src/main/wsdl/peticion.xsd");
		req.setValidaXsdRespuestaGenerica(true);
		req.setXsdFileRespuestaGenerica("src/main/wsdl/respuesta.xsd");
		ProducteModalitat prodMod = Dades.producte(url);
		prodMod.setValidaXsdPeticionEspecifica(true);
		prodMod.setXsdFilePeticionEspecifica("src/test/resources/dades.xsd");
		prodMod.setValidaXsdRespuestaEspecifica(true);
		prodMod.setXsdFileRespuestaEspecifica("src/test/resources/dades.xsd");
		IPICAServiceSincron servei = sincron(req, prodMod);

		servei.crearPeticio("PET-V1");
		servei.ferPeticioAlServei();
		assertFalse(servei.getErrorsValidacioPeticioGenerica().toString(), servei.getErrorsValidacioPeticioGenerica().hasErrorMessages());
		assertFalse(servei.getErrorsValidacioPeticioEspecifica().toString(), servei.getErrorsValidacioPeticioEspecifica().hasErrorMessages());
		assertFalse(servei.getErrorsValidacioRespostaGenerica().toString(), servei.getErrorsValidacioRespostaGenerica().hasErrorMessages());
		assertFalse(servei.getErrorsValidacioRespostaEspecifica().toString(), servei.getErrorsValidacioRespostaEspecifica().hasErrorMessages());

		// Payload value u fails the test schema, while values 1 and 2 passed above, so both the
		// specific request and the echoed specific response report errors and the generic request
		// stays clean.
		servei.setDadesEspecifiques(Arrays.asList(Dades.dada("SOL-1", "<dades xmlns=\"urn:prova\"><valor>u</valor></dades>")));
		servei.crearPeticio("PET-V2");
		servei.ferPeticioAlServei();
		assertFalse(servei.getErrorsValidacioPeticioEspecifica().getErrors().isEmpty());
		assertFalse(servei.getErrorsValidacioRespostaEspecifica().getErrors().isEmpty());
		assertFalse(servei.getErrorsValidacioPeticioGenerica().hasErrorMessages());

		// La petició genèrica es valida sencera, no només els Atributos.
		req.setIdTransmision(null);
		// The generic request was clean in the previous run, so any generic errors here come only
		// from the null IdTransmision.
		servei.crearPeticio("PET-V3");
		servei.ferPeticioAlServei();
		assertFalse(servei.getErrorsValidacioPeticioGenerica().getErrors().isEmpty());

		// La petició es valida abans d'enviar-la: si la crida falla, els errors són els d'aquesta petició.
		req.setIdTransmision("TR-1");
		servei.setDadesEspecifiques(Arrays.asList(Dades.dada("SOL-1", "<dades xmlns=\"urn:prova\"><valor>1</valor></dades>")));
		// Nothing listens on port 1 of the loopback, so the send fails, while the data are all
		// valid again for PET-V4.
		prodMod.setUrlPICA("http://127.0.0.1:1/pica");
		servei.crearPeticio("PET-V4");
		try {
			servei.ferPeticioAlServei();
			fail("no hi ha cap servidor");
		} catch (PICAServiceException e) {
			assertFalse(servei.getErrorsValidacioPeticioGenerica().toString(), servei.getErrorsValidacioPeticioGenerica().hasErrorMessages());
			assertFalse(servei.getErrorsValidacioPeticioEspecifica().toString(), servei.getErrorsValidacioPeticioEspecifica().hasErrorMessages());
		}
	}

	@Test
	public void cridaEnSoap12() throws Exception {
		IPICAServiceSincron servei = sincron(Dades.requeridor("soap12"), Dades.producte(url));
		// SOAP 1.2 must change the envelope namespace; the server then answers in the same
		// version.
		servei.setSOAPVersion(Constantes.SOAPVersion.SOAP1_2);
		servei.crearPeticio("PET-12");
		CridaSincronaResponseDocument resposta = servei.ferPeticioAlServei();

		assertEquals("http://www.w3.org/2003/05/soap-envelope",
				WsDispatcherService.darreraPeticio.getDocumentElement().getNamespaceURI());
		assertEquals("0003", servei.getEstatPeticio(resposta).getCodiEstat());
	}

	@Test
	public void unServidorMesLentQueElTimeoutAcabaEnError() throws Exception {
		// A server socket with a backlog of 1 that never accepts: the connection waits in the
		// queue but no bytes ever come back, so only the timeout can end the call.
		try (ServerSocket mut = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			IPICAServiceSincron servei = sincron(Dades.requeridor("timeout"),
					Dades.producte("http://127.0.0.1:" + mut.getLocalPort() + "/pica"));
			// 500 ms; the bound checked below only requires the call to fail well before 10
			// seconds.
			servei.setCridaTimeout(500);
			servei.crearPeticio("PET-T1");
			long inici = System.currentTimeMillis();
			try {
				servei.ferPeticioAlServei();
				fail("el servidor no respon");
			} catch (PICAServiceException e) {
				assertTrue(System.currentTimeMillis() - inici < 10000);
			}
		}
	}

	@Test
	public void peticioSignada() throws Exception {
		Requeridor req = Dades.requeridor("signant");
		req.setFitxerSignatura("signatura.properties");
		ProducteModalitat prodMod = Dades.producte(url);
		// Signing takes both the requester's signature properties file and setSignat(true) on the
		// product.
		prodMod.setSignat(true);
		IPICAServiceSincron servei = sincron(req, prodMod);
		servei.crearPeticio("PET-F1");
		CridaSincronaResponseDocument resposta = servei.ferPeticioAlServei();

		assertEquals("0003", servei.getEstatPeticio(resposta).getCodiEstat());
		Element seguretat = (Element) WsDispatcherService.darreraPeticio.getElementsByTagNameNS(WSSE, "Security").item(0);
		// A signed request must hold exactly one of each of these inside the Security header; the
		// wildcard namespace accepts them whatever namespace each one uses.
		for (String nom : new String[] {"Timestamp", "UsernameToken", "BinarySecurityToken", "Signature"}) {
			assertEquals(nom, 1, seguretat.getElementsByTagNameNS("*", nom).getLength());
		}
	}
}
