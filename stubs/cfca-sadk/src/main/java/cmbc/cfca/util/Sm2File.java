/*
 * Stand-in for the CFCA SM2 toolkit (no registry serves it). The ".sm2" key file is, in this
 * stand-in, a PEM text: the certificate ("BEGIN CERTIFICATE") followed by the SM2 private key as
 * password-encrypted PKCS#8 ("BEGIN ENCRYPTED PRIVATE KEY"), as OpenSSL writes them:
 *   openssl genpkey -algorithm SM2 -out key.pem
 *   openssl req -new -x509 -key key.pem -sm3 -subj "/CN=name" -days 3650 -out cert.pem
 *   openssl pkcs8 -topk8 -in key.pem -v2 aes-256-cbc -passout pass:PASSWORD > enc.pem
 *   cat cert.pem enc.pem > name.sm2
 */
package cmbc.cfca.util;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

import cmbc.cfca.sm2rsa.common.PKIException;
import org.bouncycastle.openssl.PEMParser;

final class Sm2File {

    private Sm2File() {
    }

    /** The first object of the given type in the file. */
    static <T> T read(String path, Class<T> type) throws PKIException {
        try (Reader reader = new FileReader(path); PEMParser parser = new PEMParser(reader)) {
            for (Object item; (item = parser.readObject()) != null; ) {
                if (type.isInstance(item)) {
                    return type.cast(item);
                }
            }
        } catch (IOException e) {
            throw new PKIException("cannot read SM2 file " + path, e);
        }
        throw new PKIException("no " + type.getSimpleName() + " in SM2 file " + path);
    }
}
