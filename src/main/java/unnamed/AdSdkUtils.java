/*
 * Helpers of the ads SDK classes: null-safe equality, Bundle equality by contents, and a JSON
 * object read from a JsonReader.
 */
package unnamed;

import android.os.Bundle;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdSdkUtils {
    /**
     * Objects.equals treats two nulls as equal and one null as unequal.
     */
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * Two null Bundles are equal and a single null is not. Otherwise the Bundles must have the
     * same key set, and each value must match by equals, except nested Bundles, which are compared
     * by contents through recursion. So {a:{b:1}} equals another {a:{b:1}} even though the inner
     * Bundle objects differ.
     */
    public static boolean equalBundles(Bundle a, Bundle b) {
        if (a == null || b == null) {
            return a == b;
        }
        // The size check is a cheap early exit before the key sets are compared.
        if (a.size() != b.size() || !a.keySet().equals(b.keySet())) {
            return false;
        }
        for (String key : a.keySet()) {
            Object x = a.get(key);
            Object y = b.get(key);
            if (x instanceof Bundle && y instanceof Bundle ? !equalBundles((Bundle) x, (Bundle) y) : !Objects.equals(x, y)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads exactly one object, and the reader must be positioned at BEGIN_OBJECT. If a name
     * appears twice, put keeps the later value.
     */
    public static JSONObject readObject(JsonReader reader) throws IOException, JSONException {
        JSONObject json = new JSONObject();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            json.put(name, readValue(reader));
        }
        reader.endObject();
        return json;
    }

    private static Object readValue(JsonReader reader) throws IOException, JSONException {
        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_OBJECT:
                return readObject(reader);
            case BEGIN_ARRAY:
                JSONArray array = new JSONArray();
                reader.beginArray();
                while (reader.hasNext()) {
                    array.put(readValue(reader));
                }
                reader.endArray();
                return array;
            case BOOLEAN:
                return reader.nextBoolean();
            case NUMBER:
                String number = reader.nextString();
                // A number is read as text and becomes a Double if it contains '.', 'e' or 'E',
                // otherwise a Long. For example, "3" gives 3L and "2.5e3" gives 2500.0. An integer
                // too large for a long throws NumberFormatException.
                return number.contains(".") || number.contains("e") || number.contains("E") ? (Object) Double.valueOf(number) : (Object) Long.valueOf(number);
            case NULL:
                reader.nextNull();
                // JSONObject.NULL keeps the key present in the result; a plain Java null would
                // not.
                return JSONObject.NULL;
            default:
                // Strings, and any other token, are read as text.
                return reader.nextString();
        }
    }
}
