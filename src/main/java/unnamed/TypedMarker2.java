package unnamed;

public interface TypedMarker2 extends BaseListener
{
}
