package unnamed;

public final class PrimaryBuilder extends QB0 {
    public PrimaryBuilder(SB0 instance) {
        super(instance);
    }
}
