package cat.gencat.pica.peticio.core.beans;

/**
 * POJO que cont칠 la informaci칩 de l'estat de l'execuci칩 d'una petici칩 asincrona al PICA.
 * 
 *
 */
public class EstatAsincron {

	private String codiEstat;
	private int tempsEstimatResposta;
	private String literalError;
	
	/**
	 * Retorna el Codi estat de la petici坦 enviada al servei web as坦ncron.
	 * 
	 * @return Codi de l'estat de la petici坦.
	 */
	public String getCodiEstat() {
		return codiEstat;
	}
	
	/**
	 * Modifica el codi estat de la petici坦.
	 * 
	 * @param codiEstat - codi de l'estat de la petici坦.
	 */
	public void setCodiEstat(String codiEstat) {
		this.codiEstat = codiEstat;
	}
	
	/**
	 * Retorna el temps estimat de resposta al fer la petici坦 al servei web as坦ncron.
	 * 
	 * @return Temps estimat de resposta per la petici坦.
	 */
	public int getTempsEstimatResposta() {
		return tempsEstimatResposta;
	}
	
    /**
     * Modifica el temps estimat de resposta a la petici坦 enviada al servei web as坦ncron.
     * 
     * @param tempsEstimatResposta - temps estimat de resposta de la petici坦.
     */
	public void setTempsEstimatResposta(int tempsEstimatResposta) {
		this.tempsEstimatResposta = tempsEstimatResposta;
	}
	
	/**
	 * Retorna el literal d'error associat a la petici坦 al servei web as坦ncron.
	 * 
	 * @return Literal d'error associat a la petici坦.
	 */
	public String getLiteralError() {
		return literalError;
	}
	
	/**
     * Modifica el literal d'error de la petici坦 al servei web as坦ncron.
     * 
     * @param literalError - literal d'error de la petici坦.
     */
	public void setLiteralError(String literalError) {
		this.literalError = literalError==null?"":literalError;
	}
	
    @Override
    public String toString(){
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
