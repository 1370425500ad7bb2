/*
 * parseCue takes a header already matched by CUE_HEADER_PATTERN and converts both timestamps. It
 * then reads trimmed lines until a blank line or end of input and returns them joined by newlines;
 * an unparsable timestamp yields null instead.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads one WebVTT cue: its timing line and the text lines up to a blank line. */
public final class VttCueParser {
    public static final Pattern CUE_HEADER_PATTERN = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    public static VttCueInfo parseCue(String id, Matcher matcher, ByteReader reader, List styles) {
        long start;
        long end;
        try {
            start = parseTimestampUs(matcher.group(1));
            end = parseTimestampUs(matcher.group(2));
        } catch (NumberFormatException e) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        String line = reader.readLine(StandardCharsets.UTF_8);
        // A null line means the input ended; an empty line ends the cue. Both leave the reader
        // after the last line read.
        while (line != null && !line.isEmpty()) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(line.trim());
            line = reader.readLine(StandardCharsets.UTF_8);
        }
        return new VttCueInfo(id, start, end, text.toString());
    }

    static long parseTimestampUs(String timestamp) {
        long value = 0;
        String[] parts = timestamp.split("\\.", 2);
        for (String part : parts[0].split(":")) {
            // Example: 01:02.500 gives (1*60+2)*1000 = 62000 ms, plus 500 = 62500 ms, times 1000 =
            // 62500000 us; the fraction is added as written, so .5 counts as 5 ms.
            value = value * 60 + Long.parseLong(part);
        }
        value *= 1000;
        if (parts.length == 2) {
            value += Long.parseLong(parts[1]);
        }
        return value * 1000;
    }
}
