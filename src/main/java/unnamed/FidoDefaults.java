package unnamed;

public final class FidoDefaults implements FlagGroup {
    public static final FlagValue DEFAULT_FLAG;

    static {
        int i = FlagConstants.defaultCount;
        Object[] objArr = FlagArrays.EMPTY;
        new FlagNamespace("FIDO");
        DEFAULT_FLAG = new FlagValue(Boolean.valueOf(false));
    }
}
