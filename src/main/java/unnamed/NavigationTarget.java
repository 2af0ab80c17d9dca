/*
 * Adds no members to ProtoFieldList; it gives such lists a type of their own.
 */
package unnamed;

public interface NavigationTarget extends ProtoFieldList {
}
