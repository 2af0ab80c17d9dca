/*
 * Builds method signature strings in JVM descriptor style, with "<init>" naming constructors and
 * "V" marking a void return, and uses them to form a key for class member functions. The a method
 * writes the optional name, a parenthesized list made of the receiver type and then each parameter
 * type, and an optional return type. Each of these types is mapped through fwa.b with the same
 * vr8.k and we3.s arguments.
 */
package unnamed;

import java.util.List;

public abstract class ifb {

    public static String a(ne3 member, int flags) {
        // Bit 1 adds the return type and bit 2 adds the name. So flags 3 gives "name(…)R", flags 2
        // gives "name(…)", and flags 0 gives only the parenthesized part.
        boolean withReturnType = (flags & 1) != 0;
        boolean withName = (flags & 2) != 0;
        StringBuilder builder = new StringBuilder();
        if (withName) {
            String name;
            if (member instanceof vc1) {
                name = "<init>";
            } else {
                name = member.getName().i();
            }
            builder.append(name);
        }

        builder.append("(");
        r09 receiver = member.K0();
        we3 mode = we3.s;
        // A receiver type, when present, is written first inside the parentheses, ahead of the
        // declared parameters.
        if (receiver != null) {
            kr4 type = receiver.getType();
            builder.append((nj4) fwa.b(type, vr8.k, mode));
        }
        for (a19 parameter : (List<a19>) member.i()) {
            kr4 type = parameter.getType();
            builder.append((nj4) fwa.b(type, vr8.k, mode));
        }
        builder.append(")");

        if (withReturnType) {
            if (!(member instanceof vc1)) {
                kr4 returnType = member.getReturnType();
                // A return type matched by yq4.D against y18.d is written as "V" unless zs8.e
                // holds or the member is a bn6. Those exceptions, and every unmatched type, are
                // written through fwa.b instead. A vc1 always gets "V".
                if (yq4.D(returnType, y18.d)) {
                    kr4 unitReturnType = member.getReturnType();
                    if (!zs8.e(unitReturnType) && !(member instanceof bn6)) {
                        builder.append("V");
                    } else {
                        builder.append((nj4) fwa.b(member.getReturnType(), vr8.k, mode));
                    }
                } else {
                    builder.append((nj4) fwa.b(member.getReturnType(), vr8.k, mode));
                }
            } else {
                builder.append("V");
            }
        }
        return builder.toString();
    }

    public static final String b(ni0 descriptor) {
        // Returns null unless every check passes: a52.o is false, the container is a jx0 whose
        // name has X false, and descriptor.b() is an eu7. Then ffb.a combines the class with that
        // function's full signature, using flags 3 for both name and return type.
        if (!a52.o(descriptor)) {
            pq1 container = descriptor.f_2();
            jx0 classDescriptor = container instanceof jx0 ? (jx0) container : null;
            if (classDescriptor != null && !classDescriptor.getName().X) {
                ni0 original = descriptor.b();
                eu7 function = original instanceof eu7 ? (eu7) original : null;
                if (function != null) {
                    return ffb.a(classDescriptor, a(function, 3));
                }
            }
        }

        return null;
    }
}
