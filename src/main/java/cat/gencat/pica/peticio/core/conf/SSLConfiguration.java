package cat.gencat.pica.peticio.core.conf;

/**
 * Classe que permet configurar les propietats SSL.
 */
public class SSLConfiguration
{
    /** Tipus d'Keystore */
    public static final String  TIPUS_KEYSTORE_JKS = "JKS";
    /** Tipus d'Keystore per intercanvi */
    public static final String  TIPUS_KEYSTORE_PKCS12 = "PKCS12";
    
    /**
     * Keystore que es guardava abans de fer modificacions i es reestableix quan s'invoca el mètode resetSSL. 
     */
    private static String trustStoreSSLKeystoreOld;
    /**
     * Tipus de Keystore que es guardava abans de fer modificacions i es reestableix quan s'invoca el mètode resetSSL.
     */
    private static String trustStoreSSLKeystoreTypeOld;
    /**
     * Password de Keystore que es guardava abans de fer modificacions i es reestableix quan s'invoca el mètode resetSSL.
     */
    private static String trustStoreSSLKeystorePasswordOld;
    
    /**
     * Values to apply to the JVM. Changing them after initSSL has no effect on the system
     * properties until resetSSL and a new initSSL.
     */
    private static String trustStoreSSLKeystore; 
    private static String trustStoreSSLKeystoreType;
    private static String trustStoreSSLKeystorePassword; 
    
    /**
     * TRUE from a successful initSSL until the next resetSSL. While it is set, a second initSSL
     * cannot overwrite the saved previous values.
     */
    private static Boolean initiated = Boolean.FALSE;

    /**
     * Constructor privat per no instanciar.
     */
    private SSLConfiguration()
    {
        // Constructor privat
    }
    
    /**
     * Retorna <i>trustStoreSSLKeystore</i>.
     * 
     * @return <i>trustStoreSSLKeystore</i>. 
     */
    public static String getTrustStoreSSLKeystore()
    {
        return trustStoreSSLKeystore;
    }
    
    /**
     * Assigna <i>trustStoreSSLKeystore</i>.
     * 
     * @param keystore Keystore.
     */
    public static void setTrustStoreSSLKeystore(String keystore)
    {
        trustStoreSSLKeystore = keystore;
    }
    
    /**
     * Retorna <i>trustStoreSSLKeystoreType</i>.
     * 
     * @return <i>trustStoreSSLKeystoreType</i>. 
     */
    public static String getTrustStoreSSLKeystoreType()
    {
        return trustStoreSSLKeystoreType;
    }
    
    /**
     * Assigna <i>trustStoreSSLKeystoreType</i>.
     * 
     * @param type  Keystore.
     */
    public static void setTrustStoreSSLKeystoreType(String type)
    {
        trustStoreSSLKeystoreType = type;
    }

    /**
     * Retorna <i>trustStoreSSLKeystorePassword</i>.
     * 
     * @return <i>trustStoreSSLKeystorePassword</i>. 
     */
    public static String getTrustStoreSSLKeystorePassword()
    {
        return trustStoreSSLKeystorePassword;
    }
    
    /**
     * Assigna <i>trustStoreSSLKeystorePassword</i>.
     * 
     * @param password  Password del Keystore
     */
    public static void setTrustStoreSSLKeystorePassword(String password)
    {
        trustStoreSSLKeystorePassword = password;
    }
    
    /**
     * Inicialitza el Keystore. Si no ha estat inicialitzat prèviament i tots els valors
     * de la classe estan informats, guarda els valors previs de les properties
     * javax.net.ssl.trustStore* (per restaurar-los amb el mètode resetSSL) i hi
     * estableix els valors propis de la classe actual.
     */
    public static void initSSL()
    {
        synchronized (initiated)
        {
            // Does nothing unless all three values are set and no init is active. A repeated call
            // therefore keeps the values saved by the first one, and a null value is never passed
            // to System.setProperty.
            if (!initiated && getTrustStoreSSLKeystore() != null && getTrustStoreSSLKeystoreType() != null && getTrustStoreSSLKeystorePassword() != null)
            {
                // Guarda les properties existents a nivell de JVM per restaurarlos utilitzant el mètode resetSSL
                trustStoreSSLKeystoreOld = System.getProperty("javax.net.ssl.trustStore");
                // A null saved value means the property was not set before initSSL.
                trustStoreSSLKeystoreTypeOld = System.getProperty("javax.net.ssl.trustStoreType");
                trustStoreSSLKeystorePasswordOld = System.getProperty("javax.net.ssl.trustStorePassword");
                
                // canvia les properties de SSL a nivell de JVM
                System.setProperty("javax.net.ssl.trustStore", getTrustStoreSSLKeystore());
                System.setProperty("javax.net.ssl.trustStoreType", getTrustStoreSSLKeystoreType());
                // These are JVM-wide system properties, so they are visible to all code in the
                // process, not only to this class.
                System.setProperty("javax.net.ssl.trustStorePassword", getTrustStoreSSLKeystorePassword());

                // Set only after all three properties are written, so TRUE always means the JVM
                // holds this class's values.
                initiated = Boolean.TRUE;
            }
        }
    }
    
    /**
     * L'objectiu d'aquest mètode és eliminar la modificació feta al realitzar la crida 
     * initSSL i reestablir les properties javax.net.ssl al seu valor previ per si el desenvolupador
     * les estava utilitzant excepte en el cas de que no hagués estat cridat el mètode initSSL
     * en aquest cas el mètode no fa res.
     */
    public static void resetSSL()
    {
        synchronized (initiated)
        {
            if (initiated){
                //Canvia les properties de SSL a nivell de JVM.
                if (trustStoreSSLKeystoreOld == null){
                    // The property did not exist before initSSL. System.setProperty rejects a null
                    // value, so the property is cleared instead.
                    System.clearProperty("javax.net.ssl.trustStore");
                }else{
                    System.setProperty("javax.net.ssl.trustStore", trustStoreSSLKeystoreOld);
                }
                if (trustStoreSSLKeystoreTypeOld == null){
                    System.clearProperty("javax.net.ssl.trustStoreType");
                }else{
                    System.setProperty("javax.net.ssl.trustStoreType", trustStoreSSLKeystoreTypeOld);
                }
                if (trustStoreSSLKeystorePasswordOld == null){
                    System.clearProperty("javax.net.ssl.trustStorePassword");
                }else{
                    System.setProperty("javax.net.ssl.trustStorePassword", trustStoreSSLKeystorePasswordOld);
                }
                
                // Lets a later initSSL apply the class values again and save the properties as
                // they are at that moment.
                initiated = Boolean.FALSE;
            }
        }
    }
}
