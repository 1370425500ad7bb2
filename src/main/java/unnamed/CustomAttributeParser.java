/*
 * Copies one tag's attributes into a name-to-value map entry, keyed by the attribute whose name
 * ends in attributeName or methodName.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

/** Reads a CustomAttribute or CustomMethod tag into the entry's map (name to value). */
public final class CustomAttributeParser {
    public static void parse(Context context, XmlPullParser parser, HashMap<String, String> attributes) {
        String name = null;
        String value = null;
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (parser.getAttributeName(i).endsWith("attributeName") || parser.getAttributeName(i).endsWith("methodName")) {
                name = parser.getAttributeValue(i);
            } else {
                // Every other attribute overwrites value, so the last one scanned wins; with none,
                // the key maps to null.
                value = parser.getAttributeValue(i);
            }
        }
        if (name != null) {
            attributes.put(name, value);
        }
    }
}
