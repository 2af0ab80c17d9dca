/*
 * Builder over a lite message that edits a working copy until it is frozen. The copy starts as a
 * mutable instance made from an immutable default. buildPartial makes the copy immutable in place
 * and returns it, so a later merge first swaps in a fresh mutable copy through ensureMutable and
 * leaves the returned message untouched. build also rejects a message that isInitialized reports
 * as incomplete.
 */
package unnamed;

public abstract class MessageBuilder extends BuilderBase {
    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite message;

    public MessageBuilder(GeneratedMessageLite generatedMessageLite) {
        this.defaultInstance = generatedMessageLite;
        // A mutable default instance is rejected before any working copy is made.
        if (generatedMessageLite.isMutable()) {
            Checks.illegalArgument("Default instance must be immutable.");
            throw null;
        }
        this.message = generatedMessageLite.newMutableInstance();
    }

    public static void mergeObjects(Object obj, Object obj2) {
        // The schema is looked up by the first object's runtime class, and the second object is
        // merged into the first.
        SchemaCache.INSTANCE.schemaFor(obj.getClass()).mergeFrom(obj, obj2);
    }

    @Override
    public GeneratedMessageLite buildPartialMessage() {
        return buildPartial();
    }

    public final GeneratedMessageLite build() {
        GeneratedMessageLite buildPartial = buildPartial();
        buildPartial.getClass();
        if (!GeneratedMessageLite.isInitialized(buildPartial, true)) {
            throw new MissingFieldsException();
        }
        return buildPartial;
    }

    public final GeneratedMessageLite buildPartial() {
        // An already frozen copy is returned as is, so repeated calls yield the same instance.
        if (!this.message.isMutable()) {
            return this.message;
        }
        GeneratedMessageLite generatedMessageLite = this.message;
        generatedMessageLite.getClass();
        SchemaCache.INSTANCE.schemaFor(generatedMessageLite.getClass()).makeImmutable(generatedMessageLite);
        generatedMessageLite.markImmutable();
        return this.message;
    }

    public final MessageBuilder cloneBuilder() {
        MessageBuilder builder = this.defaultInstance.newBuilderForType();
        // The clone shares the frozen message, and its first merge copies it through
        // ensureMutable.
        builder.message = buildPartial();
        return builder;
    }

    public final void ensureMutable() {
        if (this.message.isMutable()) {
            return;
        }
        GeneratedMessageLite fresh = this.defaultInstance.newMutableInstance();
        mergeObjects(fresh, this.message);
        this.message = fresh;
    }

    public final void mergeFrom(GeneratedMessageLite generatedMessageLite) {
        // Merging the default instance does nothing, which also avoids copying a frozen message.
        if (this.defaultInstance.equals(generatedMessageLite)) {
            return;
        }
        ensureMutable();
        mergeObjects(this.message, generatedMessageLite);
    }
}
