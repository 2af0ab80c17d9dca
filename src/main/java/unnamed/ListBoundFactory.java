/*
 * Binds a ListAssigner to a fixed list. Each assign call forwards its type and annotation proxy to
 * assignList together with that list, and release does nothing.
 */
package unnamed;

import java.util.ArrayList;

public final class ListBoundFactory implements AnnotationVisitor.AnnotationClassVisitor {
    public final ListAssigner with;
    public final ArrayList what;

    public ListBoundFactory(ListAssigner kClass, ArrayList list) {
        this.with = kClass;
        this.what = list;
    }

    @Override
    public final AnnotationVisitor.Assignment assign(KotlinType kType, AnnotationProxy annotationProxy) {
        return this.with.assignList(kType, annotationProxy, this.what);
    }

    @Override
    public final void release() {
    }
}
