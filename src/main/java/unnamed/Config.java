/*
 * Empty class with no fields or methods; other types can extend it.
 */
package unnamed;

public class Config {
}
