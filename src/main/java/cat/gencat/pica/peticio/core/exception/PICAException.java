/*
 * Checked base exception for the PICA request library; each constructor passes its message and
 * cause straight to Exception.
 */
package cat.gencat.pica.peticio.core.exception;

public class PICAException extends Exception {
	
	public PICAException() {
		super();
	}
	
	public PICAException(String message) {
		super(message);
	}
	
	public PICAException(Throwable throwable) {
		super(throwable);
	}
	
	public PICAException(String message, Throwable throwable) {
		super(message, throwable);
	}
}
