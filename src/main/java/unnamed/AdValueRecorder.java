/*
 * Paid-event listener (kind 0): keeps the shown ad's value as (currency code, value in micros).
 */
package unnamed;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class AdValueRecorder implements OnPaidEventListener {
    public final StringLongPair[] result;
    public final int kind;

    public AdValueRecorder(StringLongPair[] result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        this.result[0] = new StringLongPair(value.getCurrencyCode(), value.getValueMicros());
    }
}
