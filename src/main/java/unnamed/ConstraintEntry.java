/*
 * Data for one Constraint tag: the view id, an override flag, four attribute parts and custom
 * attributes. Each Part stores attributes as raw name and value strings. Only layout is filled by
 * ConstraintSetData.readConstraint.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

/** One Constraint tag: view id, and the layout, property, transform and motion attributes read for it. */
public final class ConstraintEntry {
    /**
     * -1 until an "id" attribute is read.
     */
    public int viewId = -1;
    public boolean override;
    public final Part layout = new Part();
    public final Part propertySet = new Part();
    public final Part transform = new Part();
    public final Part motion = new Part();
    public final HashMap<String, String> customAttributes = new HashMap<>();

    public static final class Part {
        public boolean isGuideline;
        public int helperType;
        public final HashMap<String, String> attributes = new HashMap<>();

        /**
         * Copies every attribute by name; if a name repeats, the later value replaces the earlier
         * one.
         */
        public void readAttributes(Context context, AttributeSet attrs) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                attributes.put(attrs.getAttributeName(i), attrs.getAttributeValue(i));
            }
        }
    }
}
