package unnamed;

public final class SecondaryBuilder extends QB0 {
    public SecondaryBuilder(SB0 instance) {
        super(instance);
    }
}
