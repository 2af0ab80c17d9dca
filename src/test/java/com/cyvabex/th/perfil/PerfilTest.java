/*
 * Tests the profile tab as reached through perfilTab with stored credentials. One test checks the
 * greeting and that a menu row moves the navigation controller to the edit-profile destination;
 * the other clicks each social icon and checks the host of the view intent it starts.
 */
package com.cyvabex.th.perfil;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile hub (R1) and the screens its menu opens. */
@RunWith(RobolectricTestRunner.class)
public class PerfilTest extends PerfilScreens {

    @Test
    public void hubGreetsTheUserAndItsMenuOpensEditProfile() throws Exception {
        NavigationActivity navigation = perfilTab("ana@example.com", "Secreto1!");
        assertEquals("Ana López", ((TextView) navigation.findViewById(R.id.user_name)).getText().toString());
        tapRow(navigation, R.id.my_account_recyclerview, "Editar perfil");
        // The edit screen is a destination of the shell's navigation controller, so the check
        // reads the controller's current destination instead of a started intent.
        waitFor(() -> navigation.navController.getCurrentDestination().getId() == R.id.editProfileFragment);
    }

    @Test
    public void socialIconsOpenTheirPages() throws Exception {
        NavigationActivity navigation = perfilTab("ana@example.com", "Secreto1!");
        int[] icons = {R.id.icon_twitter, R.id.icon_facebook, R.id.icon_instagram, R.id.icon_pinterest, R.id.icon_youtube};
        String[] hosts = {"twitter.com", "www.facebook.com", "www.instagram.com", "www.pinterest.com.mx", "www.youtube.com"};
        // icons and hosts are parallel arrays, so index i pairs each icon with its expected host;
        // an added icon needs its host at the same position.
        for (int i = 0; i < icons.length; i++) {
            navigation.findViewById(icons[i]).performClick();
            Intent opened;
            do {
                opened = nextStarted(navigation); // past the home screen's pop-up
            } while (!Intent.ACTION_VIEW.equals(opened.getAction()));
            // Only the first ACTION_VIEW intent after each click is checked, so other intents
            // started in between do not break the comparison.
            assertEquals(hosts[i], opened.getData().getHost());
        }
    }
}
