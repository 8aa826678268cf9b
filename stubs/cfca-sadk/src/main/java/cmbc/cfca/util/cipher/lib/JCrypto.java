/*
 * Stand-in for the CFCA SM2 toolkit (no registry serves it): loads the software library, here
 * BouncyCastle's provider, and opens sessions on it. Only "JSOFT_LIB" is known.
 */
package cmbc.cfca.util.cipher.lib;

import java.security.Security;

import cmbc.cfca.sm2rsa.common.PKIException;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class JCrypto {

    private static final String JSOFT_LIB = "JSOFT_LIB";
    private static final JCrypto INSTANCE = new JCrypto();

    private JCrypto() {
    }

    public static JCrypto getInstance() {
        return INSTANCE;
    }

    public boolean initialize(String deviceType, Object param) throws PKIException {
        checkDevice(deviceType);
        if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
        return true;
    }

    public Session openSession(String deviceType) throws PKIException {
        checkDevice(deviceType);
        if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
            throw new PKIException("JCrypto is not initialized for " + deviceType);
        }
        return new Session();
    }

    private static void checkDevice(String deviceType) throws PKIException {
        if (!JSOFT_LIB.equals(deviceType)) {
            throw new PKIException("unknown device type: " + deviceType);
        }
    }
}
