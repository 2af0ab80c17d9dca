/*
 * Render node built from a primary view pair, an optional secondary pair and a descriptor. The
 * superclass receives the primary's kind, visibility and owner, the descriptor's name, and whether
 * a secondary view exists.
 */
package unnamed;

public final class ViewRendererNode extends BaseRenderNode {
   public final Pair2 primaryView;
   public final Pair2 secondaryView;
   public final ViewDescriptor descriptor;

   public ViewRendererNode(EventContext parentEventContext, Pair2 primaryView, Pair2 secondaryView, ViewDescriptor descriptor) {
      // Only secondaryView may be null; primaryView and descriptor are dereferenced here and must
      // be non-null.
      super(
         parentEventContext,
         NodeVisibilities.DEFAULT,
         primaryView.getKind(),
         primaryView.getVisibility(),
         secondaryView != null,
         descriptor.getName(),
         primaryView.getOwner(),
         null,
         1,
         false,
         null
      );
      this.primaryView = primaryView;
      this.secondaryView = secondaryView;
      this.descriptor = descriptor;
   }
}
