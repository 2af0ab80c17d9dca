/*
 * Takes annotation callbacks and sets the owner's flag when the type equals FLAG_ANNOTATION. It
 * returns null every time, so no argument visitor is supplied.
 */
package unnamed;

public final class FlagSettingListener implements BinaryClass.AnnotationClassVisitor {
    public final FlagHolder owner;

    public FlagSettingListener(FlagHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final BinaryClass.ArgumentVisitor handle(KotlinType type, AnnotationProxy annotation) {
        if (type.equals(ProtoDefinition.FLAG_ANNOTATION)) {
            owner.flag = true;
        }
        return null;
    }
}
