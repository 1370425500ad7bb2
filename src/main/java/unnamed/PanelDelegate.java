/*
 * The part of appcompat's dialog delegate (AppCompatDelegateImpl, not public API) that
 * DialogFrameLayout calls: key handling and closing the open panel.
 */
package unnamed;

import android.view.KeyEvent;

public interface PanelDelegate {
    boolean handleKeyEvent(KeyEvent event);

    Object getPanelState(int featureId);

    void closePanel(Object panelState, boolean closeOnly);
}
