/*
 * Writes one named value into an HTTP request being composed, with kind choosing where it goes: 0
 * as a path parameter, 1 as a query parameter, and any other value as a form field. The encoded
 * flag is passed through unchanged to the composer.
 */
package unnamed;

import java.util.Objects;

public final class StringFieldWriter extends RequestParameterWriter {
    public final boolean encoded;
    public final String name;
    public final int kind;

    /**
     * Every kind runs the same steps. name must be non-null, or a NullPointerException with "name
     * == null" is thrown. kind is stored first and is not checked against a range.
     */
    public StringFieldWriter(int i, String str, boolean z) {
        super();
        this.kind = i;
        switch (i) {
            case 1:
                Objects.requireNonNull(str, "name == null");
                this.name = str;
                this.encoded = z;
                return;
            case 2:
                Objects.requireNonNull(str, "name == null");
                this.name = str;
                this.encoded = z;
                return;
            default:
                Objects.requireNonNull(str, "name == null");
                this.name = str;
                this.encoded = z;
                return;
        }
    }

    @Override
    public final void apply(HttpRequestComposer builder, Object obj) {
        // A null value, or one whose toString gives null, adds nothing, so the parameter is simply
        // left out. For example, kind 1 with name page and value 2 calls addQueryParam("page",
        // "2", encoded).
        switch (this.kind) {
            case 0:
                if (obj != null) {
                    String obj2 = obj.toString();
                    if (obj2 != null) {
                        builder.addPathParam(this.name, obj2, this.encoded);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (obj != null) {
                    String obj3 = obj.toString();
                    if (obj3 != null) {
                        builder.addQueryParam(this.name, obj3, this.encoded);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (obj != null) {
                    String obj4 = obj.toString();
                    if (obj4 != null) {
                        builder.addFormField(this.name, obj4, this.encoded);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
