/*
 * I/O exception for media parsing that records whether the content is malformed, along with an int
 * data type, and adds both to its message. Both factories set data type 1: an unexpected runtime
 * failure is marked malformed and kept as the cause, while an unsupported feature is not malformed
 * and has no cause.
 */
package unnamed;

import java.io.IOException;

public class MediaParseException extends IOException {
    public final boolean contentIsMalformed;
    public final int dataType;

    public MediaParseException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }

    public static MediaParseException createForUnexpected(RuntimeException cause, String message) {
        return new MediaParseException(message, cause, true, 1);
    }

    public static MediaParseException createForUnsupportedFeature(String message) {
        return new MediaParseException(message, null, false, 1);
    }

    @Override
    public final String getMessage() {
        return ErrorFactory.format(new StringBuilder().append(super.getMessage()).append("{contentIsMalformed=").append(this.contentIsMalformed)
                .append(", dataType="), this.dataType, "}");
    }
}
