/*
 * The signals part of an ad response.
 */
package unnamed;

public class SignalInfo {
}
