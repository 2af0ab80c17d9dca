/*
 * Groups nine nested interfaces that declare no methods, so implementing one adds a type but no
 * behaviour.
 */
package unnamed;

/**
  MarkerTypes holds empty marker interfaces.
 */
public interface MarkerTypes {
 public static interface MarkerF {}
 public static interface MarkerH {}
 public static interface MarkerD {}
 public static interface MarkerB {}
 public static interface MarkerE {}
 public static interface MarkerG {}
 public static interface MarkerI {}
 public static interface MarkerC {}
 public static interface MarkerA {}
}
