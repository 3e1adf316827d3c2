/*
 * Builds one set of request data (requester credentials and identity, product settings with the
 * endpoint taken from the first command-line argument, an official, a holder and two specific-data
 * entries) and sends it twice: once through the synchronous service and once through the
 * asynchronous one. Both services come from PICAServiceFactory with the same Axis2 client
 * repository and get every bean before crearPeticio builds the request under the given id.
 * ferPeticioAlServei then sends it. The asynchronous path needs a second round trip,
 * obtindreResultatPeticio, whose response carries the final status and the specific data.
 */
import cat.gencat.pica.peticio.core.IPICAServiceAsincron;
import cat.gencat.pica.peticio.core.IPICAServiceSincron;
import cat.gencat.pica.peticio.core.PICAServiceFactory;
import cat.gencat.pica.peticio.core.beans.DadesEspecifiques;
import cat.gencat.pica.peticio.core.beans.Funcionari;
import cat.gencat.pica.peticio.core.beans.ProducteModalitat;
import cat.gencat.pica.peticio.core.beans.Requeridor;
import cat.gencat.pica.peticio.core.beans.Titular;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.gencat.pica.mp.ws.CridaAsincronaResponseDocument;
import net.gencat.pica.mp.ws.CridaSincronaResponseDocument;
import net.gencat.pica.mp.ws.ObtindreResultatResponseDocument;

/**
 * Exemple d'aplicació que fa una crida síncrona i una d'asíncrona al WsDispatcherService.
 * Ús: java -cp "target/classes:$(cat target/classpath.txt)" example/Exemple.java URL_PICA
 */
public class Exemple {

	/** Repositori client d'Axis2 que deixa el build (conf/client.axis2.xml i modules/). */
	private static final File CLIENT_AXIS2 = new File("target/axis2-client");

	public static void main(String[] args) throws Exception {
		Requeridor req = new Requeridor();
		req.setUser("exemple");
		req.setPassword("contrasenya");
		req.setIdSolicitante("S0800000A");
		req.setNombreSolicitante("Ajuntament d'Exemple");
		req.setIdTransmision("TR-EXEMPLE");

		ProducteModalitat prodMod = new ProducteModalitat();
		// args[0] is required; with no argument this throws ArrayIndexOutOfBoundsException before
		// any request is built.
		prodMod.setUrlPICA(args[0]);
		// With PasswordText the tests find the requester's password in plain text inside the
		// WS-Security Password element of the sent envelope.
		prodMod.setPasswordType("PasswordText");
		prodMod.setCodCertificado("CERT-01");
		prodMod.setCodProducto("PROD-01");
		prodMod.setFinalidad("Tramitació d'un expedient");
		prodMod.setNifEmisor("Q0801175A");
		prodMod.setNombreEmisor("Organisme emissor");

		Funcionari func = new Funcionari();
		func.setNombreFuncionario("Joan Garcia");
		func.setNifFuncionario("12345678Z");
		func.setEmailFuncionario("joan.garcia@example.cat");

		Titular tit = new Titular();
		tit.setTitularTipoDocumentacion(2);
		tit.setTitularDocumentacion("87654321X");
		tit.setTitularNombreCompleto("Maria Puig");

		List<DadesEspecifiques> dades = new ArrayList<DadesEspecifiques>();
		// Two entries, SOL-1 and SOL-2, each with its own payload; every payload must be
		// well-formed XML, or crearPeticio fails with a PICAException caused by an XmlException,
		// as PeticioTest shows.
		for (int i = 1; i <= 2; i++) {
			DadesEspecifiques de = new DadesEspecifiques();
			de.setIdSolicitud("SOL-" + i);
			de.setDadesXML("<dades xmlns=\"urn:exemple\"><valor>" + i + "</valor></dades>");
			dades.add(de);
		}

		IPICAServiceSincron sincron = PICAServiceFactory.getPICAWSSincronServiceInstance(CLIENT_AXIS2);
		sincron.setRequeridor(req);
		sincron.setProducteModalitat(prodMod);
		sincron.setFuncionari(func);
		sincron.setTitular(tit);
		sincron.setDadesEspecifiques(dades);
		// The setters must come first; getPeticio and getIdPeticio throw a PICAException until
		// this has run.
		sincron.crearPeticio("EXEMPLE-SINCRON");
		// Prints the generated request XML, which exists only once crearPeticio has run.
		System.out.println(sincron.getPeticioXML());
		CridaSincronaResponseDocument resposta = sincron.ferPeticioAlServei();
		System.out.println("Crida síncrona: " + sincron.getEstatPeticio(resposta));
		System.out.println(sincron.getDadesEspecifiquesResposta(resposta));

		IPICAServiceAsincron asincron = PICAServiceFactory.getPICAWSAsincronServiceInstance(CLIENT_AXIS2);
		asincron.setRequeridor(req);
		asincron.setProducteModalitat(prodMod);
		asincron.setFuncionari(func);
		asincron.setTitular(tit);
		asincron.setDadesEspecifiques(dades);
		asincron.crearPeticio("EXEMPLE-ASINCRON");
		CridaAsincronaResponseDocument confirmacio = asincron.ferPeticioAlServei();
		System.out.println("Crida asíncrona:\n" + asincron.getEstatPeticio(confirmacio));
		// A second call that fetches the result of the request just confirmed; for an id that was
		// never sent, the tests expect an error status in the response rather than an exception
		// here.
		ObtindreResultatResponseDocument resultat = asincron.obtindreResultatPeticio();
		System.out.println("Resultat:\n" + asincron.getEstatPeticio(resultat));
		// Only works when the result carries transmissions; for an unknown request CridesTest
		// expects a PICAException caused by a NullPointerException.
		System.out.println(asincron.getDadesEspecifiquesResposta(resultat));
	}
}
