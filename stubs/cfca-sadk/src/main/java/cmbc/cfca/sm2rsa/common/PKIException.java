/*
 * Stand-in for the CFCA SM2 toolkit (no registry serves it): the toolkit's checked exception.
 */
package cmbc.cfca.sm2rsa.common;

public class PKIException extends Exception {

    private static final long serialVersionUID = 1L;

    public PKIException(String message) {
        super(message);
    }

    public PKIException(String message, Throwable cause) {
        super(message, cause);
    }
}
