package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Pairs a {@link ColorStateList} with the {@link Configuration} and the hash of the theme it
 * belongs to (0 when there is no theme).
 */
public final class ResourceKey {
  public final ColorStateList colorStateList;
  public final Configuration configuration;
  /**
   * A theme whose hashCode is 0 cannot be told apart from having no theme.
   */
  public final int themeHash;

  public ResourceKey(
      ColorStateList colorStateList, Configuration configuration, Resources.Theme theme) {
    this.colorStateList = colorStateList;
    this.configuration = configuration;
    // The theme itself is not kept, only its hash.
    this.themeHash = theme == null ? 0 : theme.hashCode();
  }
}
