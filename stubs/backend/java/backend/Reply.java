package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-in for the store's remote services: an HTTP status with a JSON body (null
 * sends an empty body), an HTML page or a file.
 */
final class Reply {
    final int status;
    final JsonElement body;
    /** An HTML page instead of JSON (the payment pages), or null. */
    String html;
    /** A file's bytes instead of JSON (the media files), with their content type, or null. */
    byte[] file;
    String contentType;
    /** Extra response headers (the product search's "resources" total). */
    final Map<String, String> headers = new LinkedHashMap<>();

    Reply(int status, JsonElement body) {
        this.status = status;
        this.body = body;
    }

    static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    static Reply html(String page) {
        Reply r = new Reply(200, null);
        r.html = page;
        return r;
    }

    static Reply file(byte[] bytes, String contentType) {
        Reply r = new Reply(200, null);
        r.file = bytes;
        r.contentType = contentType;
        return r;
    }

    static Reply empty() {
        return new Reply(200, null);
    }

    /** An error body in the shape the app parses errors with: success, messageToDisplay, messageError. */
    static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("messageToDisplay", message);
        o.addProperty("messageError", message);
        return new Reply(status, o);
    }

    /** Thrown from a handler to answer at once with the reply it carries. */
    static final class Failure extends RuntimeException {
        final Reply reply;

        Failure(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }
}
