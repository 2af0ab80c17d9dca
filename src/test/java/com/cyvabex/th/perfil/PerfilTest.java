package com.cyvabex.th.perfil;

import static org.junit.Assert.assertEquals;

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
        waitFor(() -> navigation.navController.getCurrentDestination().getId() == R.id.editProfileFragment);
    }
}
