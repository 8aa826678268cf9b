/*
 * Stand-in for the CFCA SM2 toolkit (no registry serves it): PKCS#1-style ("p1") signatures, the
 * raw DER signature as Base64 text, with the algorithm named by the caller (SM3withSM2).
 */
package cmbc.cfca.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Base64;

import cmbc.cfca.sm2.signature.SM2PrivateKey;
import cmbc.cfca.sm2rsa.common.PKIException;
import cmbc.cfca.util.cipher.lib.Session;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Both methods ignore the session argument in this stub, unlike the toolkit, which runs the
 * operation on the session's library.
 */
public class SignatureUtil2 {

    public byte[] p1SignMessage(String algorithm, byte[] message, SM2PrivateKey privateKey, Session session) throws PKIException {
        try {
            Signature signature = Signature.getInstance(algorithm, BouncyCastleProvider.PROVIDER_NAME);
            signature.initSign(privateKey.getPrivateKey());
            signature.update(message);
            return Base64.getEncoder().encode(signature.sign());
        } catch (GeneralSecurityException e) {
            throw new PKIException("signing failed", e);
        }
    }

    public boolean p1VerifyMessage(String algorithm, byte[] message, byte[] base64Signature, PublicKey publicKey, Session session) throws PKIException {
        try {
            Signature signature = Signature.getInstance(algorithm, BouncyCastleProvider.PROVIDER_NAME);
            signature.initVerify(publicKey);
            signature.update(message);
            return signature.verify(Base64.getDecoder().decode(new String(base64Signature, StandardCharsets.US_ASCII).trim()));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new PKIException("signature check failed", e);
        }
    }
}
