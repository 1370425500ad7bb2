/*
 * Builds a CryptoKey from a KeySerialization, throwing GeneralSecurityException on failure.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyProvider {
    CryptoKey createKey(KeySerialization params) throws GeneralSecurityException;
}
