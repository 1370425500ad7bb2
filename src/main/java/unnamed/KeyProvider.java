/*
 * Builds a Tink Key from a Serialization, throwing GeneralSecurityException on failure.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.Serialization;

import java.security.GeneralSecurityException;

public interface KeyProvider {
    Key createKey(Serialization serialization) throws GeneralSecurityException;
}
