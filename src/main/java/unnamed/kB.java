package unnamed;

/** Network-not-roaming controller. */
public class kB extends Mc {
    public kB(ad tracker) {
        super(tracker);
    }

    @Override
    public boolean b(mU spec) {
        return spec.requiredNetworkType == 3;
    }

    @Override
    public boolean c(Object value) {
        return !((NetworkState) value).connected || !((NetworkState) value).notRoaming;
    }
}
