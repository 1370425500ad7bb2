package unnamed;

/** WorkManager constraint trackers: charging, battery not low, network, storage not low. */
public class IM {
    public Object o, p, q, r;
}
