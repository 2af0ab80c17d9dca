/*
 * Extends DeclarationContainer with read access to the Java Class object that backs it.
 */
package unnamed

public interface ClassProvider : DeclarationContainer {
    public val backingClass: Class<*>
}
