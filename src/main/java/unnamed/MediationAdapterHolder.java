package unnamed;

/** Holds a mediation adapter. */
public final class MediationAdapterHolder {
    public Object adapter;
}
