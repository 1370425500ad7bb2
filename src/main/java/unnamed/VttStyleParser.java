/*
 * Tokenizes CSS held in a ByteReader. nextToken skips whitespace and comments, then returns the
 * longest run of identifier characters, or else one character as its own token, and null once no
 * bytes are left. Every method moves reader.position directly. The buffer and reader fields give a
 * caller reusable scratch state.
 */
package unnamed;

import java.util.regex.Pattern;

/** Tokenizer for WebVTT STYLE blocks (media3 WebvttCssParser shape). */
public final class VttStyleParser {
    public static final Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    public static final Pattern FONT_SIZE_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
    public final StringBuilder buffer = new StringBuilder();
    public final ByteReader reader = new ByteReader();

    public static void skipWhitespaceAndComments(ByteReader reader) {
        boolean skipping = true;
        while (reader.bytesLeft() > 0 && skipping) {
            char c = (char) reader.data[reader.position];
            if (c == ' ' || c == '\t' || c == '\r' || c == '\n' || c == '\f') {
                reader.position++;
            } else if (c == '/' && reader.bytesLeft() >= 2 && reader.data[reader.position + 1] == '*') {
                int end = reader.position + 2;
                while (end + 1 < reader.limit && !(reader.data[end] == '*' && reader.data[end + 1] == '/')) {
                    end++;
                }
                // For an unclosed comment the scan stops at limit minus 1, and Math.min clamps
                // position to limit, so the rest of the input is consumed.
                reader.position = Math.min(end + 2, reader.limit);
            } else {
                skipping = false;
            }
        }
    }

    public static String nextToken(ByteReader reader, StringBuilder buffer) {
        skipWhitespaceAndComments(reader);
        if (reader.bytesLeft() == 0) {
            return null;
        }
        String identifier = readIdentifier(reader, buffer);
        // An empty run means the next byte is not an identifier character, such as a brace or
        // colon, so it is consumed alone.
        if (!"".equals(identifier)) {
            return identifier;
        }
        return "" + (char) reader.readUnsignedByte();
    }

    public static String readIdentifier(ByteReader reader, StringBuilder buffer) {
        buffer.setLength(0);
        int position = reader.position;
        while (position < reader.limit) {
            char c = (char) reader.data[position];
            // Because '#', '-', '.' and '_' count as identifier characters, text such as #id or
            // span.cls comes back as a single token.
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '#' || c == '-' || c == '.' || c == '_') {
                buffer.append(c);
                position++;
            } else {
                break;
            }
        }
        reader.position = position;
        return buffer.toString();
    }
}
