package cat.gencat.pica.peticio.core.beans;

import cat.gencat.pica.peticio.core.validation.XmlParserErrorHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * POJO que conté els errors que es poden donar en un validació XML.
 * 
 *
 */
public class ErrorsValidacio {

	/**
	 * The three lists start empty and are never null. The getters return these same lists, so a
	 * caller's changes to them alter this object.
	 */
	private List<String> warnings = new ArrayList<String>();
	private List<String> errors = new ArrayList<String>();
	private List<String> fatalErrors = new ArrayList<String>();

	/**
	 * Retorna els warnings retornats en la validacio XML.
	 * 
	 * @return warnings retornats en la validació XML.
	 */
	public List<String> getWarnings() {
		return warnings;
	}
	
	/**
	 * Retorna els errors retornats en la validacio XML.
	 * 
	 * @return errors retornats en la validació XML.
	 */
	public List<String> getErrors() {
		return errors;
	}
	
	/**
	 * Retorna els fatalErrors retornats en la validacio XML.
	 * 
	 * @return fatalErrors retornats en la validació XML.
	 */
	public List<String> getFatalErrors() {
		return fatalErrors;
	}
	
	/**
	 * Afegeix els missatges de warning, error o fatalError proporcionats en la validacio XML al ErrorsValidacio actual.
	 * @param xmlParserErrorHandler - XmlParserErrorHandler que conte els errors retornats en la validació XML.
	 */
	public void addErrorMessages(XmlParserErrorHandler xmlParserErrorHandler) {
		// Messages are appended, not replaced. Call clearErrorMessages first to drop the results
		// of an earlier validation.
		warnings.addAll(xmlParserErrorHandler.getWarnings());
		errors.addAll(xmlParserErrorHandler.getErrors());
		fatalErrors.addAll(xmlParserErrorHandler.getFatalErrors());
	}

	/**
	 * Retorna un booleana que indica si l'objecte conté algun missatge d'error.
	 * @return true - Si el objecte conté algun missatge d'error. false - En cas contrari.
	 */
	public boolean hasErrorMessages() {
		// Warnings count too, so a document that only produced warnings still returns true.
		return warnings.size() > 0 || errors.size() > 0 || fatalErrors.size() > 0;
	}
	
	/**
	 * Neteja la llista d'errors actual.
	 */
	public void clearErrorMessages() {
		warnings.clear();
		errors.clear();
		fatalErrors.clear();
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("WARNINGS:");
		for (String warn : warnings) {
			sb.append("\n- ");
			sb.append(warn);
		}

		sb.append("\n\nERRORS:");
		for (String err : errors) {
			sb.append("\n- ");
			sb.append(err);
		}

		sb.append("\n\nFATAL ERRORS:");
		for (String fatalErr : fatalErrors) {
			sb.append("\n- ");
			sb.append(fatalErr);
		}

		return sb.toString();
	}
}
