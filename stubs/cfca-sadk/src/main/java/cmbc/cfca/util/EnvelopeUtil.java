/*
 * Stand-in for the CFCA SM2 toolkit (no registry serves it): the digital envelope. A fresh content
 * key and IV (16 bytes each) encrypt the message with the caller's cipher (SM4/CBC/PKCS7Padding);
 * key and IV together are SM2-encrypted to each recipient certificate's public key. The envelope is
 * Base64 text of, big-endian:
 *   int recipients; per recipient: short idLength, SM3 of the recipient's encoded public key,
 *   int keyLength, the SM2-encrypted key||IV; then int contentLength, the encrypted content.
 */
package cmbc.cfca.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import cmbc.cfca.sm2.signature.SM2PrivateKey;
import cmbc.cfca.sm2rsa.common.PKIException;
import cmbc.cfca.util.cipher.lib.Session;
import cmbc.cfca.x509.certificate.X509Cert;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class EnvelopeUtil {

    private static final String PROVIDER = BouncyCastleProvider.PROVIDER_NAME;
    private static final String CONTENT_CIPHER = "SM4/CBC/PKCS7Padding";
    private static final int KEY_LENGTH = 16;
    private static final SecureRandom RANDOM = new SecureRandom();

    private EnvelopeUtil() {
    }

    public static byte[] envelopeMessage(byte[] message, String cipherName, X509Cert[] recipients) throws PKIException {
        try {
            byte[] keyAndIv = new byte[2 * KEY_LENGTH];
            RANDOM.nextBytes(keyAndIv);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(buffer);
            out.writeInt(recipients.length);
            for (X509Cert recipient : recipients) {
                byte[] id = recipientId(recipient.getPublicKey());
                Cipher sm2 = Cipher.getInstance("SM2", PROVIDER);
                sm2.init(Cipher.ENCRYPT_MODE, recipient.getPublicKey(), RANDOM);
                byte[] sealedKey = sm2.doFinal(keyAndIv);
                out.writeShort(id.length);
                out.write(id);
                out.writeInt(sealedKey.length);
                out.write(sealedKey);
            }
            byte[] content = contentCipher(cipherName, Cipher.ENCRYPT_MODE, keyAndIv).doFinal(message);
            out.writeInt(content.length);
            out.write(content);
            return Base64.getEncoder().encode(buffer.toByteArray());
        } catch (GeneralSecurityException | IOException e) {
            throw new PKIException("cannot make the envelope", e);
        }
    }

    /**
     * The session argument is ignored in this stub, while the toolkit performs the decryption
     * through the library the session was opened on.
     */
    public static byte[] openEvelopedMessage(byte[] envelope, SM2PrivateKey privateKey, X509Cert cert, Session session) throws PKIException {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(Base64.getMimeDecoder().decode(envelope)));
            byte[] ownId = recipientId(cert.getPublicKey());
            byte[] keyAndIv = null;
            for (int recipients = in.readInt(); recipients > 0; recipients--) {
                byte[] id = readBlock(in, in.readUnsignedShort());
                byte[] sealedKey = readBlock(in, in.readInt());
                if (keyAndIv == null && Arrays.equals(id, ownId)) {
                    Cipher sm2 = Cipher.getInstance("SM2", PROVIDER);
                    sm2.init(Cipher.DECRYPT_MODE, privateKey.getPrivateKey());
                    keyAndIv = sm2.doFinal(sealedKey);
                }
            }
            if (keyAndIv == null || keyAndIv.length != 2 * KEY_LENGTH) {
                throw new PKIException("the envelope is not sealed to this certificate");
            }
            return contentCipher(CONTENT_CIPHER, Cipher.DECRYPT_MODE, keyAndIv).doFinal(readBlock(in, in.readInt()));
        } catch (GeneralSecurityException | IOException | IllegalArgumentException e) {
            throw new PKIException("cannot open the envelope", e);
        }
    }

    private static Cipher contentCipher(String cipherName, int mode, byte[] keyAndIv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(cipherName, PROVIDER);
        cipher.init(mode, new SecretKeySpec(keyAndIv, 0, KEY_LENGTH, "SM4"), new IvParameterSpec(keyAndIv, KEY_LENGTH, KEY_LENGTH));
        return cipher;
    }

    private static byte[] recipientId(PublicKey publicKey) throws GeneralSecurityException {
        return MessageDigest.getInstance("SM3", PROVIDER).digest(publicKey.getEncoded());
    }

    private static byte[] readBlock(DataInputStream in, int length) throws IOException {
        if (length < 0 || length > in.available()) {
            throw new IOException("truncated envelope");
        }
        byte[] block = new byte[length];
        in.readFully(block);
        return block;
    }
}
