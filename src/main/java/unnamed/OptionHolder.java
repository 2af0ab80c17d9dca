package unnamed;

public interface OptionHolder<O extends OptionsBase> {}
