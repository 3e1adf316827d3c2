package cat.gencat.pica.peticio.core.conf;

import java.io.File;

/**
 * Classe d'Utilitats que conte les constants utilitzades pel proxy.
 */
public final class Constantes
{

    /**
     * Relative path, so it is resolved against the process working directory; File.separator
     * supplies the platform separator.
     */
    public static final String AXIS2_CONF = "conf" + File.separator + "client.axis2.xml";
    
    /**
     * Keys for the three validation severity levels: warnings, errors and fatal errors.
     */
    public static final String VALIDATION_WARNINGS = "VALIDATION_WARNINGS";
    public static final String VALIDATION_ERRORS = "VALIDATION_ERRORS";
    public static final String VALIDATION_FATALERRORS = "VALIDATION_FATALERRORS";
    
    /** Estats de la peticio */
    public static final String ESTADO_PETICION_EN_PROCESO = "PeticioEnProces";
    public static final String ESTADO_PETICION_FINALIZADA = "PeticioFinalitzada";
    public static final String ESTADO_PETICION_ERRONEA = "PeticioErronia";
    
    /** Versions possibles de SOAP */
    public enum SOAPVersion
    {
        SOAP1_1, SOAP1_2
    }
    
    private Constantes()
    {
        // Constructor privat
    }

}
