/*
 * An ItemHolder that only passes its item view to the base.
 */
package unnamed;

import android.view.View;

public final class SimpleHolder extends ItemHolder {
    public SimpleHolder(View itemView) {
        super(itemView);
    }
}
