/*
 * Builds the profile menu: a user header, an account section for signed-in users, support and
 * legal lists, and login, logout and settings controls. onCreateView fills the item lists with
 * loadMenus, wires three RecyclerViews to MultiTypeAdapter instances over those lists and sets
 * visibility through updateButtons. onResume repeats the name, menu and button refresh, so a
 * sign-in or sign-out made elsewhere shows when the screen returns. Menu entries are IndexHolder
 * pairs of a numeric id and a title, and navigateTo turns the id into a navController call on the
 * host NavigationActivity. loadMenus also consumes a pending deep link path held by
 * SessionManager2: it opens the matching screen and then clears the path.
 */
package com.cyvabex.app.Main.ui.perfil;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Landing.LandingActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.gs.R;

import java.util.ArrayList;

import unnamed.AnalyticsEvents;
import unnamed.AppStoreStatus;
import unnamed.CarouselItemDecoration;
import unnamed.ErrorHandler;
import unnamed.IndexHolder;
import unnamed.MenuClickListener;
import unnamed.MenuListener;
import unnamed.MultiTypeAdapter;
import unnamed.ProfileViewModel;
import unnamed.SdkBootstrap;
import unnamed.ServiceLocator;
import unnamed.SessionManager2;

//--- THIS IS THE MENU

public class PerfilFragment extends Fragment implements MenuListener, View.OnClickListener  {

    /**
     * Taken from a ViewModelProvider scoped to the activity, so the host activity and its other
     * fragments get the same ProfileViewModel instance.
     */
    public ProfileViewModel viewModel;
    public RecyclerView myAccountList, supportList, legalList;
    public NavigationActivity navigationActivity;
    /**
     * All three lists are rebuilt as new objects on every loadMenus call; adapters created earlier
     * are not handed the new lists.
     */
    public ArrayList supportItems;
    public ArrayList accountItems;
    public ArrayList legalItems;
    /**
     * Session object from SessionManager2.getInstance; loadMenus clears its deepLinkPath at the
     * end of every call.
     */
    public SessionManager2 appConfig;
    public Button logoutButton, settingsButton, loginButton;
    public TextView userName;
    public ConstraintLayout myAccountSubtitle;
    public AnalyticsEvents eventTracker;
    /**
     * Screen name sent with the screen-view event, together with the logged or not logged state.
     */
    public final String menuName ="user_menu";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before loadMenus runs, because a pending deep link can navigate through
        // navController while the view is still being built.
        navigationActivity = (NavigationActivity) getActivity();


        appConfig = SessionManager2.getInstance();

        ViewModelProvider viewModelProvider = new ViewModelProvider(getActivity());
        viewModel = viewModelProvider.get(ProfileViewModel.class);

        View view = inflater.inflate(R.layout.fragment_perfil, container, false);

        final TextView textView = view.findViewById(R.id.text_notifications);
        Context context = requireContext();
        eventTracker = new AnalyticsEvents(context);
        // Observing with the view lifecycle owner ties the observer to this view, so it is dropped
        // when the view is destroyed and added again on the next onCreateView.
        viewModel.userState.observe(getViewLifecycleOwner(), textView::setText);
        userName = view.findViewById(R.id.user_name);

        ConstraintLayout supportSubtitle = view.findViewById(R.id.support_subtitle);
        ConstraintLayout legalSubtitle = view.findViewById(R.id.legal_subtitle);

        myAccountSubtitle = view.findViewById(R.id.my_account_subtitle);

        ConstraintLayout settingsSubtitle = view.findViewById(R.id.settings_layout);

        // Reset to false each time this menu view is built.
        AppStoreStatus.myParcels = Boolean.FALSE;

        // Needs userName, which is found just above; it runs before the buttons are wired.
        updateUserName();

        //-- LOAD MENUS --
        loadMenus();

        //--- ADD LAYOUT LISTENERS ---
        logoutButton = view.findViewById(R.id.button_2);
        // onClick branches on the ids button_2, button_settings and button_Login, which belong to
        // the logout button, the settings icon and the login button wired below.
        settingsButton = view.findViewById(R.id.button_1);
        loginButton = view.findViewById(R.id.button_Login);

        logoutButton.setOnClickListener(new MenuClickListener(this,0));
        loginButton.setOnClickListener(new MenuClickListener(this,0));

