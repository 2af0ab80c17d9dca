/*
 * Builds the profile menu screen. onCreateView inflates the layout, fills three menus of numbered
 * labels (account, support, legal), wires the session, settings, rate and social buttons, and logs
 * a screen view tagged by login state. Each menu row reports its number through onSelection, which
 * maps it to a navigation action, an HTML text screen that receives the number as an id, or a
 * separate activity. configureOptionMenu rebuilds the lists and then calls validateFlow, which
 * consumes a pending deeplink through the same routes. onResume repeats the name, menu and session
 * steps so the screen follows login changes made while it was away.
 */
package com.cyvabex.th.Main.ui.perfil;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.emarsys.Emarsys;
import com.emarsys.core.api.result.CompletionListener;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Landing.LandingActivity;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Tools.AnalyticsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the selection callback for all three menu adapters and as the click listener for the
 * logout, login and settings buttons; the social icons use their own listener classes, which read
 * analyticsManager from here.
 */
public class PerfilFragment extends Fragment implements StringRecyclerViewAdapter.AdapterInterface, View.OnClickListener{

    /**
     * Taken from the activity's ViewModelProvider, so it is shared with anything else that asks
     * the activity for PerfilViewModel; its text feeds the text_notifications view.
     */
    private PerfilViewModel perfilViewModel;
    public NavController navController;
    /**
     * Logout button (button_2): visible only while a user is stored, handled in onClick.
     */
    Button button2;
    Button buttonLogin;
    /**
     * Set in onCreateView; only the final deeplink reset in validateFlow goes through this field,
     * other code calls GeneralManager.getInstance() or NavigationActivity.generalManager.
     */
    GeneralManager generalManager;

    /**
     * Each Pair holds the number that onSelection routes on and the label shown; the list is
     * replaced on every configureOptionMenu call.
     */
    private List<Pair<Integer, String>> myAccountList;
    private RecyclerView myAccountRecyclerView;
    private StringRecyclerViewAdapter myAccountAdapter;

    /**
     * Holds contact (11) only while a user is logged in, plus FAQ (12) and size guide (13).
     */
    private List<Pair<Integer, String>> supportList;
    private RecyclerView supportRecyclerView;
    private StringRecyclerViewAdapter supportAdapter;

    private List<Pair<Integer, String>> guestList;

    /**
     * Starts with four entries; onCreateView then removes the legal-notice and about-us rows,
     * leaving terms (14) and privacy (15).
     */
    private List<Pair<Integer, String>> legalList;
    private RecyclerView legalRecyclerView;
    private StringRecyclerViewAdapter legalAdapter;

    TextView textView1;
    Button buttonRateApp;
    /**
     * Package-private so the social click listeners can log through it.
     */
    AnalyticsManager analyticsManager;
    ConstraintLayout legalSubtitle;
    ConstraintLayout supportSubtitle;
    ConstraintLayout myaccountsubtitle;
    ConstraintLayout settingsLayout;
    ImageView buttonSettings;
    ImageView icon_twitter;
    ImageView icon_facebook;
    ImageView icon_instagram;
    ImageView icon_pinterest;
    ImageView icon_youtube;
    /**
     * The host activity; onSelection and validateFlow navigate through its navController.
     */
    NavigationActivity navigationActivity;
    String screen_name = "user_menu";

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // The cast requires the host to be a NavigationActivity; any other host throws
        // ClassCastException here.
        navigationActivity = (NavigationActivity)getActivity();

        generalManager = GeneralManager.getInstance();

        perfilViewModel =
                new ViewModelProvider(getActivity()).get(PerfilViewModel.class);

        View root = inflater.inflate(R.layout.fragment_perfil, container, false);
        final TextView textView = root.findViewById(R.id.text_notifications);
        // Must be created before the social listeners are attached, because they read this field
        // when clicked.
        analyticsManager=new AnalyticsManager(requireContext());

        // Bound to the view lifecycle, so updates stop once this view is destroyed.
        perfilViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        // These views must be found before setUserNameUI and buttonSession, which set their text
        // and visibility.
        textView1 = (TextView) root.findViewById(R.id.user_name);
        supportSubtitle = (ConstraintLayout)root.findViewById(R.id.support_subtitle);
        legalSubtitle = (ConstraintLayout)root.findViewById(R.id.legal_subtitle);
        myaccountsubtitle = (ConstraintLayout)root.findViewById(R.id.my_account_subtitle);
        settingsLayout = (ConstraintLayout)root.findViewById(R.id.settings_layout);

