/*
 * Switch-toggle listener for one row of the settings list. When the fragment's item at that
 * position is titled Dark Mode, matched case-insensitively, toggling the switch sets the theme's
 * night mode.
 */
package unnamed;

import com.suke.widget.SwitchButton;
import com.cyvabex.app.Main.ui.perfil.SettingsFragment;

public final class DarkModeSwitchListener implements SwitchButton.a {
    public final SettingsAdapter owner;
    public final int position;

    public DarkModeSwitchListener(SettingsAdapter settingsAdapter, int i) {
        this.owner = settingsAdapter;
        this.position = i;
    }

    @Override
    public final void a(boolean z) {
        SettingsAdapter settingsAdapter = this.owner;
        int i = this.position;
        SettingsFragment fragment = settingsAdapter.fragment;
        SettingItem settingItem = (SettingItem) fragment.items.get(i);
        if (settingItem.title.equalsIgnoreCase("Dark Mode")) {
            // On maps to 2 and off maps to 1; toggles on any other row are ignored.
            ThemeManager.setNightMode(z ? 2 : 1);
        }
    }
}
