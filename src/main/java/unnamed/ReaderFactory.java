/*
 * Declares one factory method that creates a sample DataReader.
 */
package unnamed;

public interface ReaderFactory {
    DataReader createSampleReader();
}