        ImageView btn_settings = view.findViewById(R.id.button_settings);
        btn_settings.setOnClickListener(new MenuClickListener(this,0));

        ImageView twitter = view.findViewById(R.id.icon_twitter);
        ImageView facebook = view.findViewById(R.id.icon_facebook);
        ImageView instagram = view.findViewById(R.id.icon_instagram);
        ImageView pinterest = view.findViewById(R.id.icon_pinterest);
        ImageView youtube = view.findViewById(R.id.icon_youtube);

        //---- MY ACCOUNT ---
        myAccountList = view.findViewById(R.id.my_account_recyclerview);
        LinearLayoutManager myAccountLayoutManager = new LinearLayoutManager(this.getContext());
        myAccountLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Each of the three lists gets its own CarouselItemDecoration and its own
        // LinearLayoutManager.
        myAccountList.addItemDecoration( new CarouselItemDecoration(getActivity()));
        myAccountList.setLayoutManager(myAccountLayoutManager);

        // Must follow loadMenus and the lookups of the buttons, userName, the account subtitle and
        // myAccountList, because it sets the account adapter from accountItems and toggles those
        // views.
        updateButtons();

        //---- SUPPORT ---
        supportList = view.findViewById(R.id.support_recyclerview);
        LinearLayoutManager supportLayoutManager = new LinearLayoutManager(this.getContext());
        myAccountLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        supportList.addItemDecoration( new CarouselItemDecoration(getActivity()));
        supportList.setLayoutManager(supportLayoutManager);
        // Support and legal lists get their adapters here; the account list gets its adapter only
        // from updateButtons, and only when a user is signed in.
        supportList.setAdapter(new MultiTypeAdapter(supportItems, this, 9));

        //--- LEGAL ---
        // Entries that are not shown in the legal menu
        for (int i=0; i<legalItems.size(); i++)
        {
            // The comparison ignores case, so "Aviso legal" (id 16) and "Nosotros" (id 17) match,
            // and the legal list shrinks from five entries to three: terms, privacy notice and
            // refund policy.
            if (((String)((IndexHolder)legalItems.get(i)).title).equalsIgnoreCase("Aviso Legal") || ((String)((IndexHolder)legalItems.get(i)).title).equalsIgnoreCase("NOSOTROS"))
            {
                legalItems.remove(i);
                // Stepping back keeps the loop on the entry that slid into the removed slot;
                // without it, an entry right after a removed one, such as 17 after 16, would be
                // skipped.
                --i;
            }
        }
        // The screen view is tagged by whether the session holds a user object.
        if(SessionManager2.getOrCreate(getContext()).userObject != null)
        {
            eventTracker.trackScreenView(menuName, "logged");
        }
        else
        {
            eventTracker.trackScreenView(menuName, "not logged");
        }

        legalList = view.findViewById(R.id.legal_recyclerview);
        LinearLayoutManager legalLayoutManager = new LinearLayoutManager(this.getContext());
        myAccountLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        legalList.addItemDecoration( new CarouselItemDecoration(getActivity()));
        legalList.setLayoutManager(legalLayoutManager);
        legalList.setAdapter(new MultiTypeAdapter(legalItems, this, 9));
        settingsButton.setOnClickListener(new MenuClickListener(this,1));

