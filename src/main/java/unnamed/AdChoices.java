/*
 * The AdChoices info of a native ad.
 */
package unnamed;

public interface AdChoices {
}
