package unnamed;

public final class j40 extends SB0 {
    public static final int zza = 1;
    public static final int zzb = 2;
    private static volatile qC0 zzd;
    private static final j40 zzc = new j40();
    private int zze;
    private V30 zzg;
    private int zzf = 1000;

    static {
        SB0.k(j40.class, zzc);
    }

    @Override
    public final Object s(int method, SB0 other) {
        switch (Td.u(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new uC0(zzc, "", new Object[]{"", "", B00.t, ""});
            case 3:
                return new j40();
            case 4:
                return new D00(zzc);
            case 5:
                return zzc;
            case 6:
                qC0 parser = zzd;
                if (parser == null) {
                    synchronized (j40.class) {
                        parser = zzd;
                        if (parser == null) {
                            parser = new RB0();
                            zzd = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
