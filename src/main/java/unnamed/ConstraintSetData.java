/*
 * Holds the constraints of one constraint set, keyed by view id. readConstraint builds a single
 * entry from one tag's attributes and does not add it to the map.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

/** Constraints of one constraint set read from XML, by view id. */
public final class ConstraintSetData {
    public final HashMap<Integer, ConstraintEntry> constraints = new HashMap<>();

    public static ConstraintEntry readConstraint(Context context, AttributeSet attrs, boolean override) {
        ConstraintEntry entry = new ConstraintEntry();
        entry.override = override;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            // Only an attribute named exactly "id" sets viewId, and a later match replaces an
            // earlier one; if none matches, it stays -1.
            if ("id".equals(attrs.getAttributeName(i))) {
                entry.viewId = attrs.getAttributeResourceValue(i, -1);
            }
        }
        // All of the tag's attributes, including "id", go into the layout part.
        entry.layout.readAttributes(context, attrs);
        return entry;
    }
}
