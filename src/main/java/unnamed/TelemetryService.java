package unnamed;

import android.os.IBinder;

/** Proxy of the remote telemetry service. */
public final class TelemetryService extends BinderProxyBase {
    public TelemetryService(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }
}
