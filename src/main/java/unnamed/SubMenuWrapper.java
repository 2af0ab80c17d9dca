package unnamed;

import android.view.SubMenu;

/**
 * A {@link SubMenu} that is also a {@link MenuWrapper}.
 */
public interface SubMenuWrapper extends MenuWrapper, SubMenu
{
}
