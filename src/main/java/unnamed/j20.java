package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class j20 extends GeneratedMessageLite {
    private static volatile Parser zzb;
    private static final j20 zza = new j20();
    private int zzc;
    private l20 zzd;
    private ByteString zze = ByteString.EMPTY;
    private ByteString zzf = zze;

    static {
        GeneratedMessageLite.registerDefaultInstance(j20.class, zza);
    }

    public static j20 w(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (j20) GeneratedMessageLite.parseFrom(zza, input, registry);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(zza, "", new Object[]{"", "", "", ""});
            case 3:
                return new j20();
            case 4:
                return new PrimaryBuilder(zza);
            case 5:
                return zza;
            case 6:
                Parser parser = zzb;
                if (parser == null) {
                    synchronized (j20.class) {
                        parser = zzb;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(zza);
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

    public final ByteString y() {
        return zzf;
    }

    public final ByteString z() {
        return zze;
    }
}
