package unnamed;

public interface ConfigProvider extends SharedBase
{
}
