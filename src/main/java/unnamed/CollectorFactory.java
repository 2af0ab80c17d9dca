/*
 * Creates a Collector for a scope and config, passing false as the third argument.
 */
package unnamed;

public abstract class CollectorFactory {
    public static final Collector createCollector(Scope scope, Config config) {
        return new Collector(scope, config, false);
    }
}
