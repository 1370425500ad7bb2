package unnamed;

/** Ads SDK mediation adapter creator. */
public final class AdapterCreator {
}
