/*
 * Stand-in for the CFCA SM2 toolkit (no registry serves it): a session on the software library
 * ("JSOFT_LIB"), opened by JCrypto. The software library keeps no state, so it carries none.
 */
package cmbc.cfca.util.cipher.lib;

public final class Session {

    Session() {
    }
}
