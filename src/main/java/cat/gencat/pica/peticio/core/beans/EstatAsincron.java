package cat.gencat.pica.peticio.core.beans;

/**
 * POJO que conté la informació de l'estat de l'execució d'una petició asincrona al PICA.
 * 
 *
 */
public class EstatAsincron {

	private String codiEstat;
	/**
	 * Primitive int, so it reads 0 until set. An unset value cannot be told apart from a real
	 * zero.
	 */
	private int tempsEstimatResposta;
	private String literalError;
	
	/**
	 * Retorna el Codi estat de la petició enviada al servei web asíncron.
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
	
	/**
	 * Retorna el temps estimat de resposta al fer la petició al servei web asíncron.
	 * 
	 * @return Temps estimat de resposta per la petició.
	 */
	public int getTempsEstimatResposta() {
		return tempsEstimatResposta;
	}
	
    /**
     * Modifica el temps estimat de resposta a la petició enviada al servei web asíncron.
     * 
     * @param tempsEstimatResposta - temps estimat de resposta de la petició.
     */
	public void setTempsEstimatResposta(int tempsEstimatResposta) {
		this.tempsEstimatResposta = tempsEstimatResposta;
	}
	
	/**
	 * Retorna el literal d'error associat a la petició al servei web asíncron.
	 * 
	 * @return Literal d'error associat a la petició.
	 */
	public String getLiteralError() {
		return literalError;
	}
	
	/**
     * Modifica el literal d'error de la petició al servei web asíncron.
     * 
     * @param literalError - literal d'error de la petició.
     */
	public void setLiteralError(String literalError) {
		// Null is stored as an empty string. The field is still null until this setter is called,
		// so toString can print "null" for a fresh object.
		this.literalError = literalError==null?"":literalError;
	}
	
    @Override
    public String toString(){
    	// Output order is status code, error text, then estimated response time, one per line.
    	StringBuffer str=new StringBuffer();
    	str.append("- Codi estat: ");
    	str.append(codiEstat);
    	str.append("\n- Literal error: ");
    	str.append(literalError);
    	str.append("\n- TER: ");
    	str.append(tempsEstimatResposta);
    	return str.toString();
    }
	
}
