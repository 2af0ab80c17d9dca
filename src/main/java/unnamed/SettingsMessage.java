/*
 * Message class whose dispatch method answers numbered requests. Request 1 returns byte 1, 3
 * returns a ProtoRawInfo on the default instance, 4 a new instance, 5 a factory request and 6 the
 * shared default instance; 2 and any other number return null. The static block creates that
 * default instance and registers it under this class.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessageBase implements SessionHandle {
   private static final SettingsMessage DEFAULT_INSTANCE;
   private int bitField0_;
   private int mode_ = 4369;
   private String label = "";

   @Override
   public final Object dispatch(int methodToInvoke, GeneratedMessageBase arg) {
      switch(methodToInvoke - 1) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", ProtoStringConstants.FIELD_VALIDATOR, ""};
         return new ProtoRawInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new SettingsMessage();
      case 4:
         return new ProtoFactoryRequest(3,DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }

   static {
      SettingsMessage defaultInstance = new SettingsMessage();
      DEFAULT_INSTANCE = defaultInstance;
      // Registration runs once, at class initialization, so DEFAULT_INSTANCE is set before
      // dispatch can return it.
      GeneratedMessageBase.registerDefault(SettingsMessage.class, defaultInstance);
   }
}
