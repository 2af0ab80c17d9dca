/*
 * Final subclass of androidx.fragment.app.z that declares no members.
 */
package unnamed;

public final class FragmentBase extends androidx.fragment.app.z {
}
