package unnamed;

import org.json.JSONObject;

/** Native ad view state as JSON. */
public interface StateSupplier {
    JSONObject getConfigJson();

    JSONObject getStateJson();
}
