/*
 * Wraps one mediation adapter, held untyped as a mutable Object.
 */
package unnamed;

public class MediationAdapterWrapper {
    public Object adapter;
}
