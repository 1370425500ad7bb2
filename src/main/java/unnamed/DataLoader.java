/*
 * Glide model loader: builds the load for a model it handles.
 */
package unnamed;

public interface DataLoader {
    LoadRequest buildLoadData(Object model, int width, int height, FileVisitor options);

    boolean handles(Object model);
}
