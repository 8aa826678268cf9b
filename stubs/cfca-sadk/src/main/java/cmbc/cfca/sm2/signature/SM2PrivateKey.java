/*
 * Stand-in for the CFCA SM2 toolkit (no registry serves it): an SM2 private key.
 */
package cmbc.cfca.sm2.signature;

import java.security.PrivateKey;

public final class SM2PrivateKey {

    private final PrivateKey privateKey;

    public SM2PrivateKey(PrivateKey privateKey) {
        this.privateKey = privateKey;
    }

    public PrivateKey getPrivateKey() {
        return privateKey;
    }
}
