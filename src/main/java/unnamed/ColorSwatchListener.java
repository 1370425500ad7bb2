/*
 * A color swatch of the profile dialog: selects its color and refreshes the preview.
 */
package unnamed;

import android.view.View;

import com.braravio.app.ui.ProfilesActivity;

import java.util.ArrayList;

/**
 * Every swatch of one dialog can share the same selected array and refresh task, so a click on any
 * swatch changes the choice the dialog reads.
 */
public final class ColorSwatchListener implements View.OnClickListener {
    public final ProfilesActivity activity;
    public final int[] selected;
    public final int index;
    public final ArrayList<View> swatches;
    public final Runnable refresh;

    public ColorSwatchListener(ProfilesActivity activity, int[] selected, int index, ArrayList<View> swatches, Runnable refresh) {
        this.activity = activity;
        this.selected = selected;
        this.index = index;
        this.swatches = swatches;
        this.refresh = refresh;
    }

    @Override
    public final void onClick(View v) {
        // The choice is stored first, then the swatch highlight is updated and the preview
        // refreshed, so both see the new index.
        this.selected[0] = this.index;
        this.activity.updateColorSelection(this.index, this.swatches);
        this.refresh.run();
    }
}
