/*
 * The ad part of an ad response.
 */
package unnamed;

public class AdInfo {
}
