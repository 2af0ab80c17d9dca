/*
 * Acts as the invocation handler behind a dynamic proxy for protocol negotiation. It answers calls
 * by method name and return type, and it records the chosen protocol in selectedProtocol and a
 * refusal in unsupported. The local protocol list passed in at construction is both the answer to
 * "protocols" and the pool a selection must come from.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProtocolNegotiator implements InvocationHandler {
    public final ArrayList protocols;
    public String selectedProtocol;
    public boolean unsupported;

    public ProtocolNegotiator(ArrayList protocols) {
        this.protocols = protocols;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        // A call with no arguments arrives as null, so an empty array lets the args.length checks
        // below work.
        if (args == null) {
            args = new Object[0];
        }

        String methodName = method.getName();
        Class methodReturnType = method.getReturnType();

        Object result;
        // Any boolean "supports" query is always answered true.
        if (p94.a(methodName, "supports") && p94.a(Boolean.TYPE, methodReturnType)) {
            result = true;
        } else if (p94.a(methodName, "unsupported") && p94.a(Void.TYPE, methodReturnType)) {
            // The refusal is only recorded; nothing else reacts to it here.
            this.unsupported = true;
            result = null;
        } else if (p94.a(methodName, "protocols") && args.length == 0) {
            result = this.protocols;
        } else if ((p94.a(methodName, "selectProtocol") || p94.a(methodName, "select")) && String.class.equals(methodReturnType) && args.length == 1 && args[0] instanceof List) {
            // Example: local list [h2, http/1.1] and peer list [spdy, http/1.1] gives http/1.1,
            // because h2 is not offered and spdy is not known locally.
            List protocolNames = (List) args[0];
            int max = protocolNames.size();

            // Pick the first protocol offered by the peer that is also known locally.
            if (max > 0) {
                int i = 0;
                while (true) {
                    String element = (String) protocolNames.get(i);
                    if (this.protocols.contains(element)) {
                        this.selectedProtocol = element;
                        return element;
                    }

                    if (i == max - 1) {
                        break;
                    }

                    ++i;
                }
            }

            // If the peer list is empty or shares nothing with the local list, the first local
            // protocol is chosen. The local list must not be empty here, since get(0) would throw
            // IndexOutOfBoundsException.
            this.selectedProtocol = (String) this.protocols.get(0);
            result = this.selectedProtocol;
        } else if ((p94.a(methodName, "protocolSelected") || p94.a(methodName, "selected")) && args.length == 1) {
            // Records whatever the peer reports as selected, without checking it against the local
            // list.
            this.selectedProtocol = (String) args[0];
            result = null;
        } else {
            // Every other call, such as equals or hashCode on the proxy, is run reflectively on
            // this handler with a copy of the arguments.
            result = method.invoke(this, Arrays.copyOf(args, args.length));
        }
        return result;
    }
}