        // configureOptionMenu has to run before buttonSession and the adapters below because it
        // creates the lists they display; through validateFlow it may also navigate away at once
        // for a pending deeplink.
        setUserNameUI();
        configureOptionMenu();
        button2 = (Button) root.findViewById(R.id.button_2);
        buttonRateApp = (Button)root.findViewById(R.id.button_1);
        buttonLogin = (Button)root.findViewById(R.id.button_Login);
        // Both buttons route to this fragment's own onClick, which tells them apart by view id.
        button2.setOnClickListener(this::onClick);
        buttonLogin.setOnClickListener(this::onClick);
        buttonSettings = (ImageView) root.findViewById(R.id.button_settings);
        buttonSettings.setOnClickListener(this::onClick);

        icon_twitter = (ImageView) root.findViewById(R.id.icon_twitter);
        icon_facebook = (ImageView) root.findViewById(R.id.icon_facebook);
        icon_instagram = (ImageView) root.findViewById(R.id.icon_instagram);
        icon_pinterest = (ImageView) root.findViewById(R.id.icon_pinterest);
        icon_youtube = (ImageView) root.findViewById(R.id.icon_youtube);
        icon_twitter.setOnClickListener(new TwitterClickListener(this));
        icon_facebook.setOnClickListener(new FacebookClickListener(this));
        icon_instagram.setOnClickListener(new InstagramClickListener(this));
        icon_pinterest.setOnClickListener(new PinterestClickListener(this));
        icon_youtube.setOnClickListener(new YoutubeClickListener(this));

        // This recycler only gets an adapter in buttonSession, and only when a user is logged in.
        myAccountRecyclerView = (RecyclerView) root.findViewById(R.id.my_account_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        myAccountRecyclerView.addItemDecoration(
                new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL)
        );
        myAccountRecyclerView.setLayoutManager ( linearLayoutManager );

        // Depends on myAccountList, myAccountRecyclerView and the buttons found above.
        buttonSession();

