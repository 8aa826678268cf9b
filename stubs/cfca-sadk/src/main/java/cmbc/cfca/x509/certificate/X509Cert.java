/*
 * Stand-in for the CFCA SM2 toolkit (no registry serves it): an X.509 certificate with an SM2 key.
 */
package cmbc.cfca.x509.certificate;

import java.security.PublicKey;
import java.security.cert.X509Certificate;

public final class X509Cert {

    private final X509Certificate certificate;

    public X509Cert(X509Certificate certificate) {
        this.certificate = certificate;
    }

    public PublicKey getPublicKey() {
        return certificate.getPublicKey();
    }
}
