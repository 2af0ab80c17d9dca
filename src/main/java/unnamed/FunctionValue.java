/*
 * Holds a user-defined script function: its parameter names, its body expressions and the scope it
 * was defined in. The apply method binds arguments in a child of that scope. It then evaluates the
 * body in order until a ReturnValue appears. The copy constructor duplicates both lists but shares
 * the defining scope. As a result, copies see the same outer variables.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FunctionValue extends AbstractFunction {
    public final ArrayList parameterNames;
    public final ArrayList bodyExpressions;
    public final ScriptScope scope;

    /**
     * The list fields are new ArrayLists, so adding to a copy's lists does not change the
     * original's; the scope is the same object.
     */
    public FunctionValue(FunctionValue original) {
        super(original.items);
        parameterNames = new ArrayList(original.parameterNames.size());
        parameterNames.addAll(original.parameterNames);
        bodyExpressions = new ArrayList(original.bodyExpressions.size());
        bodyExpressions.addAll(original.bodyExpressions);
        scope = original.scope;
    }

    public FunctionValue(String name, ArrayList params, List body, ScriptScope scope) {
        super(name);
        parameterNames = new ArrayList();
        this.scope = scope;
        if (!params.isEmpty()) {
            // Each parameter is a ScriptValue stored by its string value; an empty list leaves the
            // function with no parameters.
            for (ScriptValue param : (ArrayList<ScriptValue>) params) {
                parameterNames.add(param.stringValue());
            }
        }
        bodyExpressions = new ArrayList(body);
    }

    @Override
    public final ScriptValue apply(ScriptScope invocationScope, List invocationArgs) {
        // A child of the defining scope, not the caller's, gives the body lexical access to
        // variables visible where the function was made.
        ScriptScope localScope = scope.createChild();
        ContextHolder evaluator = (ContextHolder) localScope.context;
        for (int i = 0; i < parameterNames.size(); i++) {
            ScriptValue value;
            if (i < invocationArgs.size()) {
                String paramName = (String) parameterNames.get(i);
                ScriptValue arg = (ScriptValue) invocationArgs.get(i);
                // Arguments are evaluated in the caller's scope before binding. Arguments beyond
                // the parameter count are never evaluated, and missing ones bind UNDEFINED.
                value = ((ContextHolder) invocationScope.context).evaluate(invocationScope, arg);
                localScope.declare(paramName, value);
            } else {
                value = ScriptValue.UNDEFINED;
                localScope.declare((String) parameterNames.get(i), value);
            }
        }

        Iterator it = bodyExpressions.iterator();
        while (it.hasNext()) {
            ScriptValue expr = (ScriptValue) it.next();
            ScriptValue result = evaluator.evaluate(localScope, expr);
            // A pending result is itself evaluated to resolve it.
            if (result instanceof PendingValue) {
                result = evaluator.evaluate(localScope, result);
            }
            // The first ReturnValue ends the call and unwraps its value; later body expressions
            // are skipped.
            if (result instanceof ReturnValue) {
                return ((ReturnValue) result).value;
            }
        }

        // Reached when no expression produced a ReturnValue, including an empty body.
        ScriptValue undefined = ScriptValue.UNDEFINED;
        return undefined;
    }

    @Override
    public final ScriptValue copy() {
        return new FunctionValue(this);
    }
}
