package cat.gencat.pica.peticio.core;

import static org.junit.Assert.assertEquals;

import cat.gencat.pica.peticio.core.beans.DadesEspecifiques;

import com.sun.net.httpserver.HttpServer;

import java.util.List;

import net.gencat.pica.mp.ws.CridaSincronaResponseDocument;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.WsDispatcherService;

public class CridesTest {

	private static HttpServer server;
	private static String url;

	@BeforeClass
	public static void iniciar() throws Exception {
		server = WsDispatcherService.iniciar(0);
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/pica/WsDispatcherService";
	}

	@AfterClass
	public static void aturar() {
		server.stop(0);
	}

	@Test
	public void cridaSincrona() throws Exception {
		IPICAServiceSincron servei = Dades.omplir(PICAServiceFactory.getPICAWSSincronServiceInstance(Dades.CLIENT_AXIS2),
				Dades.requeridor("sincron"), Dades.producte(url));
		servei.crearPeticio("PET-S1");
		CridaSincronaResponseDocument resposta = servei.ferPeticioAlServei();
		assertEquals("0003", servei.getEstatPeticio(resposta).getCodiEstat());
		List<DadesEspecifiques> dades = servei.getDadesEspecifiquesResposta(resposta);
		assertEquals(2, dades.size());
		System.out.println(dades);
	}
}