        return view;
    }

    /**
     * Rebuilds the three item lists, whose ids are the keys navigateTo switches on, then acts on
     * any pending deep link. It is called from onCreateView before most views are found, so it
     * relies only on navigationActivity and appConfig.
     */
    public void loadMenus() {
        accountItems = new ArrayList();

        //---- my account ---
        accountItems.add(new IndexHolder(1, "Editar perfil"));
        accountItems.add(new IndexHolder(2, "Actualizar contraseña"));
        accountItems.add(new IndexHolder(3, "Favoritos"));
        accountItems.add(new IndexHolder(4, "Pedidos"));
        accountItems.add(new IndexHolder(6, "Direcciones"));
        accountItems.add(new IndexHolder(10, "Tiendas"));
        accountItems.add(new IndexHolder(23, "Dar de baja mi cuenta"));

        //---- SUPPORT ---
        supportItems = new ArrayList();
        // "Contáctanos" is added only when a session user exists, so a guest sees two support rows
        // and a signed-in user three.
        if(SessionManager2.getInstance().userObject != null)
        {
            supportItems.add(new IndexHolder(11, "Contáctanos"));
        }
        supportItems.add(new IndexHolder(12, "Preguntas frecuentes"));
        supportItems.add(new IndexHolder(13, "Guía de tallas"));


        //--- LEGAL ---
        legalItems = new ArrayList<>();
        legalItems.add(new IndexHolder(14, "Términos y condiciones"));
        legalItems.add(new IndexHolder(15, "Aviso de Privacidad"));
        legalItems.add(new IndexHolder(16, "Aviso legal"));
        legalItems.add(new IndexHolder(17, "Nosotros"));
        legalItems.add(new IndexHolder(21, "Política de Reembolso"));


        // Opens the screen for a pending deep link path
        if(SessionManager2.getInstance().deepLinkPath != null)
        {

            // Paths are matched exactly, including case and any "#/" part. Matched paths go
            // through navigateTo, call navController directly with an "id" argument, or start an
            // activity. Paths that match no case are simply dropped by the clear at the end of the
            // method.
            switch (SessionManager2.getInstance().deepLinkPath)
            {
                case "/preguntas-frecuentes":
                {
                    navigateTo(new IndexHolder(12, "PREGUNTAS FRECUENTES"));
                    break;
                }
                // Both store-locator paths open the stores screen through navigateTo with id 10.
                case "/localiza-tu-tienda":
                case "/ubicacion-de-tiendas":
                {
                    navigateTo(new IndexHolder(10, "TIENDAS"));
                    break;
                }
                case "/es_lan/about-us":
                {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", 18);

                    // Opens the same activity that navigateTo starts for id 18.
                    BaseActivity.activityHelper.startActivity(getActivity(), SocialResponsibilityActivity.class);
                    SessionManager2.getInstance().deepLinkPath = null;
                    break;
                }
                case "/facturacion":
                {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", 19);
                    navigationActivity.navController.d(R.id.action_navigation_perfil_to_htmlTextFragment, bundle, null);
                    SessionManager2.getInstance().deepLinkPath = null;
                    break;
                }
                case "/guia-de-tallas":
                {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", 13);
                    navigationActivity.navController.d(R.id.action_navigation_perfil_to_htmlTextFragment, bundle, null);
                    SessionManager2.getInstance().deepLinkPath = null;
                    break;
                }
                case "/account#/orders":
                {
                    // Account paths need a user. When there is neither a user object nor a valid
                    // session, the guest login redirect runs instead and no screen opens here.
                    if(SessionManager2.getInstance().userObject == null && !SessionManager2.getInstance().isSessionValid())
                        SessionManager2.getOrCreate(this.getContext()).redirectToGuestLogin();
                    else
                    {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", 4);
                        // Unlike navigateTo's case 4, this call passes an "id" argument of 4 to
                        // the orders screen.
                        navigationActivity.navController.d(R.id.action_navigation_perfil_to_ordersFragment, bundle, null);
                        SessionManager2.getInstance().deepLinkPath = null;

                    }
                    break;
                }
                case "/account#/cdc-profile":
                {
                    if(SessionManager2.getInstance().userObject == null && !SessionManager2.getInstance().isSessionValid())
                        SessionManager2.getOrCreate(this.getContext()).redirectToGuestLogin();
                    else
                    {
                        navigationActivity.navController.d(R.id.action_navigation_perfil_to_editProfileFragment,null,null);
                        SessionManager2.getInstance().deepLinkPath = null;
                    }
                    break;
                }
                case "/account#/wishlist":
                {
                    if(SessionManager2.getInstance().userObject == null && !SessionManager2.getInstance().isSessionValid())
                        SessionManager2.getOrCreate(this.getContext()).redirectToGuestLogin();
                    else
                    {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", 3);
                        navigationActivity.navController.d(R.id.action_navigation_perfil_to_navigation_favoritos,null,null);
                        SessionManager2.getInstance().deepLinkPath = null;
                    }
                    break;
                }

                case "/tabla-de-tallas":
                {
                    navigateTo(new IndexHolder(13, "GUÍA DE TALLAS"));
                    break;
                }
                case "/politica-de-privacidad":
                {
                    navigateTo(new IndexHolder(15, "Política de Privacidad de Datos"));
                    break;
                }
                case "/terminos-y-condiciones":
                {
                    navigateTo(new IndexHolder(14, "TÉRMINOS Y CONDICIONES"));
                    break;
                }
                case "/contacto":
                {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", 11);
                    // The contact screen receives id 11 as an argument here, while navigateTo's
                    // case 11 passes none.
                    navigationActivity.navController.d(R.id.action_navigation_perfil_to_contactFragment, bundle, null);
                    SessionManager2.getInstance().deepLinkPath = null;
                    break;
                }
                case "/aviso-de-privacidad":
                {
                    navigateTo(new IndexHolder(15, "POLÍTICA DE PRIVACIDAD"));
                    break;
                }
                case "/devoluciones":
                {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", 21);
                    navigationActivity.navController.d(R.id.action_navigation_perfil_to_htmlTextFragment, bundle, null);
                    SessionManager2.getInstance().deepLinkPath = null;
                    break;
                }
                case "/aviso-legal":
                {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", 14);
                    navigationActivity.navController.d(R.id.action_navigation_perfil_to_htmlTextFragment, bundle, null);
                    SessionManager2.getInstance().deepLinkPath = null;
                    break;
                }
                case "/account#/addresses":
                {
                    if(SessionManager2.getInstance().userObject == null && !SessionManager2.getInstance().isSessionValid())
                        SessionManager2.getOrCreate(this.getContext()).redirectToGuestLogin();
                    else
                    {
                        navigationActivity.navController.d(R.id.action_navigation_perfil_to_addressesFragment,null,null);
                        SessionManager2.getInstance().deepLinkPath = null;
                    }
                    break;
                }
                case "/cupones":
                {
                    // Coupons from a deep link open the roulette action through id 24, not the
                    // coupons list of id 9.
                    navigateTo(new IndexHolder(24, "Cupón"));
                    break;
                }
                case "/nosotros":
                {
                    navigateTo(new IndexHolder(17, "ACERCA DE MARCA EJEMPLO"));
                    break;
                }
                case "/plazos-de-entrega":
                {
                    navigateTo(new IndexHolder(20, "PLAZOS DE ENTREGA"));
                    break;
                }
            }
        }

        // Cleared on every call, even when no case matched or the guest redirect ran. As a result,
        // the loadMenus call that follows in onResume finds no path on appConfig and does not
        // navigate again.
        appConfig.deepLinkPath = null;
    }

    /**
     * Maps an item id to a navigation call from the profile destination; ids with no case do
     * nothing. item.id must hold a non-null Integer, because it is unboxed for the switch.
     * Example: id 13 falls in the text group, so a Bundle with id=13 goes to the HTML text
     * fragment.
     */
    public void navigateTo(IndexHolder item) {
        String title = (String) item.title;
        Integer id = (Integer) item.id;

        switch (id)
        {
            default:
                break;
            case 1:
                navigationActivity.navController.d(R.id.action_navigation_perfil_to_editProfileFragment,null,null);
                break;
            case 2:
                navigationActivity.navController.d(R.id.action_navigation_perfil_to_updatePasswordStepOne,null,null);
                break;
            case 3:
                navigationActivity.navController.d(R.id.action_navigation_perfil_to_navigation_favoritos,null,null);
                break;
            case 5:
                // Id 5 navigates straight to a destination id rather than to a profile action.
                navigationActivity.navController.d(R.id.styleQuestionnaireFragment,null,null);
                break;
            case 6:
                navigationActivity.navController.d(R.id.action_navigation_perfil_to_addressesFragment,null,null);
                break;
            case 7:
                navigationActivity.navController.d(R.id.action_navigation_perfil_to_paymentMethodsFragment,null,null);
                break;
            case 8:
                navigationActivity.navController.d(R.id.action_navigation_perfil_to_giftCardsFragment,null,null);
                break;
            case 9:
                navigationActivity.navController.d(R.id.action_navigation_perfil_to_couponsFragment,null,null);
                break;
            case 10:
                navigationActivity.navController.d(R.id.action_navigation_perfil_to_storesFragment,null,null);
                break;
            case 23:
                navigationActivity.navController.d(R.id.action_navigation_perfil_to_cancelAccountFragment,null,null);
                break;
            case 24:
                navigationActivity.navController.d(R.id.action_navigation_perfil_to_ruletaCuponesFragment,null,null);
                break;
            case 4:
                navigationActivity.navController.d(R.id.action_navigation_perfil_to_ordersFragment, null, null);
                break;
            // These ids share one text screen, which receives the id under "id"; the order of the
            // case labels has no effect.
            case 15:
            case 17:
            case 21:
            case 12:
            case 16:
            case 19:
            case 20:
            case 22:
            case 14:
            case 13:
            {
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                navigationActivity.navController.d(R.id.action_navigation_perfil_to_htmlTextFragment, bundle, null);
                break;
            }
            case 11:
                navigationActivity.navController.d(R.id.action_navigation_perfil_to_contactFragment,null,null);
                break;
            // Id 18 starts a separate activity instead of moving to a navigation destination.
            case 18:
            {
                BaseActivity.activityHelper.startActivity(getActivity(), SocialResponsibilityActivity.class);
                break;
            }
        }
    }

    /**
     * Repeats the refresh steps once the views exist: name, menus (with any pending deep link), a
     * new support adapter over the rebuilt supportItems, and buttons, which set a new account
     * adapter for a signed-in user. The legal list keeps the adapter and the filtered list from
     * onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateUserName();
        loadMenus();
        supportList.setAdapter(new MultiTypeAdapter(supportItems, this, 9));
        updateButtons();
    }

    @Override
    public void onClick(View view) {

        // Branches on the clicked view's id; any id other than the three checked here does
        // nothing.
        int id = view.getId();
        if (id == R.id.button_2)
        {
            // Logs out first, then starts LandingActivity as a new task.
            BaseActivity.appState.logout(getActivity());
            BaseActivity.activityHelper.startActivityNewTask(getActivity(), LandingActivity.class);

            // After logout, tracking is registered again, synced and the SDK is initialized again.
            // Any exception is printed and swallowed, so the logout and the navigation already
            // done stay in effect.
            try
            {
                ServiceLocator.getTrackingApi().register(new ErrorHandler(0));
                ServiceLocator.getTrackingApi().sync();
                SdkBootstrap.initialize();

            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else if (id == R.id.button_settings)
        {
            navigationActivity.navController.d(R.id.action_navigation_perfil_to_settingsFragment,null,null);
        }
        else if (id == R.id.button_Login)
        {
            // The login path opens LandingActivity with a fade and finishes the current activity.
            BaseActivity.activityHelper.startActivityWithFadeAndFinish(getActivity(), LandingActivity.class);
        }
    }

    /**
     * Signed in: shows logout, the account subtitle and the list, and hides login. Guest: hides
     * the account section and logout, and shows login. userName and the settings button are
     * visible either way. The user is read from SessionManager2.getOrCreate, while updateUserName
     * reads BaseActivity.appState.
     */
    public void updateButtons()
    {
        if(SessionManager2.getOrCreate(this.getContext()).userObject != null)
        {
            logoutButton.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.GONE);

            myAccountSubtitle.setVisibility(View.VISIBLE);
            userName.setVisibility(View.VISIBLE);

            myAccountList.setVisibility(View.VISIBLE);

            // A fresh adapter over the current accountItems is set on every signed-in call, so the
            // list built by the latest loadMenus is shown.
            myAccountList.setAdapter(new MultiTypeAdapter(accountItems, this, 9));
            settingsButton.setVisibility(View.VISIBLE);
        }
        else
        {
            myAccountSubtitle.setVisibility(View.GONE);
            userName.setVisibility(View.VISIBLE);

            myAccountList.setVisibility(View.GONE);

            logoutButton.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            settingsButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Signed in: shows the first name plus the first word of the last name, e.g. "Ana" and "López
     * García" give "Ana López". If both names are the literal text "null" in any case, the text is
     * empty. With no user, it shows the Invitado string resource. Any exception, such as from a
     * null name, leaves the text empty.
     */
    public void updateUserName()
    {
        try
        {
            if(BaseActivity.appState.userObject != null)
            {
                if(BaseActivity.appState.userObject.getFirstName().equalsIgnoreCase("null") &&
                        BaseActivity.appState.userObject.getLastName().equalsIgnoreCase("null"))
                {
                    userName.setText("");
                }
                else
                {
                    // A last name made only of spaces splits to an empty array, so index 0 throws,
                    // and the catch below leaves the text empty; an empty last name splits to one
                    // empty element.
                    String[] lastAndFirstName = BaseActivity.appState.userObject.getLastName().split(" ");
                    userName.setText(BaseActivity.appState.userObject.getFirstName()+" "+lastAndFirstName[0]);
                }
            }
            else
                {
                userName.setText(R.string.Invitado);
            }
        }
        catch (Exception e)
        {
            userName.setText("");
        }
    }
}
