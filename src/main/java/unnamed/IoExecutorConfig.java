/*
 * Configuration contract declaring an Executor-typed option, keyed by its string id, for I/O work.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface IoExecutorConfig extends ConfigProvider {
    public static final ConfigOption ioExecutorOption = new ConfigOption("camerax.core.io.ioExecutor", Executor.class, null);

    public interface Builder<B> {
    }
}
