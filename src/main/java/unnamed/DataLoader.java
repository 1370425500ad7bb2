/*
 * Glide model loader: builds the load for a model it handles.
 */
package unnamed;

import com.bumptech.glide.load.Options;

public interface DataLoader {
    LoadRequest buildLoadData(Object model, int width, int height, Options options);

    boolean handles(Object model);
}
