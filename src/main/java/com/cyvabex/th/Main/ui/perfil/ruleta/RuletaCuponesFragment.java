/*
 * Fetches the user's coupons for the current store and lists them with a three-way filter: all,
 * active or expired. onCreateView builds the views, logs the screen view, wires back navigation
 * and the filter buttons, attaches a CuponesViewAdapter over listShowCopunes and starts getData.
 * getData freezes the screen, replaces listAllCopunes with the server's coupons, and calls
 * showCoupons to refill listShowCopunes. The adapter holds that same list object, so showCoupons
 * only clears and refills it before notifying the adapter, and the list must not be reassigned.
 */
package com.cyvabex.th.Main.ui.perfil.ruleta;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.MyTools;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Orders.ResponseCupones;
import com.cyvabex.th.Services.API.Models.RuletaCupones.CuponesRuleta;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class RuletaCuponesFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    NavigationActivity navigationActivity;
    ConstraintLayout topNavBar;
    TextView topNavBarTitle;
    RecyclerView rvCupones;

    SegmentedButton todos;
    SegmentedButton vigentes;
    SegmentedButton vencidos;
    ProgressBar progressBar;

    GeneralManager generalManager;
    MyTools myTools;
    AnalyticsManager analyticsManager;

    /**
     * Factory that packs two strings into the fragment's arguments so they survive re-creation;
     * onCreate reads them back.
     */
    public static RuletaCuponesFragment newInstance(String param1, String param2) {
        RuletaCuponesFragment fragment = new RuletaCuponesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built without newInstance has no arguments, which leaves both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ruleta_cupones, container, false);
        generalManager = GeneralManager.getInstance();
        // Overwrites the shared manager's deeplink and notification with empty strings each time
        // this view is built.
        generalManager.setDeeplink("");
        generalManager.setNotification("");
        analyticsManager = new AnalyticsManager(requireContext());
        myTools = new MyTools();

        // Logs the screen view, tagged by whether the shared manager currently holds a user;
        // screen_name is a field initialiser, so it is already set when this runs.
        if(GeneralManager.getInstance(getContext()).getUser()!=null){
            analyticsManager.screen_view(screen_name, "logged");
        } else {
            analyticsManager.screen_view(screen_name, "not logged");
        }
        progressBar = view.findViewById(R.id.progress);
        DoubleBounce doubleBounce = new DoubleBounce();
        // Replaces the bar's default spinner with a bouncing animation; the same bar is later
        // passed to freezeScreen and unFreezeScreen.
        progressBar.setIndeterminateDrawable(doubleBounce);
        navigationActivity = (NavigationActivity)getActivity();

        topNavBar = view.findViewById(R.id.top_navigation_bar);
        topNavBarTitle = view.findViewById(R.id.top_navigation_bar_title);
        // Must be assigned before getData, because showCoupons toggles it as soon as results
        // arrive.
        textEmpty = view.findViewById(R.id.textView59);
        if (topNavBar != null) {
            // A tap on the whole bar, like a tap on the back icon, goes back through the activity,
            // with a guard for a fragment that is no longer attached.
            topNavBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
            });
        }

        ImageView topNavBarBack = view.findViewById(R.id.top_navigation_bar_back_icon);
        topNavBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        topNavBarTitle.setText(R.string.title_cupones);

        rvCupones = view.findViewById(R.id.rvCupones);
        rvCupones.setLayoutManager(new LinearLayoutManager(getContext()));

        todos = view.findViewById(R.id.button_todos);
        vigentes = view.findViewById(R.id.button_vigentes);
        vencidos = view.findViewById(R.id.button_vencidos);

        // Filter codes: 3, or any value other than 0 and 1, shows all coupons; 1 shows active ones
        // and 0 shows expired ones.
        todos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCoupons(3);
            }
        });
        vigentes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCoupons(1);
            }
        });

        vencidos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCoupons(0);
            }
        });

        CuponesRuleta cuponesRuleta = new CuponesRuleta("000000000000", "GWP", "01/10/2023", "31/10/2023", "GWP sin mínimo de compra", "CKBDAYAPP", true);
        CuponesRuleta cuponesRuleta2 = new CuponesRuleta("000000000001", "RULETA15", "01/10/2023", "31/10/2023", "15% DE DESCUENTO", "RULETA15", false);

        // The adapter gets listShowCopunes itself, which starts empty, so rows appear only after
        // showCoupons fills it.
        rvCupones.setAdapter(new CuponesViewAdapter(listShowCopunes, getActivity(), new CuponesViewAdapter.AdapterInterface() {

            @Override
            public void onSelection(CuponesRuleta item) {
                Log.d("CUPON", item.getTitle_coupon());
            }
        }));

        getData();

        return view;
    }

    TextView textEmpty;
    List<CuponesRuleta> listAllCopunes = new ArrayList<>();
    List<CuponesRuleta> listShowCopunes = new ArrayList<>();

    /**
     * Rebuilds listShowCopunes from listAllCopunes: 0 keeps coupons with status false, 1 keeps
     * those with status true, and anything else copies all. For example, with three coupons of
     * which two are active, filter 1 shows two rows and filter 0 shows one.
     */
    private void showCoupons(Integer filter) {
        switch (filter) {
            case 0:
                listShowCopunes.clear();
                for (CuponesRuleta cr: listAllCopunes) {
                    if (!cr.getStatus() ) { //VENCIDO
                        listShowCopunes.add(cr);
                    }
                }
                break;
            case 1:
                listShowCopunes.clear();
                for (CuponesRuleta cr: listAllCopunes) {
                    if (cr.getStatus() ) { //VIGENTE
                        listShowCopunes.add(cr);
                    }
                }
                break;
            default: //TODOS
                listShowCopunes.clear();
                listShowCopunes.addAll(listAllCopunes);
                break;
        }
        if (listShowCopunes.isEmpty()) {
            textEmpty.setVisibility(View.VISIBLE);
        } else {
            textEmpty.setVisibility(View.GONE);
        }
        // A full refresh is used because the whole content of the list may have changed.
        rvCupones.getAdapter().notifyDataSetChanged();
    }

    String screen_name = "ruleta";

    /**
     * Loads the coupons for generalManager's store key through the main API; the screen stays
     * frozen until one of the three callbacks runs.
     */
    private void getData() {
        NavigationActivity activityNavigation = (NavigationActivity) getActivity();
        NavigationActivity.myTools.freezeScreen(getActivity(), progressBar);
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getCoupon(generalManager.getStoreKey()), "mainAPI", "get-all-coupon", getContext(), new APIListener() {
            @Override
            public void success(String service, String endpoint, Object response) {
                // A null body or null data throws here and is only logged; if getCupones() is
                // null, both lists and the empty message are left as they were.
                Response<ResponseCupones> gwpCupon = (Response<ResponseCupones>) response;
                try {
                    ResponseCupones responseCupones = gwpCupon.body();
                    if (responseCupones.getData().getCupones() != null) {
                        listAllCopunes.clear();
                        listAllCopunes.addAll(responseCupones.getData().getCupones());
                        // Resets the view to the full list after each load, whichever filter
                        // button was last pressed.
                        showCoupons(3);
                    }
                } catch (Exception e) {
                    Log.d("ERROR", e.toString());
                }
                NavigationActivity activityNavigation = (NavigationActivity) getActivity();
                // Runs after the try block, so the screen is unfrozen both on success and on a
                // parse error.
                NavigationActivity.myTools.unFreezeScreen(getActivity(),progressBar);
            }

            @Override
            public void error(String service, String endpoint, Object response, String error) {
                Log.d("", error);
                NavigationActivity activityNavigation = (NavigationActivity) getActivity();
                // The error and failure paths only log and unfreeze, keeping any coupons already
                // shown.
                NavigationActivity.myTools.unFreezeScreen(getActivity(),progressBar);
            }

            @Override
            public void failure(String service, String endpoint, String error) {
                Log.d("", error);
                NavigationActivity activityNavigation = (NavigationActivity) getActivity();
                NavigationActivity.myTools.unFreezeScreen(getActivity(),progressBar);
            }
        });
    }
}
