/*
 * Each show call builds a new scrollable AlertDialog with one inflated row per OptionItem, in list
 * order. A tapped row dismisses the dialog and reports its position to the OptionListener. The
 * title field must be set before show, because show reads it.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.animora.anm.R;

import java.util.List;

/** A titled list of options (icon, label, subtitle, check on the selected one); a tap dismisses and reports the index. */
public final class OptionDialog {
    public final Activity activity;
    public String title;

    public OptionDialog(Activity activity) {
        this.activity = activity;
    }

    public final void show(List<OptionItem> items, OptionListener listener) {
        // A finishing or destroyed activity can't host a dialog, so the call does nothing and the
        // listener is never called.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        // The dialog is created before the rows so that their click lambdas can capture it and
        // dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setView(scroll).create();
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (int i = 0; i < items.size(); i++) {
            OptionItem item = items.get(i);
            View row = inflater.inflate(R.layout.item_option, list, false);
            ImageView icon = row.findViewById(R.id.option_icon);
            // An icon resource of 0 hides the icon view instead of setting an image.
            if (item.iconRes != 0) icon.setImageResource(item.iconRes);
            else icon.setVisibility(View.GONE);
            ((TextView) row.findViewById(R.id.option_label)).setText(item.label);
            TextView subtitle = row.findViewById(R.id.option_subtitle);
            subtitle.setText(item.subtitle);
            // A null subtitle hides its text line.
            subtitle.setVisibility(item.subtitle == null ? View.GONE : View.VISIBLE);
            row.findViewById(R.id.option_check).setVisibility(item.selected ? View.VISIBLE : View.GONE);
            row.setSelected(item.selected);
            // Copied into a final local so that each lambda reports its own row, for example the
            // third row reports 2.
            final int index = i;
            row.setOnClickListener(v -> {
                // Dismissed first, so the listener runs while the dialog is already closing.
                dialog.dismiss();
                listener.onOptionPicked(index);
            });
            list.addView(row);
        }
        dialog.show();
    }
}
