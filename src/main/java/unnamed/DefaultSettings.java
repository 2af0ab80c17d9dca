package unnamed;

public interface DefaultSettings extends BaseSettings {
}
