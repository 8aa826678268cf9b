/*
 * Stand-in for the CFCA SM2 toolkit (no registry serves it): reads the private key of a ".sm2"
 * file (format in Sm2File) with its password.
 */
package cmbc.cfca.util;

import cmbc.cfca.sm2.signature.SM2PrivateKey;
import cmbc.cfca.sm2rsa.common.PKIException;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8DecryptorProviderBuilder;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;

public final class KeyUtil {

    private KeyUtil() {
    }

    public static SM2PrivateKey getPrivateKeyFromSM2(String path, String password) throws PKIException {
        PKCS8EncryptedPrivateKeyInfo encrypted = Sm2File.read(path, PKCS8EncryptedPrivateKeyInfo.class);
        try {
            return new SM2PrivateKey(new JcaPEMKeyConverter().setProvider(BouncyCastleProvider.PROVIDER_NAME)
                    .getPrivateKey(encrypted.decryptPrivateKeyInfo(new JceOpenSSLPKCS8DecryptorProviderBuilder()
                            .setProvider(BouncyCastleProvider.PROVIDER_NAME).build(password.toCharArray()))));
        } catch (Exception e) {
            throw new PKIException("cannot decrypt the private key of " + path, e);
        }
    }
}
