/*
 * Static helpers for WebVTT text: they parse percentages and timestamps and check the header line.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

public abstract class WebVttParsingUtil {

    static {
        Pattern.compile("^NOTE([ \t].*)?$");
    }

    public static float parsePercentage(String str) {
        if (!str.endsWith("%")) {
            throw new NumberFormatException("Percentages must end with %");
        }
        // "50%" gives 0.5, and a bare "%" throws NumberFormatException from parseFloat.
        return Float.parseFloat(str.substring(0, str.length() - 1)) / 100.0f;
    }

    public static long parseTimestamp(String timestampStr) {
        int i = AndroidVersion.SDK_INT;
        String[] secondsAndMillis = timestampStr.split("\\.", 2);

        long seconds = 0;
        // Limit -1 keeps empty fields, so "1::2" throws rather than skipping one.
        for (String percentage : secondsAndMillis[0].split(":", -1)) {
            seconds = (seconds * 60) + Long.parseLong(percentage);
        }

        long milliseconds = seconds * 1000;
        if (secondsAndMillis.length == 2) {
            // The digits after the dot are added as whole milliseconds: "01:02:03.456" gives 3723
            // s, then 3723456 ms.
            milliseconds += Long.parseLong(secondsAndMillis[1]);
        }

        // Returns microseconds, so the example above becomes 3723456000.
        return milliseconds * 1000;
    }

    public static void validateWebVttHeader(ParsableBuffer webvttData) throws MediaParseException {
        int position = webvttData.position;
        Charset charset = CharsetConstants.TEXT_CHARSET;
        String header = webvttData.readLine(charset);

        if (header == null || !header.startsWith("WEBVTT")) {
            // Rewinds and rereads the line so the message shows what was found; at end of data it
            // reads "Got null". On success the position stays after the header.
            webvttData.setPosition(position);
            String headerContent = webvttData.readLine(charset);
            throw MediaParseException.createForUnexpected(null, "Expected WEBVTT. Got " + headerContent);
        }
    }
}
