/*
 * Checked PICAException subtype whose four constructors pass message and cause unchanged to the
 * parent, so callers can catch it separately.
 */
package cat.gencat.pica.peticio.core.exception;

public class PICAXMLValidationException extends PICAException {
	
	public PICAXMLValidationException() {
		super();
	}
	
	public PICAXMLValidationException(String message) {
		super(message);
	}
	
	public PICAXMLValidationException(Throwable throwable) {
		super(throwable);
	}
	
	public PICAXMLValidationException(String message, Throwable throwable) {
		super(message, throwable);
	}
}
