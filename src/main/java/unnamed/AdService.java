package unnamed;

/** Ads SDK remote service. */
public interface AdService {
}
