/*
 * Immutable holder that copies six components out of a ComponentBuilder.
 */
package unnamed;

public final class ComponentSet {
   public final CartState cartState;
   public final SessionState session;
   public final DealsState deals;
   public final ContentWrapper homeData;
   public final AccountInfo accountInfo;
   public final CheckoutState checkout;

   /**
    * Each value is cast to its field's declared type, so a builder value of another type throws
    * ClassCastException here, while null values pass through unchanged.
    */
   public ComponentSet(ComponentBuilder builder) {
      super();
      this.cartState = (CartState) builder.cartState;
      this.session = (SessionState) builder.session;
      this.deals = (DealsState) builder.deals;
      this.homeData = (ContentWrapper) builder.homeData;
      this.accountInfo = (AccountInfo) builder.accountInfo;
      this.checkout = (CheckoutState) builder.checkout;
   }
}
