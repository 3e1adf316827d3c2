/*
 * Checks that SSLConfiguration.initSSL sets the javax.net.ssl trust-store system properties only
 * when location, type and password are all set. It also checks that a later initSSL leaves values
 * already applied alone, and that resetSSL restores what was there before the first change. The
 * settings and system properties are shared process state, so the test sets its own starting
 * values first.
 */
package cat.gencat.pica.peticio.core.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SSLConfigurationTest {

	@Test
	public void initSSLNomesAmbTotsElsValorsIUnCopResetSSLRestaura() {
		System.setProperty("javax.net.ssl.trustStore", "anterior.jks");
		System.clearProperty("javax.net.ssl.trustStoreType");
		System.clearProperty("javax.net.ssl.trustStorePassword");

		SSLConfiguration.setTrustStoreSSLKeystore("pica.jks");
		SSLConfiguration.setTrustStoreSSLKeystoreType(SSLConfiguration.TIPUS_KEYSTORE_JKS);
		// A null password makes initSSL do nothing, even though location and type are set.
		SSLConfiguration.setTrustStoreSSLKeystorePassword(null);
		SSLConfiguration.initSSL();
		assertEquals("anterior.jks", System.getProperty("javax.net.ssl.trustStore"));
		assertNull(System.getProperty("javax.net.ssl.trustStoreType"));

		SSLConfiguration.setTrustStoreSSLKeystorePassword("secret");
		SSLConfiguration.initSSL();
		assertEquals("pica.jks", System.getProperty("javax.net.ssl.trustStore"));
		assertEquals("JKS", System.getProperty("javax.net.ssl.trustStoreType"));
		assertEquals("secret", System.getProperty("javax.net.ssl.trustStorePassword"));

		SSLConfiguration.setTrustStoreSSLKeystore("altre.p12");
		SSLConfiguration.initSSL();
		assertEquals("pica.jks", System.getProperty("javax.net.ssl.trustStore"));

		SSLConfiguration.resetSSL();
		// resetSSL returns to the values from before the first initSSL that took effect: the
		// earlier store, and no type or password, since both were cleared at the start.
		assertEquals("anterior.jks", System.getProperty("javax.net.ssl.trustStore"));
		assertNull(System.getProperty("javax.net.ssl.trustStoreType"));
		assertNull(System.getProperty("javax.net.ssl.trustStorePassword"));
	}
}
