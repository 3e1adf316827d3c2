/*
 * Provides the fixed test beans: a requester whose password is derived from its user name, a
 * product aimed at a given URL, a single specific-data entry, and omplir, which loads a service
 * with these plus an official, a holder and two entries. CridesTest changes the beans after omplir
 * and relies on those changes reaching the service at the next crearPeticio.
 */
package cat.gencat.pica.peticio.core;

import cat.gencat.pica.peticio.core.beans.DadesEspecifiques;
import cat.gencat.pica.peticio.core.beans.Funcionari;
import cat.gencat.pica.peticio.core.beans.ProducteModalitat;
import cat.gencat.pica.peticio.core.beans.Requeridor;
import cat.gencat.pica.peticio.core.beans.Titular;

import java.io.File;
import java.util.Arrays;

/**
 * Dades de prova comunes: omple un servei com ho faria una aplicació.
 */
public final class Dades {

	/** Repositori client d'Axis2 que deixa el build. */
	public static final File CLIENT_AXIS2 = new File("target/axis2-client");

	private Dades() {
	}

	public static Requeridor requeridor(String user) {
		Requeridor req = new Requeridor();
		req.setUser(user);
		// The password is clau- followed by the user, so user sincron gives clau-sincron, which
		// CridesTest checks in the sent UsernameToken.
		req.setPassword("clau-" + user);
		req.setIdSolicitante("S0800000A");
		req.setNombreSolicitante("Ajuntament de Prova");
		req.setIdTransmision("TR-1");
		return req;
	}

	public static ProducteModalitat producte(String url) {
		ProducteModalitat prodMod = new ProducteModalitat();
		prodMod.setUrlPICA(url);
		prodMod.setPasswordType("PasswordText");
		prodMod.setCodCertificado("CERT-01");
		prodMod.setCodProducto("PROD-01");
		prodMod.setFinalidad("Prova");
		prodMod.setNifEmisor("Q0801175A");
		prodMod.setNombreEmisor("Emissor");
		return prodMod;
	}

	public static DadesEspecifiques dada(String idSolicitud, String xml) {
		DadesEspecifiques de = new DadesEspecifiques();
		de.setIdSolicitud(idSolicitud);
		de.setDadesXML(xml);
		return de;
	}

	/** Omple el servei amb un requeridor, un producte, un funcionari, un titular i dues sol·licituds. */
	public static <T extends IPICAService> T omplir(T servei, Requeridor req, ProducteModalitat prodMod) {
		servei.setRequeridor(req);
		servei.setProducteModalitat(prodMod);
		Funcionari func = new Funcionari();
		func.setNombreFuncionario("Joan Garcia");
		func.setNifFuncionario("12345678Z");
		func.setEmailFuncionario("joan@example.cat");
		servei.setFuncionari(func);
		Titular tit = new Titular();
		tit.setTitularTipoDocumentacion(2);
		tit.setTitularDocumentacion("87654321X");
		tit.setTitularNombreCompleto("Maria Puig");
		servei.setTitular(tit);
		// Arrays.asList gives a fixed-size list of two entries in this order; the tests expect a
		// count of 2 and SOL-1 before SOL-2.
		servei.setDadesEspecifiques(Arrays.asList(
				dada("SOL-1", "<dades xmlns=\"urn:prova\"><valor>1</valor></dades>"),
				dada("SOL-2", "<dades xmlns=\"urn:prova\"><valor>2</valor></dades>")));
		// Returns the same object typed as the caller's service interface, so synchronous and
		// asynchronous services both keep their own methods.
		return servei;
	}
}
