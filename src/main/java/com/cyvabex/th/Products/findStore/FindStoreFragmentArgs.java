/*
 * Carries one required navigation argument, a non-null Product stored under the key "product",
 * converting it between a Bundle and a typed object. fromBundle reads and checks the Bundle,
 * throwing if the key is absent or holds null. toBundle writes the product back as Parcelable or
 * Serializable, depending on which interface Product implements. Builder starts from an existing
 * args object or from a product, lets the product be replaced, and build copies its map into a new
 * instance. equals, hashCode and toString look only at the product.
 */
package com.cyvabex.th.Products.findStore;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.cyvabex.th.Services.API.Models.Products.Product;

import java.io.Serializable;
import java.util.HashMap;

public class FindStoreFragmentArgs implements NavArgs {
  /**
   * Holds at most one entry, keyed "product"; because the map is raw-typed, every read casts the
   * value back to Product.
   */
  private final HashMap arguments = new HashMap();

  private FindStoreFragmentArgs() {
  }

  private FindStoreFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static FindStoreFragmentArgs fromBundle(Bundle bundle) {
    FindStoreFragmentArgs __result = new FindStoreFragmentArgs();
    // Setting the class loader before any read lets the Bundle unparcel the app's own Product
    // class.
    bundle.setClassLoader(FindStoreFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("product")) {
      // This check depends only on Product's type, so it gives the same answer on every call; the
      // else branch runs only if Product implements neither interface.
      if (Parcelable.class.isAssignableFrom(Product.class) || Serializable.class.isAssignableFrom(Product.class)) {
        Product product = (Product) bundle.get("product");
        if (product == null) {
          throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("product", product);
      } else {
        throw new UnsupportedOperationException(Product.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Product getProduct() {
    return (Product) arguments.get("product");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("product")) {
      Product product = (Product) arguments.get("product");
      // A null product goes through putParcelable, since Class.cast returns null for a null
      // argument.
      if (Parcelable.class.isAssignableFrom(Product.class) || product == null) {
        __result.putParcelable("product", Parcelable.class.cast(product));
      } else if (Serializable.class.isAssignableFrom(Product.class)) {
        __result.putSerializable("product", Serializable.class.cast(product));
      } else {
        throw new UnsupportedOperationException(Product.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FindStoreFragmentArgs that = (FindStoreFragmentArgs) object;
    // Key presence is compared first; the product comparison below then treats two null products
    // as equal.
    if (arguments.containsKey("product") != that.arguments.containsKey("product")) {
      return false;
    }
    if (getProduct() != null ? !getProduct().equals(that.getProduct()) : that.getProduct() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a null product gives 31 * 1 + 0 = 31, so every args object without a product shares
    // that hash.
    result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FindStoreFragmentArgs{"
        + "product=" + getProduct()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(FindStoreFragmentArgs original) {
      // Copies the original's entries, so later setProduct calls on this builder leave the
      // original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(Product product) {
      if (product == null) {
        throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("product", product);
    }

    public FindStoreFragmentArgs build() {
      // The private constructor copies this map again, so reusing the builder after build does not
      // alter objects it already built.
      return new FindStoreFragmentArgs(arguments);
    }

    public Builder setProduct(Product product) {
      if (product == null) {
        throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("product", product);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Product getProduct() {
      return (Product) arguments.get("product");
    }
  }
}
