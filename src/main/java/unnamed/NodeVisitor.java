/*
 * Declares one visit callback for each node kind. Each callback takes the node plus an untyped
 * data argument and returns an Object, and no method signature uses the type parameters R and D.
 */
package unnamed;

public interface NodeVisitor<R, D>
{
    Object visitScope(ScopeNode node, Object data);
    
    Object visitValue(ValueNode node, Object data);
    
    Object visitType(TypeNode node, Object data);
    
    Object visitClass(ClassNode node, Object data);
    
    Object visitFunction(FunctionNode node, Object data);
    
    Object visitProperty(PropertyNode node, Object data);
    
    Object visitParameter(ParameterNode node, Object data);
    
    Object visitAccessor(AccessorNode node, Object data);
    
    Object visitConstructor(ConstructorNode node, Object data);
    
    Object visitPackage(PackageNode node, Object data);
    
    Object visitAlias(AliasNode node, Object data);
    
    Object visitDeserialized(DeserializedNode node, Object data);
    
    Object visitModule(ModuleNode node, Object data);
}
