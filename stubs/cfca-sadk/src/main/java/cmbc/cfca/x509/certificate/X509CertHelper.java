/*
 * Stand-in for the CFCA SM2 toolkit (no registry serves it): reads a certificate file, PEM or DER.
 */
package cmbc.cfca.x509.certificate;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import cmbc.cfca.sm2rsa.common.PKIException;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class X509CertHelper {

    private X509CertHelper() {
    }

    public static X509Cert parse(String path) throws PKIException {
        try (InputStream in = new FileInputStream(path)) {
            CertificateFactory factory = CertificateFactory.getInstance("X.509", BouncyCastleProvider.PROVIDER_NAME);
            return new X509Cert((X509Certificate) factory.generateCertificate(in));
        } catch (IOException | GeneralSecurityException e) {
            throw new PKIException("cannot read certificate " + path, e);
        }
    }
}
