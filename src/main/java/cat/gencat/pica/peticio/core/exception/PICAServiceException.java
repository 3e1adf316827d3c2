/*
 * Checked PICAException subtype; the web-service clients wrap any failure of a remote call in it,
 * keeping the original as the cause.
 */
package cat.gencat.pica.peticio.core.exception;

public class PICAServiceException extends PICAException {
	
	public PICAServiceException() {
		super();
	}
	
	public PICAServiceException(String message) {
		super(message);
	}
	
	public PICAServiceException(Throwable throwable) {
		super(throwable);
	}	
	
	public PICAServiceException(String message, Throwable throwable) {
		super(message, throwable);
	}
}
