package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLite;

public final class j40 extends GeneratedMessageLite {
    public static final int zza = 1;
    public static final int zzb = 2;
    private static volatile Parser zzd;
    private static final j40 zzc = new j40();
    private int zze;
    private MessageLite zzg;
    private int zzf = 1000;

    static {
        GeneratedMessageLite.registerDefaultInstance(j40.class, zzc);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(zzc, "", new Object[]{"", "", FieldVerifier.DEFAULT, ""});
            case 3:
                return new j40();
            case 4:
                return new PrimaryBuilder(zzc);
            case 5:
                return zzc;
            case 6:
                Parser parser = zzd;
                if (parser == null) {
                    synchronized (j40.class) {
                        parser = zzd;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(zzc);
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
