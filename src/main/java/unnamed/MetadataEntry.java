/*
 * A metadata entry that can be parcelled (media3 Metadata.Entry).
 */
package unnamed;

import android.os.Parcelable;

public interface MetadataEntry extends Parcelable {
}
