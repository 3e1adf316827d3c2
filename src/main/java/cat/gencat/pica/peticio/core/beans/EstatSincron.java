package cat.gencat.pica.peticio.core.beans;

/**
 * POJO que conté la informació de l'estat de l'execució d'una petició sincrona al PICA.
 * 
 *
 */
public class EstatSincron {

	/**
	 * Holds only a status code. Unlike EstatAsincron, it has no error text or estimated time.
	 */
	private String codiEstat;

	/**
     * Retorna el Codi estat de la petició enviada al servei web síncron.
     * 
     * @return Codi de l'estat de la petició.
     */
	public String getCodiEstat() {
		return codiEstat;
	}

    /**
     * Modifica el codi estat de la petició.
     * 
     * @param codiEstat - codi de l'estat de la petició.
     */
	public void setCodiEstat(String codiEstat) {
		this.codiEstat = codiEstat;
	}
	
    @Override
    public String toString(){
    	StringBuffer str=new StringBuffer();
    	// A status code that was never set prints as "null".
    	str.append("Codi estat: ");
    	str.append(codiEstat);
    	return str.toString();
    }
}
