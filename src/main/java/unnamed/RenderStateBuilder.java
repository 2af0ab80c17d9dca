/*
 * Mutable builder of four styles, four sizes and four edges, which default to BasicStyle,
 * FixedSize(0.0f) and ShapeEdge(0). build() copies all twelve references into a new ShapeModel
 * without copying the objects themselves, so models built from one builder share their parts.
 */
package unnamed;

public final class RenderStateBuilder implements ModelBuilder {
    /**
     * Typed as Object, so any value can be assigned, but build casts each field and throws
     * ClassCastException if its type is wrong.
     */
    public Object firstStyle, secondStyle, thirdStyle, fourthStyle, firstSize, secondSize, thirdSize, fourthSize, firstEdge, secondEdge, thirdEdge, fourthEdge;

    public RenderStateBuilder() {
        this.firstStyle = new BasicStyle();
        this.secondStyle = new BasicStyle();
        this.thirdStyle = new BasicStyle();
        this.fourthStyle = new BasicStyle();
        this.firstSize = new FixedSize(0.0f);
        this.secondSize = new FixedSize(0.0f);
        this.thirdSize = new FixedSize(0.0f);
        this.fourthSize = new FixedSize(0.0f);
        this.firstEdge = new ShapeEdge(0);
        this.secondEdge = new ShapeEdge(0);
        this.thirdEdge = new ShapeEdge(0);
        this.fourthEdge = new ShapeEdge(0);
    }

    /**
     * Casts of null succeed, so a builder made with the int constructor yields a model whose
     * twelve parts are all null.
     */
    public ShapeModel build() {
        ShapeModel model = new ShapeModel(0);
        model.firstStyle = (ShapeStyle) this.firstStyle;
        model.secondStyle = (ShapeStyle) this.secondStyle;
        model.thirdStyle = (ShapeStyle) this.thirdStyle;
        model.fourthStyle = (ShapeStyle) this.fourthStyle;
        model.firstSize = (ShapeSize) this.firstSize;
        model.secondSize = (ShapeSize) this.secondSize;
        model.thirdSize = (ShapeSize) this.thirdSize;
        model.fourthSize = (ShapeSize) this.fourthSize;
        model.firstEdge = (ShapeEdge) this.firstEdge;
        model.secondEdge = (ShapeEdge) this.secondEdge;
        model.thirdEdge = (ShapeEdge) this.thirdEdge;
        model.fourthEdge = (ShapeEdge) this.fourthEdge;
        return model;
    }

    // Leaves the fields unset.
    public RenderStateBuilder(int i) {}
}
