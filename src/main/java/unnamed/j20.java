package unnamed;

public final class j20 extends SB0 {
    private static volatile qC0 zzb;
    private static final j20 zza = new j20();
    private int zzc;
    private l20 zzd;
    private EB0 zze = EB0.p;
    private EB0 zzf = zze;

    static {
        SB0.k(j20.class, zza);
    }

    public static j20 w(CB0 input, MB0 registry) throws dC0 {
        return (j20) SB0.o(zza, input, registry);
    }

    @Override
    public final Object s(int method, SB0 other) {
        switch (Td.u(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new uC0(zza, "", new Object[]{"", "", "", ""});
            case 3:
                return new j20();
            case 4:
                return new D00(zza);
            case 5:
                return zza;
            case 6:
                qC0 parser = zzb;
                if (parser == null) {
                    synchronized (j20.class) {
                        parser = zzb;
                        if (parser == null) {
                            parser = new RB0();
                            zzb = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final l20 x() {
        l20 value = this.zzd;
        return value == null ? l20.A() : value;
    }

    public final EB0 y() {
        return zzf;
    }

    public final EB0 z() {
        return zze;
    }
}
