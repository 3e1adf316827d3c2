/*
 * Stand-in del WsDispatcherService del PICA (no és el servidor real, que no es pot tenir aquí).
 * Només fa servir el JDK: java stubs/WsDispatcherService.java PORT
 * Escolta a 127.0.0.1, respon els POST de qualsevol camí en la versió SOAP de la petició i construeix
 * les respostes a partir de la petició: cridaSincrona, cridaAsincrona (guarda la petició) i obtindreResultat.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class WsDispatcherService {

	private static final String SOAP11 = "http://schemas.xmlsoap.org/soap/envelope/";
	private static final String SOAP12 = "http://www.w3.org/2003/05/soap-envelope";
	private static final String WS = "http://gencat.net/pica/mp/ws";
	private static final String RESPUESTA = "http://gencat.net/scsp/esquemes/respuesta";
	private static final String CONFIRMACION = "http://gencat.net/scsp/esquemes/confirmacionPeticion";

	private static final DocumentBuilderFactory DBF = DocumentBuilderFactory.newInstance();

	static {
		DBF.setNamespaceAware(true);
	}

	/** Peticions asíncrones guardades per IdPeticion. */
	private static final Map<String, Element> peticions = new ConcurrentHashMap<String, Element>();

	/** Darrer sobre SOAP rebut. */
	public static volatile Document darreraPeticio;

	public static void main(String[] args) throws Exception {
		iniciar(Integer.parseInt(args[0]));
	}

	public static HttpServer iniciar(int port) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", WsDispatcherService::atendre);
		server.start();
		System.out.println("WsDispatcherService escoltant a http://127.0.0.1:" + server.getAddress().getPort() + "/");
		return server;
	}

	private static void atendre(HttpExchange exchange) throws IOException {
		String soap = SOAP11;
		int codi = 200;
		try {
			Document doc = DBF.newDocumentBuilder().newDocument();
			Element resposta;
			try {
				Document peticio = DBF.newDocumentBuilder().parse(exchange.getRequestBody());
				darreraPeticio = peticio;
				soap = SOAP12.equals(peticio.getDocumentElement().getNamespaceURI()) ? SOAP12 : SOAP11;
				resposta = respondre(doc, fill(fill(peticio.getDocumentElement(), "Body"), null), soap, peticio);
			} catch (Exception e) {
				codi = 500;
				resposta = fault(doc, soap, String.valueOf(e.getMessage()));
			}
			sobre(doc, soap).appendChild(resposta);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
			exchange.getResponseHeaders().set("Content-Type",
					(SOAP12.equals(soap) ? "application/soap+xml" : "text/xml") + "; charset=UTF-8");
			exchange.sendResponseHeaders(codi, out.size());
			try (OutputStream os = exchange.getResponseBody()) {
				out.writeTo(os);
			}
		} catch (ParserConfigurationException | TransformerException e) {
			throw new IOException(e);
		} finally {
			exchange.close();
		}
	}

	private static Element respondre(Document doc, Element crida, String soap, Document peticio) {
		String operacio = crida == null ? "" : crida.getLocalName();
		Element resposta;
		String idPeticio;
		if ("CridaSincrona".equals(operacio)) {
			Element peticion = fill(crida, "Peticion");
			idPeticio = text(peticion, "IdPeticion");
			resposta = doc.createElementNS(WS, "CridaSincronaResponse");
			respuesta(resposta, peticion, fill(peticion, "Atributos"));
		} else if ("CridaAsincrona".equals(operacio)) {
			Element peticion = fill(crida, "Peticion");
			idPeticio = text(peticion, "IdPeticion");
			peticions.put(idPeticio, peticion);
			resposta = doc.createElementNS(WS, "CridaAsincronaResponse");
			Element atributos = afegir(afegir(resposta, CONFIRMACION, "ConfirmacionPeticion", null), CONFIRMACION, "Atributos", null);
			afegir(atributos, CONFIRMACION, "IdPeticion", idPeticio);
			estado(atributos, CONFIRMACION, "0002", "Petició en procés", "1");
		} else if ("ObtindreResultat".equals(operacio)) {
			Element atributos = fill(fill(crida, "SolicitudRespuesta"), "Atributos");
			idPeticio = text(atributos, "IdPeticion");
			Element peticion = peticions.get(idPeticio);
			resposta = doc.createElementNS(WS, "ObtindreResultatResponse");
			respuesta(resposta, peticion, peticion == null ? atributos : fill(peticion, "Atributos"));
		} else {
			throw new IllegalArgumentException("Operació desconeguda: " + operacio);
		}
		Element seguretat = fill(fill(peticio.getDocumentElement(), "Header"), "Security");
		System.out.println(operacio + " " + (SOAP12.equals(soap) ? "SOAP1.2" : "SOAP1.1") + " " + idPeticio
				+ (seguretat == null ? "" : " usuari=" + text(seguretat, "Username")
				+ " signatura=" + (seguretat.getElementsByTagNameNS("*", "Signature").getLength() > 0)));
		return resposta;
	}

	/** Afegeix la Respuesta: la de la petició guardada o rebuda, o bé l'estat 0502 si no n'hi ha cap. */
	private static void respuesta(Element pare, Element peticion, Element atributosPeticio) {
		Element respuesta = afegir(pare, RESPUESTA, "Respuesta", null);
		Element atributos = afegir(respuesta, RESPUESTA, "Atributos", null);
		afegir(atributos, RESPUESTA, "IdPeticion", text(atributosPeticio, "IdPeticion"));
		afegir(atributos, RESPUESTA, "NumElementos", text(atributosPeticio, "NumElementos"));
		if (peticion == null) {
			estado(atributos, RESPUESTA, "0502", "Petició desconeguda", null);
		} else {
			estado(atributos, RESPUESTA, "0003", null, null);
		}
		afegir(atributos, RESPUESTA, "CodigoCertificado", text(atributosPeticio, "CodigoCertificado"));
		afegir(atributos, RESPUESTA, "CodigoProducto", text(atributosPeticio, "CodigoProducto"));
		if (peticion == null) {
			return;
		}
		Element transmisiones = afegir(respuesta, RESPUESTA, "Transmisiones", null);
		for (Node n = fill(peticion, "Solicitudes").getFirstChild(); n != null; n = n.getNextSibling()) {
			if (!(n instanceof Element)) {
				continue;
			}
			Element transmisionDatos = afegir(transmisiones, RESPUESTA, "TransmisionDatos", null);
			Element transmisionPeticio = fill(fill((Element) n, "DatosGenericos"), "Transmision");
			Element transmision = afegir(afegir(transmisionDatos, RESPUESTA, "DatosGenericos", null), RESPUESTA, "Transmision", null);
			for (String camp : new String[] {"CodigoCertificado", "IdSolicitud", "IdTransmision", "FechaGeneracion"}) {
				afegir(transmision, RESPUESTA, camp, text(transmisionPeticio, camp));
			}
			Element datosEspecificos = afegir(transmisionDatos, RESPUESTA, "DatosEspecificos", null);
			for (Node d = fill((Element) n, "DatosEspecificos").getFirstChild(); d != null; d = d.getNextSibling()) {
				datosEspecificos.appendChild(pare.getOwnerDocument().importNode(d, true));
			}
		}
	}

	private static void estado(Element pare, String ns, String codi, String literal, String temps) {
		Element estado = afegir(pare, ns, "Estado", null);
		afegir(estado, ns, "CodigoEstado", codi);
		if (literal != null) {
			afegir(estado, ns, "LiteralError", literal);
		}
		if (temps != null) {
			afegir(estado, ns, "TiempoEstimadoRespuesta", temps);
		}
	}

	private static Element sobre(Document doc, String soap) {
		Element envelope = doc.createElementNS(soap, "soap:Envelope");
		doc.appendChild(envelope);
		Element body = doc.createElementNS(soap, "soap:Body");
		envelope.appendChild(body);
		return body;
	}

	private static Element fault(Document doc, String soap, String missatge) {
		Element fault = doc.createElementNS(soap, "soap:Fault");
		if (SOAP12.equals(soap)) {
			Element code = doc.createElementNS(soap, "soap:Code");
			code.appendChild(doc.createElementNS(soap, "soap:Value")).setTextContent("soap:Sender");
			fault.appendChild(code);
			Element reason = doc.createElementNS(soap, "soap:Reason");
			Element text = doc.createElementNS(soap, "soap:Text");
			text.setAttributeNS("http://www.w3.org/XML/1998/namespace", "xml:lang", "ca");
			text.setTextContent(missatge);
			fault.appendChild(reason).appendChild(text);
		} else {
			fault.appendChild(doc.createElement("faultcode")).setTextContent("soap:Client");
			fault.appendChild(doc.createElement("faultstring")).setTextContent(missatge);
		}
		return fault;
	}

	/** Crea l'element (amb text, si n'hi ha) i l'afegeix al pare. */
	private static Element afegir(Element pare, String ns, String nom, String text) {
		Element e = pare.getOwnerDocument().createElementNS(ns, nom);
		if (text != null) {
			e.setTextContent(text);
		}
		return (Element) pare.appendChild(e);
	}

	/** Primer fill element amb aquest nom local (o el primer de tots si el nom és null). */
	private static Element fill(Element pare, String nom) {
		if (pare == null) {
			return null;
		}
		for (Node n = pare.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (nom == null || nom.equals(n.getLocalName()))) {
				return (Element) n;
			}
		}
		return null;
	}

	private static String text(Element pare, String nom) {
		Node n = pare.getElementsByTagNameNS("*", nom).item(0);
		return n == null ? "" : n.getTextContent();
	}
}
