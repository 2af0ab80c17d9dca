/*
 * Builds a parameterised IN clause such as "col IN (?, ?, ?)" for three values. It emits one
 * placeholder per value, and still one for an empty array.
 */
package unnamed;

public abstract class SqlInClauseBuilder {
    public static String buildInClause(String col, String[] values) {
        StringBuilder sb = new StringBuilder(col.concat(" IN (?"));
        for (int i = 1; i < values.length; i++) {
            sb.append(", ?");
        }
        sb.append(")");
        return sb.toString();
    }
}
