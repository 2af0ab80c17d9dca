/*
 * Keeps the handler's target, cast to ContentHolder when constructed.
 */
package unnamed;

public final class ContentWrapper {
    public final ContentHolder content;

    public ContentWrapper(MultiTypeHandler multiTypeHandler) {
        this.content = (ContentHolder) multiTypeHandler.target;
    }
}
