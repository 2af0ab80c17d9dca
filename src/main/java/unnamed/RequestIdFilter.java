/*
 * Builds a selection and its arguments by kind: kind 0 expects a String array of request ids for
 * an IN clause on request_id, any other kind a single String for url LIKE. A value of the wrong
 * type makes the casts throw.
 */
package unnamed;

import java.io.Serializable;

public final class RequestIdFilter extends SelectionQuery {
    public final int kind;
    public final Serializable value;

    public RequestIdFilter(int kind, Serializable serializable) {
        this.kind = kind;
        this.value = serializable;
    }

    @Override
    public final String[] getSelectionArgs() {
        int i = this.kind;
        Serializable args = this.value;
        switch (i) {
            case 0:
                return (String[]) args;
            default:
                // A one-element array matches the single placeholder in "url LIKE ?".
                return new String[]{(String) args};
        }
    }

    @Override
    public final String getSelection() {
        switch (this.kind) {
            case 0:
                return SqlInClauseBuilder.buildInClause("request_id", (String[]) this.value);
            default:
                return "url LIKE ?";
        }
    }
}
