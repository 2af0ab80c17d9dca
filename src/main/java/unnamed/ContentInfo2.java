/*
 * Content description that adds a label and an icon to ContentBase.
 */
package unnamed;

public interface ContentInfo2
extends ContentBase {
    public ContentLabel getLabel();

    public NameSegment getIcon();
}
