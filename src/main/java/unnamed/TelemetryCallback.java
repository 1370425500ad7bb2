package unnamed;

import android.os.Binder;

/** Binder the telemetry service answers on. */
public class TelemetryCallback extends Binder {
}
