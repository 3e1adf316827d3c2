package cat.gencat.pica.peticio.core.validation;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Gestiona los errores, errores fatales y warnings con los que falla 
 * la validación de un xml
 */
public class XmlParserErrorHandler implements ErrorHandler {
	/**
	 * The lists are unsynchronized, so an instance should be filled by one validation at a time.
	 */
	private List<String> warnings = new ArrayList<String>();
	private List<String> errors = new ArrayList<String>();
	private List<String> fatalErrors = new ArrayList<String>();

	/**
	 * Devuelve la lista de warning
	 * @return
	 */
	public List<String> getWarnings() {
		// Returns the live list, so changes made by the caller are seen by the handler.
		return warnings;
	}

	/**
	 * Añade un warning a la lista de warnings
	 * @param message - warning
	 */
	public void addWarning(String message) {
		warnings.add(message);
	}

	/**
	 * Devuelve true si la lista de warnings no está vacía
	 * @return
	 */
	public boolean hasWarnings() {
		return warnings.size() > 0;
	}

	/**
	 * Devuelve la lista de  errores 
	 * @return
	 */
	public List<String> getErrors() {
		return errors;
	}

	/**
	 * Añade un error a la lista de errores
	 * @param message
	 */
	public void addError(String message) {
		errors.add(message);
	}

	/**
	 * Devuelve true si la lista de errores no está vacía
	 * @return
	 */
	public boolean hasErrors() {
		return errors.size() > 0;
	}

	/**
	 * Devuelve la lista de  errores fatales
	 * @return
	 */
	public List<String> getFatalErrors() {
		return fatalErrors;
	}

	/**
	 * Añade un error fatal a la lista de errores fatales
	 * @param message
	 */
	public void addFatalError(String message) {
		fatalErrors.add(message);
	}

	/**
	 * Devuelve true si la lista de errores fatales no está vacía
	 * @return
	 */
	public boolean hasFatalErrors() {
		return fatalErrors.size() > 0;
	}

	/**
	 * @see org.xml.sax.ErrorHandler#error(org.xml.sax.SAXParseException)
	 */		
	public void error(SAXParseException ex) throws SAXException {
		// Records the message without throwing, so the validator keeps going and reports every
		// error in the document.
		this.addError(ex.getMessage());
	}

	/**
	 * @see org.xml.sax.ErrorHandler#fatalError(org.xml.sax.SAXParseException)
	 */		
	public void fatalError(SAXParseException ex) throws SAXException {
		// The document cannot be processed further after a fatal error, even though this method
		// returns normally.
		this.addFatalError(ex.getMessage());
	}

	/**
	 * @see org.xml.sax.ErrorHandler#warning(org.xml.sax.SAXParseException)
	 */		
	public void warning(SAXParseException ex) throws SAXException {
	  // Only the message is kept; the line and column of the exception are not recorded.
	  this.addWarning(ex.getMessage());
	}

}
