/*
 * One-method factory that produces a gson object for a given TypeToken.
 */
package unnamed;

public interface GsonAdapterFactory {
    com.google.gson.b create(com.google.gson.a context, TypeToken typeToken);
}
