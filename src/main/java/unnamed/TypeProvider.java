package unnamed;

public interface TypeProvider {
    int getType();

    long getOffset(int index);
}
