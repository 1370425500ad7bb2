/*
 * The result of parsing one subtitle chunk (media3 Subtitle).
 */
package unnamed;

public interface ParsedChunk {
}
