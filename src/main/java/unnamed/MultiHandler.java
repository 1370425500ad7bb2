/*
 * Merged helper; kind picks the role. 9: window-insets listener that pads the content root by the
 * system bars. 7 (devices list) and 4 (channels list) are task callbacks of their screens.
 */
package unnamed;

import android.view.View;

import com.braravio.app.ui.ChannelsActivity;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * One class serves both interfaces: onApplyWindowInsets ignores kind, while onResult and onError
 * act only for kinds 4 and 7, where first must be the matching activity.
 */
public final class MultiHandler implements OnApplyWindowInsetsListener, TaskCallback {
    public final int kind;
    public final Object first;

    /**
     * first stays null here, so this form fits only roles that never cast it, such as the insets
     * listener.
     */
    public MultiHandler(int kind) {
        this(null, kind);
    }

    public MultiHandler(Object first, int kind) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.kind) {
            // Every kind takes this branch; the padding equals the system bar sizes, so a 24 px
            // status bar gives a top padding of 24.
            default:
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                // Returning CONSUMED keeps the insets from reaching child views, so they are not
                // padded a second time.
                return WindowInsetsCompat.CONSUMED;
        }
    }

    @Override
    public void onResult(Object result) {
        switch (this.kind) {
            case 4: {
                ChannelsActivity a = (ChannelsActivity) this.first;
                // A reply that arrives after the screen has closed is dropped.
                if (a.isFinishing() || a.isDestroyed()) return;
                org.json.JSONArray list = ((org.json.JSONObject) result).optJSONArray("canais");
                // Both collections are cleared first, so a reload replaces the old channels
                // instead of adding to them.
                a.allChannels.clear();
                a.channelsByGroup.clear();
                // A missing canais array leaves both collections empty instead of throwing.
                for (int i = 0; list != null && i < list.length(); i++) {
                    Channel c = new Channel(list.optJSONObject(i));
                    a.allChannels.add(c);
                    // Channels are grouped by category, and a new list is created for the first
                    // channel of each category.
                    a.channelsByGroup.computeIfAbsent(c.category, k -> new java.util.ArrayList<>()).add(c);
                }
                java.util.ArrayList<String> chips = new java.util.ArrayList<>();
                chips.add("Todos");
                chips.addAll(a.channelsByGroup.keySet());
                a.selectedGroup = 0;
                a.chipsAdapter.setItems(0, chips);
                a.hideStatusView();
                // Rows are rebuilt only after the data, the chips and the status view have been
                // reset.
                a.rebuildRows(true);
                return;
            }
            case 7: {
                com.braravio.app.ui.DevicesActivity a = (com.braravio.app.ui.DevicesActivity) this.first;
                // A finished screen exits through break here rather than return, which has the
                // same effect.
                if (a.isFinishing() || a.isDestroyed()) break;
                a.hideStatusView();
                android.view.ViewGroup list = a.findViewById(com.animora.anm.R.id.devices_list);
                // Old rows are removed, so each reply redraws the whole list.
                list.removeAllViews();
                org.json.JSONArray devices = ((org.json.JSONObject) result).optJSONArray("aparelhos");
                // A single formatter is shared by all rows: day/month/year with 24-hour time, in
                // the device's default locale.
                java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm", java.util.Locale.getDefault());
                for (int i = 0; devices != null && i < devices.length(); i++) {
                    org.json.JSONObject device = devices.optJSONObject(i);
                    // Entries that are not JSON objects are skipped.
                    if (device == null) continue;
                    View row = android.view.LayoutInflater.from(a).inflate(com.animora.anm.R.layout.item_setting, list, false);
                    ((android.widget.ImageView) row.findViewById(com.animora.anm.R.id.setting_icon)).setImageResource("tv".equals(device.optString("tipo")) ? com.animora.anm.R.drawable.ic_tv : com.animora.anm.R.drawable.ic_devices);
                    ((android.widget.TextView) row.findViewById(com.animora.anm.R.id.setting_title)).setText(device.optString("nome", "Aparelho"));
                    // The subtitle below shows Este aparelho when the row's instalacao equals the
                    // stored installation_id; otherwise it shows the last access time, or stays
                    // empty when the date cannot be parsed.
                    java.util.Date last = com.braravio.app.ui.DevicesActivity.parseDate(JsonFields.readString("ultimoAcesso", device));
                    ((android.widget.TextView) row.findViewById(com.animora.anm.R.id.setting_subtitle)).setText(device.optString("instalacao").equals(((android.content.SharedPreferences) com.braravio.app.MovixApp.instance.appState.target).getString("installation_id", null)) ? "Este aparelho" : last == null ? "" : "Último acesso " + format.format(last));
                    // The value and the chevron are hidden and the row is not focusable, since no
                    // action is attached to it.
                    row.findViewById(com.animora.anm.R.id.setting_value).setVisibility(View.GONE);
                    row.findViewById(com.animora.anm.R.id.setting_chevron).setVisibility(View.GONE);
                    row.setFocusable(false);
                    list.addView(row);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onError(AppException error) {
        switch (this.kind) {
            case 4: {
                ChannelsActivity a = (ChannelsActivity) this.first;
                if (a.isFinishing() || a.isDestroyed()) return;
                // The retry action shows loading and starts AppTaskFactory 12 with a fresh kind-4
                // handler, so its reply comes back through this same path.
                a.showError(error, () -> {
                    a.showLoading();
                    BackgroundExecutor.execute(new AppTaskFactory(12), new MultiHandler(a, 4));
                });
                return;
            }
            case 7: {
                com.braravio.app.ui.DevicesActivity a = (com.braravio.app.ui.DevicesActivity) this.first;
                // The retry action calls refreshDevices.
                if (!a.isFinishing()) a.showError(error, a::refreshDevices);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Decodes the first length bytes of data; BitmapFactory returns null for data it cannot
     * decode, and that case becomes a BytesDecodeError.
     */
    public static android.graphics.Bitmap decode(int length, byte[] data) throws BytesDecodeError {
        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeByteArray(data, 0, length);
        if (bitmap == null) {
            throw new BytesDecodeError("Could not decode image data", null);
        }
        return bitmap;
    }
}
