package cat.gencat.pica.peticio.core.beans;

/**
 * POJO que cont칠 la informaci칩 de l'estat de l'execuci칩 d'una petici칩 sincrona al PICA.
 * 
 *
 */
public class EstatSincron {

	private String codiEstat;

	/**
     * Retorna el Codi estat de la petici坦 enviada al servei web s坦cron.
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
	
    @Override
    public String toString(){
    	StringBuffer str=new StringBuffer();
    	str.append("Codi estat: ");
    	str.append(codiEstat);
    	return str.toString();
    }
}
