/*
 * Stand-in for the CFCA SM2 toolkit (no registry serves it): reads the certificate of a ".sm2"
 * file (format in Sm2File).
 */
package cmbc.cfca.util;

import java.security.cert.CertificateException;

import cmbc.cfca.sm2rsa.common.PKIException;
import cmbc.cfca.x509.certificate.X509Cert;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class CertUtil {

    private CertUtil() {
    }

    public static X509Cert getCertFromSM2(String path) throws PKIException {
        X509CertificateHolder holder = Sm2File.read(path, X509CertificateHolder.class);
        try {
            return new X509Cert(new JcaX509CertificateConverter().setProvider(BouncyCastleProvider.PROVIDER_NAME).getCertificate(holder));
        } catch (CertificateException e) {
            throw new PKIException("cannot read the certificate of " + path, e);
        }
    }
}
