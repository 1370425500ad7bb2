package unnamed;

/** Network-metered controller. */
public class jB extends Mc {
    public jB(ad tracker) {
        super(tracker);
    }

    @Override
    public boolean b(mU spec) {
        return spec.requiredNetworkType == 4;
    }

    @Override
    public boolean c(Object value) {
        return !((NetworkState) value).connected;
    }
}
