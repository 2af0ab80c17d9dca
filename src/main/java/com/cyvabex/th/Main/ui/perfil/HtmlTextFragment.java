/*
 * Shows one page of HTML content in a WebView, loaded either straight from a URL or fetched from
 * the main API by a numeric id. onCreateView reads id, type and url from the arguments and
 * inflates one of two layouts depending on type. It then sets up the WebView and calls makeCallURL
 * when a url was given, or makeCallGetHTML otherwise. makeCallGetHTML picks an endpoint and a
 * title from id and passes this fragment as the APIListener, so the reply arrives in success,
 * which renders the returned content. The title goes to headerTitle in the full layout and to
 * topNavigationBarTitle in the other, so those views must be bound before either load method runs.
 */
package com.cyvabex.th.Main.ui.perfil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Legal.ResponseHtml;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;

import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HtmlTextFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HtmlTextFragment extends Fragment implements APIListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    
    /**
     * Bound only in the non-full layout; makeCallGetHTML uses whether it is null to decide whether
     * any request is made.
     */
    ConstraintLayout topNavBar;

    WebView webview;

    /**
     * Page selector read from the "id" argument. It defaults to 0, which matches no listed case
     * and so falls into the terms and conditions request.
     */
    Integer id;

    TextView topNavigationBarTitle;

    /**
     * True selects the full-screen layout with a close button and headerTitle; false selects the
     * layout with a top navigation bar and topNavigationBarTitle.
     */
    Boolean type;

    /**
     * When this is non-null after the arguments are read, the page is loaded from this address
     * instead of through the API.
     */
    String url = null;

    TextView headerTitle;
    
    AnalyticsManager analyticsManager;

    public HtmlTextFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HtmlTextFragment.
     */
    public static HtmlTextFragment newInstance(String param1, String param2) {
        HtmlTextFragment fragment = new HtmlTextFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;

        // The defaults 0, false and null apply separately to each missing key.
        Bundle bundle = getArguments();

        if(bundle != null){
            id = bundle.getInt("id", 0);
            type = bundle.getBoolean("type", false);
            url = bundle.getString("url",null);
        }
        analyticsManager = new AnalyticsManager(requireContext());


        // Both load methods choose the title view by this same flag, so the flag must match the
        // layout inflated here.
        if(type){
            view = inflater.inflate(R.layout.fragment_hmlt_text_full, container, false);

            headerTitle = view.findViewById(R.id.header_title);

            ImageView buttonClose = view.findViewById(R.id.button_close);
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing goes through the activity's back handling and is skipped if the
                    // fragment is no longer attached.
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
            });
        }else {
            view = inflater.inflate(R.layout.fragment_html_text, container, false);

            topNavBar = view.findViewById(R.id.top_navigation_bar);
            topNavigationBarTitle = view.findViewById(R.id.top_navigation_bar_title);

            // Tapping the whole top bar acts as back. If the layout has no such bar,
            // makeCallGetHTML runs here; with topNavBar null and type false it makes no request
            // and only sets an empty title, and it runs again below when url is null.
            if(topNavBar != null) {
                topNavBar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    }
                });
            }else {
                makeCallGetHTML();
            }
        }

        webview = view.findViewById(R.id.text);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient());
        // File URLs may not reach other file or universal origins, while content access, DOM
        // storage and JavaScript are enabled for the loaded page.
        webview.getSettings().setAllowFileAccessFromFileURLs(false);
        webview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Clearing the cache, including disk files, and the history before loading keeps an
        // earlier page from being reused or reached with back navigation.
        webview.clearCache(true);
        webview.clearHistory();
        webview.getSettings().setAllowContentAccess(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);
        // Zoom works by pinch only: built-in controls are on but their on-screen buttons are
        // hidden, and overview mode with a wide viewport fits wide pages to the screen width.
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.setScrollbarFadingEnabled(false);

        // A url argument takes priority; only without one is the content requested from the API by
        // id.
        if(url != null){
            makeCallURL(url);
        }else {
            makeCallGetHTML();
        }

        return view;
    }

    /**
     * Selects the API endpoint and title from id, but only when the full layout is used or the
     * layout has a top navigation bar. Otherwise no request is made and the title stays empty. Each request reports back to
     * success, error or failure on this fragment.
     */
    public void makeCallGetHTML(){
        // Stays empty when no case sets it, for example when neither topNavBar nor type is set.
        String title = "";

        if(topNavBar != null || type) {
            switch (id) {

                //Notificaciones
                case 100:
                    webview.loadUrl(url);
                    title = "Noticias";
                    break;


                //App
                case 12: {
                    if (GeneralManager.getInstance(getContext()).getUser() != null)
                        analyticsManager.screen_view("faq", "logged");
                    else
                        analyticsManager.screen_view("faq", "not logged");
                    if (topNavBar != null) topNavBar.setVisibility(View.GONE);
                    APIResponse.callRetrofit(Controller.getInstance().mainAPI.getFAQ("v1", GeneralManager.getInstance().getStoreKey(), "lightsoft"), "mainAPI", "getFAQ", getActivity(), this);
                    title = "FAQ";
                }break;

                case 13: {
                    if (GeneralManager.getInstance(getContext()).getUser() != null)
                        analyticsManager.screen_view("size_guide", "logged");
                    else
                        analyticsManager.screen_view("size_guide", "not logged");
                    if (topNavBar != null) topNavBar.setVisibility(View.GONE);
                    APIResponse.callRetrofit(Controller.getInstance().mainAPI.getSizeGuide("v1", GeneralManager.getInstance().getStoreKey(), "lightsoft"), "mainAPI", "getSizeGuide", getActivity(), this);
                    title = "Guía de Tallas";
                }break;

                // Case 14 has no break, so after logging it continues into default; id 14 and any
                // unlisted id, such as 0, both request the terms and conditions HTML.
                case 14: {
                    if (GeneralManager.getInstance(getContext()).getUser() != null)
                        analyticsManager.screen_view("terms_and_conditions", "logged");
                    else
                        analyticsManager.screen_view("terms_and_conditions", "not logged");
                }
                default: {
                    // Absorbs the NullPointerException thrown when topNavBar is null, which is the
                    // case in the full layout.
                    try {
                        topNavBar.setVisibility(View.GONE);
                    }catch (Exception e){

                    }
                    APIResponse.callRetrofit(Controller.getInstance().mainAPI.getTermsAndConditionsHTML("v1", GeneralManager.getInstance().getStoreKey(), "lightsoft"), "mainAPI", "getTermsAndConditionsHTML", getActivity(), this);
                    title = "Términos y Condiciones";
                }break;

                // Cases placed after default are still matched by value; their position only
                // affects fall-through.
                case 15: {
                    if (GeneralManager.getInstance(getContext()).getUser() != null)
                        analyticsManager.screen_view("pricvacy_policies", "logged");
                    else
                        analyticsManager.screen_view("pricvacy_policies", "not logged");
                    if (topNavBar != null) topNavBar.setVisibility(View.GONE);
                    APIResponse.callRetrofit(Controller.getInstance().mainAPI.getPrivacyHTML("v1", GeneralManager.getInstance().getStoreKey(), "lightsoft"), "mainAPI", "getPrivacyHTML", getActivity(), this);
                    title = "Privacidad";
                }break;

                case 16: {
                    if (topNavBar != null) topNavBar.setVisibility(View.GONE);
                    APIResponse.callRetrofit(Controller.getInstance().mainAPI.getLegalAdviceHTML("v1", GeneralManager.getInstance().getStoreKey(), "lightsoft"), "mainAPI", "getLegalAdviceHTML", getActivity(), this);
                    title = "Aviso Legal";
                }break;

                case 17: {
                    if (GeneralManager.getInstance(getContext()).getUser() != null)
                        analyticsManager.screen_view("about_us", "logged");
                    else
                        analyticsManager.screen_view("about_us", "not logged");
                    if (topNavBar != null) topNavBar.setVisibility(View.GONE);
                    APIResponse.callRetrofit(Controller.getInstance().mainAPI.getUsHTML("v1", GeneralManager.getInstance().getStoreKey(), "lightsoft"), "mainAPI", "getUsHTML", getActivity(), this);
                    title = "Nosotros";
                }break;

                case 18: {
                    if (topNavBar != null) topNavBar.setVisibility(View.GONE);
                    // This endpoint is called with version "v1.1", while the other requests in
                    // this switch use "v1".
                    APIResponse.callRetrofit(Controller.getInstance().mainAPI.getSocialResponsibilityHTML("v1.1", GeneralManager.getInstance().getStoreKey(), "lightsoft"), "mainAPI", "getSocialResponsibilityHTML", getActivity(), this);
                    title = "Responsabilidad Social";
                }break;

                case 19: {
                    // Ids 19 to 22 neither log analytics nor hide the top bar.
                    APIResponse.callRetrofit(Controller.getInstance().mainAPI.getFacturacion("v1", GeneralManager.getInstance().getStoreKey(), "lightsoft"), "mainAPI", "getFacturacion", getActivity(), this);
                    title = "Solicitar Factura";
                }break;

                case 20: {
                    APIResponse.callRetrofit(Controller.getInstance().mainAPI.getPlazos("v1", GeneralManager.getInstance().getStoreKey(), "lightsoft"), "mainAPI", "getPlazos", getActivity(), this);
                    title = "Plazos de entrega";

                }break;

                case 21: {
                    APIResponse.callRetrofit(Controller.getInstance().mainAPI.getDevoluciones("v1", GeneralManager.getInstance().getStoreKey(), "lightsoft"), "mainAPI", "getDevoluciones", getActivity(), this);
                    title = "Devoluciones";
                }break;

                case 22: {
                    APIResponse.callRetrofit(Controller.getInstance().mainAPI.getMedidasSeguridad("v1", GeneralManager.getInstance().getStoreKey(), "lightsoft"), "mainAPI", "getMedidasSeguridad", getActivity(), this);
                    title = "Medidas de seguridad y sanitización";
                }break;

            }
        }

        if (type) {
            // The full layout shows the title upper-cased, e.g. "Privacidad" becomes "PRIVACIDAD".
            headerTitle.setText(title.toUpperCase());
        } else {
            topNavigationBarTitle.setText(title);
        }
    }

    public void makeCallURL(String url){

        // The WebView fetches the address itself, so this path never goes through success.
        webview.loadUrl(url);
        String title = "";

        if(type){
            headerTitle.setText(title.toUpperCase());
        }else {
            topNavigationBarTitle.setText(title);
        }

        // Sets the notification and deeplink stored in GeneralManager back to null once the URL
        // load has started.
        GeneralManager.getInstance().setNotification(null);
        GeneralManager.getInstance().setDeeplink(null);


    }

    @Override
    public void success(String service, String method, Object response) {
        // Every request from makeCallGetHTML is handled the same way whatever the method: the body
        // is cast to ResponseHtml and its content is rendered as UTF-8 HTML.
        Response result = (Response) response;
        ResponseHtml responseHtml = (ResponseHtml) result.body();

        // With a null base URL the WebView resolves relative links against about:blank.
        webview.loadDataWithBaseURL(null, responseHtml.getData().getContent(), "text/html", "UTF-8", null);
    }

    @Override
    public void error(String service, String method, Object error, String errorMessage) {
        // Errors are only logged through the activity-wide analytics manager, and the WebView
        // keeps what it showed before.
        BaseActivity.analyticsManager.logErrorMesage(errorMessage, "Html-Text");
    }

    @Override
    public void failure(String service, String method, String errorMessage) {

    }
}
