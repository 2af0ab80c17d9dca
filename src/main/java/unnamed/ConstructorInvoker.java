/*
 * Invokes a constructor reflectively, always passing a fixed receiver as the first argument ahead
 * of the caller's arguments. The kind given at construction decides both which parameter types the
 * caller sees and whether a trailing null is appended when calling.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ConstructorInvoker extends ReflectCaller implements Invoker {
   public final int kind;
   public final Object receiver;

   // Kind 1 keeps all parameter types; other kinds drop the first and the last one.
   public ConstructorInvoker(Constructor constructor, Object receiver, int kind) {
      // With two or fewer parameters the exposed type list is empty; for (Outer, String, int,
      // Tail) a kind other than 1 exposes (String, int).
      super(constructor, constructor.getDeclaringClass(), null, kind == 1 ? constructor.getGenericParameterTypes() : (Type[])(constructor.getGenericParameterTypes().length <= 2 ? new Type[0] : ArrayHelpers.copyRange(constructor.getGenericParameterTypes(), 1, constructor.getGenericParameterTypes().length - 1)));
      this.kind = kind;
      this.receiver = receiver;
   }

   @Override
   public final Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException {
      int kind = this.kind;
      Object receiver = this.receiver;
      Member member = this.member;
      // Kind 0 appends a trailing null after the arguments; every other kind passes only the
      // receiver and the arguments.
      switch (kind) {
         case 0: {
            // Arguments are checked against this invoker before any array is built, so a bad call
            // fails before the constructor runs.
            CallerChecks.checkArguments(this, args);
            Constructor constructor = (Constructor) member;
            ArgsBuilder builder = new ArgsBuilder(3);
            builder.add(receiver);
            builder.addAll(args);
            // For args ("a", 5) kind 0 calls the constructor with (receiver, "a", 5, null).
            builder.add(null);
            ArrayList list = (ArrayList) builder.list;
            return constructor.newInstance(list.toArray(new Object[list.size()]));
         }
         default: {
            CallerChecks.checkArguments(this, args);
            Constructor constructor = (Constructor) member;
            ArgsBuilder builder = new ArgsBuilder(2);
            builder.add(receiver);
            builder.addAll(args);
            ArrayList list = (ArrayList) builder.list;
            return constructor.newInstance(list.toArray(new Object[list.size()]));
         }
      }
   }
}
