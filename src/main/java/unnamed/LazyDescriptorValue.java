/*
 * Computes, on each invoke, a value chosen by index from the owner's data source. Index 0 yields
 * the data source's default type. Any other index builds a Deprecated annotation descriptor with a
 * fixed message, an empty ReplaceWith and level WARNING, returned as annotations. Nothing is
 * cached here; every call builds new objects.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class LazyDescriptorValue extends LambdaBase implements Thunk {
    /**
     * 0 selects the default type; every other value selects the deprecation annotations.
     */
    public final int index;
    public final ModuleOwner owner;

    public LazyDescriptorValue(ModuleOwner moduleOwner, int i) {
        super(0);
        this.index = i;
        this.owner = moduleOwner;
    }

    @Override // unnamed.Thunk
    public final Object invoke() {
        int i = this.index;
        ModuleOwner moduleOwner = this.owner;
        switch (i) {
            case 0:
                SimpleType simpleType = moduleOwner.components.dataSource.getDefaultType();
                // getClass() throws a NullPointerException if the data source returned no type.
                simpleType.getClass();
                return simpleType;
            default:
                DataSource dataSource = moduleOwner.components.dataSource;
                Name messageName = AnnotationArgNames.MESSAGE;
                dataSource.getClass();
                Pair[] replaceWithArgs = new Pair[2];
                FqName replaceWithName = PrimitiveTypes.replaceWith;
                Name expressionName = AnnotationArgNames.EXPRESSION;
                // ReplaceWith gets an empty expression string and an empty imports array whose
                // element type comes from TypeLambda(4, dataSource).
                StringValue expression = new StringValue("");
                replaceWithArgs[0] = new Pair(expressionName, expression);
                Name importsName = AnnotationArgNames.IMPORTS;
                TypeLambda typeLambda = new TypeLambda(4, dataSource);
                Empty emptyList = Empty.INSTANCE;
                ArrayValue imports = new ArrayValue(emptyList, typeLambda);
                replaceWithArgs[1] = new Pair(importsName, imports);
                // The argument pairs, here expression and imports, become a map keyed by argument
                // name.
                Map replaceWithMap = MapSnapshots.mapOf(replaceWithArgs);
                AnnotationDescriptor replaceWith = new AnnotationDescriptor(dataSource, replaceWithName, replaceWithMap);
                Pair[] deprecatedArgs = new Pair[3];
                FqName deprecatedName = PrimitiveTypes.deprecated;
                Name message = AnnotationArgNames.MESSAGE;
                StringValue value = new StringValue("This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version");
                deprecatedArgs[0] = new Pair(message, value);
                Name replaceWithArgName = AnnotationArgNames.REPLACE_WITH;
                // The ReplaceWith descriptor is nested as the value of the Deprecated annotation's
                // replaceWith argument.
                AnnotationValue replaceWithValue = new AnnotationValue((Object) replaceWith);
                deprecatedArgs[1] = new Pair(replaceWithArgName, replaceWithValue);
                Name levelName = AnnotationArgNames.LEVEL;
                KotlinType levelClass = KotlinType.topLevel(PrimitiveTypes.deprecationLevel);
                Name warning = Name.identifier("WARNING");
                // The level is an enum value: the entry WARNING of the deprecation-level class.
                EnumValue level = new EnumValue(levelClass, warning);
                deprecatedArgs[2] = new Pair(levelName, level);
                Map deprecatedMap = MapSnapshots.mapOf(deprecatedArgs);
                List list = Lists.listOf(new AnnotationDescriptor(dataSource, deprecatedName, deprecatedMap));
                return list.isEmpty() ? EmptyAnnotations.INSTANCE : new AnnotationList(0, list);
        }
    }
}
