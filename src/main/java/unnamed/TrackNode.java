/*
 * Combines VariableModel and ParameterModel, adding an index, boolean queries, a source, parent
 * node, child creation and copying.
 */
package unnamed;

public interface TrackNode extends VariableModel, ParameterModel {

    boolean is();

    boolean isHidden();

    boolean isTerminal();

    int getIndex();

    Selector getSource();

    TypeBase getParentNode();

    TrackNode createChild(DeclarationOwner source, xq5 name, int index);

    TrackNode copyNode();

}
