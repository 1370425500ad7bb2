package unnamed;

public abstract class ParcelableBase implements wI {
    @Override
    public final int describeContents() {
        return 0;
    }
}
