package cat.gencat.pica.peticio.core.validation;

import cat.gencat.pica.peticio.core.exception.PICAXMLValidationException;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.xml.sax.SAXException;

/**
 * Valida un XML según las reglas especificadas en el fichero xsd
 */
public class XSDValidation {
	
	private String xsdFile;
	
	/**
	 * Replaced on every validateXML call, so it holds only the messages of the last validation.
	 */
	private XmlParserErrorHandler errorHandler;
	
	/**
	 * Devuelve el nombre del archivo xsd con las reglas de validación 
	 * @return
	 */
	public String getXsdFile() {
		return xsdFile;
	}

	/**
	 * Establece el nombre del archivo xsd con las reglas de validación 
	 * @param xsdFile - nombre del archivo xsd con las reglas de validación 
	 */
	public void setXsdFile(String xsdFile) {
		this.xsdFile = xsdFile;
	}

	/**
	 * Devuelve el gestor de errores
	 * @return
	 */
	public XmlParserErrorHandler getErrorHandler() {
		return errorHandler;
	}

	/**
	 * Valida un XML.
	 * @param xml - xml a validar
	 * @throws PICAXMLValidationException
	 */
	public void validateXML(String xml) throws PICAXMLValidationException {
		SchemaFactory factory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
		errorHandler = new XmlParserErrorHandler();
		try {
			// The schema file is read on every call; a relative path resolves against the working
			// directory.
			Schema schema = factory.newSchema(new StreamSource(new File( getXsdFile()))) ;
			Validator validator = schema.newValidator();
			// no external DTDs in the validated xml
			validator.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
			// Schema violations are recorded here instead of thrown, so validate can return
			// normally; callers must check getErrorHandler().
			validator.setErrorHandler(errorHandler);
			// validates the xml
			validator.validate(new StreamSource(new StringReader(xml)));
		} catch (SAXException ex) {
			// invalid schema or xml
			throw new PICAXMLValidationException(ex);
		} catch (IOException ioEx) {
			// Unknown IO Exception
			throw new PICAXMLValidationException(ioEx);
		}
	}
}