        supportRecyclerView = (RecyclerView) root.findViewById(R.id.support_recyclerview);
        LinearLayoutManager supportLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        supportRecyclerView.addItemDecoration(
                new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL)
        );
        supportRecyclerView.setLayoutManager ( supportLayoutManager );
        // Shows supportList as configureOptionMenu built it; onResume attaches a new adapter over
        // the rebuilt list.
        StringRecyclerViewAdapter supportRecyclerAdapter = new StringRecyclerViewAdapter(supportList, this);
        supportRecyclerView.setAdapter(supportRecyclerAdapter);

        // Hide the legal notice and about-us entries from the legal menu
        for (int index = 0; index < legalList.size(); index++){
            // equalsIgnoreCase lets "Aviso Legal" match the stored "Aviso legal" and "NOSOTROS"
            // match "Nosotros".
            if (legalList.get(index).second.equalsIgnoreCase("Aviso Legal") || legalList.get(index).second.equalsIgnoreCase("NOSOTROS")){
                legalList.remove(index);
                // Steps back so the element that shifted into the freed slot is checked too.
                // Trace: [14,15,16,17] removes 16 at index 2, becomes [14,15,17], index returns to
                // 1, then 2 finds 17 and removes it, leaving [14,15].
                index -= 1;
            }
        }

        // Tags the screen view with the login state at creation time only; onResume does not log
        // again.
        if(GeneralManager.getInstance(getContext()).getUser()!=null){
            analyticsManager.screen_view(screen_name,"logged");
        }else{
            analyticsManager.screen_view(screen_name,"not logged");
        }

        legalRecyclerView = (RecyclerView) root.findViewById(R.id.legal_recyclerview);
        LinearLayoutManager legalLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        legalRecyclerView.addItemDecoration(
                new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL)
        );
        legalRecyclerView.setLayoutManager ( legalLayoutManager );
        // Built over the filtered legalList; the filtering happens only here in onCreateView.
        StringRecyclerViewAdapter legalRecyclerAdapter = new StringRecyclerViewAdapter(legalList, this);
        legalRecyclerView.setAdapter(legalRecyclerAdapter);

        // Tries the store app first through the market scheme and falls back to the web store
        // page. NO_HISTORY keeps the store screen out of the back stack once left, and
        // NEW_DOCUMENT with MULTIPLE_TASK opens it in its own task.
        buttonRateApp.setOnClickListener((View view) -> {
            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
            Intent save_intent = new Intent(Intent.ACTION_VIEW, uri);
            save_intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

            String url = "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();

            // Logged before either launch, always with the web URL, whichever intent actually
            // opens.
            analyticsManager.logButtonClick("Califica esta App",url,true);
            try {
                startActivity(save_intent);
            } catch (ActivityNotFoundException anf) {

                // Reached when no installed app handles the market scheme; the plain web URL is
                // opened instead.
                Intent browserintent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName()));
                startActivity(browserintent);
            }
        });
        return root;
    }

    /**
     * Routes a menu number to its screen; the label is only written to the log. Numbers 12-17 and
     * 19-22 share the HTML text screen, which receives the number under the key "id", so the row
     * (14, "Términos y condiciones") opens it with id 14. Number 18 starts
     * SocialResponsibilityActivity; any number not listed, such as 0, does nothing.
     */
    @Override
    public void onSelection(Pair<Integer, String> MlcCode) {
        Log.d("ere", MlcCode.second);
        Bundle data;
        switch (MlcCode.first) {
            case 1:
                navigationActivity.navController.navigate(R.id.action_navigation_perfil_to_editProfileFragment);
                break;
            case 2:
                navigationActivity.navController.navigate(R.id.action_navigation_perfil_to_updatePasswordStepOne);
                break;
            case 3:
                navigationActivity.navController.navigate(R.id.action_navigation_perfil_to_navigation_favoritos);
                break;
            case 4:
                navigationActivity.navController.navigate(R.id.action_navigation_perfil_to_ordersFragment);
                break;
            case 5:
                // Navigates by destination id rather than by an action from this screen.
                navigationActivity.navController.navigate(R.id.styleQuestionnaireFragment);
                break;
            case 6:
                navigationActivity.navController.navigate(R.id.action_navigation_perfil_to_addressesFragment);
                break;
            case 7:
                navigationActivity.navController.navigate(R.id.action_navigation_perfil_to_paymentMethodsFragment);
                break;
            case 8:
                navigationActivity.navController.navigate(R.id.action_navigation_perfil_to_giftCardsFragment);
                break;
            case 9:
                navigationActivity.navController.navigate(R.id.action_navigation_perfil_to_couponsFragment);
                break;
            case 10:
                navigationActivity.navController.navigate(R.id.action_navigation_perfil_to_storesFragment);
                break;
            case 11:
                navigationActivity.navController.navigate(R.id.action_navigation_perfil_to_contactFragment);
                break;
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 19:
            case 20:
            case 21:
            case 22:
                    data = new Bundle();
                    data.putInt("id", MlcCode.first);
                    navigationActivity.navController.navigate(R.id.action_navigation_perfil_to_htmlTextFragment, data);
                break;
            case 18:
                BaseActivity.myTools.activity_to_activity_notFinished(getActivity(), SocialResponsibilityActivity.class);
                break;
            case 23:
                navigationActivity.navController.navigate(R.id.action_navigation_perfil_to_cancelAccountFragment);
                break;
            case 24:
                navigationActivity.navController.navigate(R.id.action_navigation_perfil_to_ruletaCuponesFragment);
                break;
        }
    }

    /**
     * Dispatches on the clicked view's id; unknown ids fall to the default and do nothing.
     */
    @Override
    public void onClick ( View view){
        switch (view.getId()){
            case R.id.button_2:
                // The stored user is deleted and LandingActivity started before the push and
                // contact calls.
                NavigationActivity.generalManager.deleteUser(getActivity());
                BaseActivity.myTools.activity_to_activity_clear_stack(getActivity(), LandingActivity.class);
                try {
                    Emarsys.getPush().clearPushToken(new CompletionListener() {
                        @Override
                        public void onCompleted(@Nullable Throwable errorCause) {
                            Log.d("EmarsysToken", "clear");
                        }
                    });
                    Emarsys.getPush().clearPushToken();
                    Emarsys.clearContact();
                } catch(Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.button_Login:
                BaseActivity.myTools.activity_to_activity_alert_finish(getActivity(), LandingActivity.class);
                break;
            case R.id.button_settings:
                navigationActivity.navController.navigate(R.id.action_navigation_perfil_to_settingsFragment);
            break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the name, menu lists and session state each time the screen returns, so a login or
     * logout elsewhere shows here. Because configureOptionMenu calls validateFlow, a deeplink
     * stored while away is also handled now.
     */
    @Override
    public void onResume() {
        super.onResume();
        setUserNameUI();
        configureOptionMenu();
        // A new adapter is needed because configureOptionMenu created a new supportList; the old
        // adapter still holds the previous list.
        supportRecyclerView.setAdapter(new StringRecyclerViewAdapter(supportList, this));
        buttonSession();
    }

    /**
     * Shows the first name plus the first word of the last name, e.g. "Ana" and "Pérez López" give
     * "Ana Pérez". No stored user shows the guest string, and any exception while reading the
     * names clears the text.
     */
    private void setUserNameUI(){
        try{
            if(NavigationActivity.generalManager.getUser()!=null) {
                // Both fields must be the literal text "null" (any case) to clear the text; if
                // only one is, the else branch runs and shows that word.
                if(NavigationActivity.generalManager.getUser().getFirstName().equalsIgnoreCase("null") && NavigationActivity.generalManager.getUser().getLastName().equalsIgnoreCase("null")){
                    textView1.setText("");
                }else{
                    // split always returns at least one element for a non-null string, so index 0
                    // exists; a last name starting with a space gives an empty first token.
                    String[] splitLastName = NavigationActivity.generalManager.getUser().getLastName().split(" ");
                    textView1.setText(NavigationActivity.generalManager.getUser().getFirstName() + " " + splitLastName[0]);
                }
            }else{
                textView1.setText(R.string.Invitado);
            }
        }catch(Exception e){
            textView1.setText("");
        }
    }

    /**
     * Creates new lists on every call, so adapters already attached keep the earlier lists. The
     * numbers match the onSelection cases; the account menu uses 1, 2, 3, 4, 6, 10 and 23. Ends
     * with validateFlow, so deeplinks are checked each time the menus are rebuilt.
     */
    private void configureOptionMenu(){
        myAccountList = new ArrayList<>();
        myAccountList.add(new Pair(1, "Editar perfil"));
        myAccountList.add(new Pair(2, "Actualizar contraseña"));
        myAccountList.add(new Pair(3, "Favoritos"));
        myAccountList.add(new Pair(4, "Pedidos"));
        myAccountList.add(new Pair(6, "Direcciones"));
        myAccountList.add(new Pair(10, "Tiendas"));
        myAccountList.add(new Pair(23, "Dar de baja mi cuenta"));

        supportList = new ArrayList<>();

        // Without braces, only the contact row depends on login: a guest gets [12, 13], a
        // logged-in user [11, 12, 13].
        if(GeneralManager.getInstance().getUser()!=null)
        supportList.add(new Pair(11, "Contáctanos"));
        supportList.add(new Pair(12, "Preguntas frecuentes"));
        supportList.add(new Pair(13, "Guía de tallas"));

        legalList = new ArrayList<>();
        legalList.add(new Pair(14, "Términos y condiciones"));
        legalList.add(new Pair(15, "Política de Privacidad de Datos"));
        // This row and "Nosotros" are removed again in onCreateView.
        legalList.add(new Pair(16, "Aviso legal"));
        legalList.add(new Pair(17, "Nosotros"));

        validateFlow();

    }

    /**
     * For a stored user it shows logout and the account section and attaches a fresh adapter over
     * the current myAccountList; for a guest it hides the account section and shows login. The
     * name view and the rate button stay visible in both cases.
     */
    private void buttonSession(){
        if(GeneralManager.getInstance(getContext()).getUser()!=null) {
            button2.setVisibility(View.VISIBLE);
            buttonLogin.setVisibility(View.GONE);
            myaccountsubtitle.setVisibility(View.VISIBLE);
            textView1.setVisibility(View.VISIBLE);
            myAccountRecyclerView.setVisibility(View.VISIBLE);
            StringRecyclerViewAdapter myAccountRecyclerAdapter = new StringRecyclerViewAdapter(myAccountList, this);
            myAccountRecyclerView.setAdapter(myAccountRecyclerAdapter);
            buttonRateApp.setVisibility(View.VISIBLE);

        } else {
            myaccountsubtitle.setVisibility(View.GONE);
            textView1.setVisibility(View.VISIBLE);
            myAccountRecyclerView.setVisibility(View.GONE);
            button2.setVisibility(View.GONE);
            buttonLogin.setVisibility(View.VISIBLE);
            buttonRateApp.setVisibility(View.VISIBLE);
        }
    }

    // Opens the screen for a pending deeplink, then clears it
    private void validateFlow(){
        // A String switch compares with equals, so paths must match exactly, case included. Some
        // paths delegate to onSelection, whose label is only logged; others navigate directly with
        // their own bundle.
        if(GeneralManager.getInstance().getDeeplink()!=null){
            String deeplink = GeneralManager.getInstance().getDeeplink();
            Bundle data;
            switch (deeplink) {
                case "/pedidos":
                    // Opens orders only with a stored user or when isDataUser() is true; otherwise
                    // nothing opens, yet the reset at the end still clears the deeplink.
                    if (GeneralManager.getInstance().getUser() != null ||
                            GeneralManager.getInstance().isDataUser()) {
                        data = new Bundle();
                        data.putInt("id", 4);
                        navigationActivity.navController.navigate(R.id.action_navigation_perfil_to_ordersFragment, data);
                        GeneralManager.getInstance().setDeeplink(null);
                    }
                    break;
                case "/plazos-de-entrega":
                    onSelection(new Pair(20, "PLAZOS DE ENTREGA"));
                    break;
                case "/devoluciones":
                    data = new Bundle();
                    data.putInt("id", 21);
                    navigationActivity.navController.navigate(R.id.action_navigation_perfil_to_htmlTextFragment, data);
                    GeneralManager.getInstance().setDeeplink(null);
                    break;
                // Both store paths open the stores screen (10).
                case "/ubicacion-de-tiendas":
                case "/localiza-tu-tienda":
                    onSelection(new Pair(10, "TIENDAS"));
                    break;
                case "/tabla-de-tallas":
                    onSelection(new Pair(13, "GUÍA DE TALLAS"));
                    break;
                case "/preguntas-frecuentes":
                    onSelection(new Pair(12, "PREGUNTAS FRECUENTES"));
                    break;
                // This path and "/politica-de-privacidad" both open the privacy text (15).
                case "/aviso-de-privacidad":
                    onSelection(new Pair(15, "POLÍTICA DE PRIVACIDAD"));
                    break;
                case "/terminos-y-condiciones":
                    onSelection(new Pair(14, "TÉRMINOS Y CONDICIONES"));
                    break;
                case "/facturacion":
                    data = new Bundle();
                    data.putInt("id", 19);
                    navigationActivity.navController.navigate(R.id.action_navigation_perfil_to_htmlTextFragment, data);
                    GeneralManager.getInstance().setDeeplink(null);
                    break;
                case "/es_lan/about-us":
                    data = new Bundle();
                    data.putInt("id", 18);
                    BaseActivity.myTools.activity_to_activity_notFinished(getActivity(), SocialResponsibilityActivity.class);
                    GeneralManager.getInstance().setDeeplink(null);
                    break;
                case "/guia-de-tallas":
                    // Same HTML screen and id as "/tabla-de-tallas", which goes through
                    // onSelection instead.
                    data = new Bundle();
                    data.putInt("id", 13);
                    navigationActivity.navController.navigate(R.id.action_navigation_perfil_to_htmlTextFragment, data);
                    GeneralManager.getInstance().setDeeplink(null);
                    break;
                case "/contacto":
                    data = new Bundle();
                    data.putInt("id", 11);
                    navigationActivity.navController.navigate(R.id.action_navigation_perfil_to_contactFragment, data);
                    GeneralManager.getInstance().setDeeplink(null);
                    break;
                case "/nosotros":
                    onSelection(new Pair(17, "ACERCA DE EXAMPLE BRAND"));
                    break;
                case "/aviso-legal":
                    // Opens the HTML text screen with id 14, the same id the terms row uses.
                    data = new Bundle();
                    data.putInt("id", 14);
                    navigationActivity.navController.navigate(R.id.action_navigation_perfil_to_htmlTextFragment, data);
                    GeneralManager.getInstance().setDeeplink(null);
                    break;
                case "/politica-de-privacidad":
                    onSelection(new Pair(15, "Política de Privacidad de Datos"));
                    break;
                // Opens the coupon screen through menu number 24, which no menu list contains.
                case "/cupones":
                    onSelection(new Pair(24, "Cupón"));
                    break;
            }
        }
        // Runs on every call, so a deeplink that matched no case, or a "/pedidos" link with no
        // user data, is dropped rather than kept.
        generalManager.setDeeplink(null);
    }
}
