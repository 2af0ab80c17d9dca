/*
 * Displays an HTML page in a WebView, either from a URL passed in the arguments or from content
 * the store API returns for a numeric page id. onCreateView reads the arguments, inflates either a
 * full-screen layout or a top-bar layout, configures the WebView, and then loads the url or calls
 * loadContent. loadContent maps the id to a request and a title, records a screen view for some
 * pages, and enqueues the request with this fragment as callback. success then puts the returned
 * HTML into the WebView. SessionManager2 supplies the login type and, for analytics, whether a
 * user is signed in.
 */
package com.cyvabex.app.Main.ui.perfil;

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

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.gs.R;

import unnamed.ApiCall;
import unnamed.ApiCallHandler;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AnalyticsEvents;
import unnamed.ContentModel;
import unnamed.HtmlTextClickListener;
import unnamed.SessionManager2;
import com.cyvabex.th.Services.API.API;
import unnamed.UserProfile2;

public class HtmlTextFragment extends Fragment implements ApiCallback {
    /**
     * Page id taken from the id argument. Ids 12, 13 and 15 to 22 each request their own page and
     * 100 loads the url field; 14 and any unlisted id get the terms page.
     */
    public Integer contentId;
    /**
     * Selects the full-screen layout with a close button instead of the top-bar layout. It also
     * decides which title view loadContent writes to.
     */
    public Boolean fullScreen;
    public AnalyticsEvents analytics;

    public WebView webView;
    public TextView titleView;
    public ConstraintLayout topNavigationBar;

    /**
     * Direct page address. When it is set, onCreateView loads it instead of requesting content.
     */
    public String url = null;
    public TextView headerTitle;

    public HtmlTextFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if ( bundle != null ) {
            // Missing keys default to id 0, not full screen and no url. Id 0 has no branch of its
            // own, so it ends on the terms page.
            this.contentId = bundle.getInt("id", 0);
            this.fullScreen = bundle.getBoolean("type", false);
            this.url =  bundle.getString("url", null);
        }

        this.analytics = new AnalyticsEvents( requireContext() );
        View view = null;

        if (this.fullScreen) {
            view = inflater.inflate(R.layout.fragment_hmlt_text_full, container, false );
            this.headerTitle = view.findViewById(R.id.header_title);

            ImageView closeButton = view.findViewById(R.id.button_close);
            closeButton.setOnClickListener(new HtmlTextClickListener(this,0));

        } else {
            view = inflater.inflate(R.layout.fragment_html_text, container, false);
            this.topNavigationBar = view.findViewById( R.id.top_navigation_bar );
            this.titleView = view.findViewById( R.id.top_navigation_bar_title );

            // With a top bar, the bar gets a click listener and the content loads later in this
            // method. Without a bar, loadContent runs now; since there is neither a bar nor
            // full-screen mode, its request block is skipped and only the empty title is set.
            if (this.topNavigationBar != null) {
                this.topNavigationBar.setOnClickListener(new HtmlTextClickListener(this,1));
            } else {
                this.loadContent();
            }
        }

        this.webView = view.findViewById(R.id.text);

        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.setWebViewClient(new WebViewClient());

        // File URLs may not reach other files or other origins. Content-provider access, DOM
        // storage and JavaScript are turned on for the pages loaded.
        this.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        this.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // Clearing the cache and history means each opening fetches the page fresh and starts with
        // no back history in the WebView.
        this.webView.clearCache(true);
        this.webView.clearHistory();

        this.webView.getSettings().setAllowContentAccess(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // Pinch zoom works but the on-screen zoom buttons stay hidden. Wide viewport with overview
        // mode fits wide pages to the screen width.
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setDisplayZoomControls(false);
        this.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        this.webView.setScrollbarFadingEnabled(false);

        // The url path has no title of its own, so the chosen title view gets an empty string.
        String type = "";

        if ( this.url != null ) {
          this.webView.loadUrl( this.url );

            if (this.fullScreen) {
                this.headerTitle.setText( type.toUpperCase() );
            } else {
                this.titleView.setText( type );
            }

            // Clears the pending title and url in SessionManager2 once the url has been loaded.
            SessionManager2.getInstance2().pendingTitle = null;
            SessionManager2.getInstance2().pendingUrl = null;

        } else {
            this.loadContent();
        }

        return view;
    }

    /**
     * Picks the request and title for contentId and enqueues the request with this fragment as
     * callback, so the HTML arrives in success. The title is written at the end: uppercased into
     * headerTitle in full-screen mode, or as is into titleView otherwise. That view must already
     * be bound.
     */
    public void loadContent() {
        String type = "";

        // The full-screen layout never binds topNavigationBar, but its page is requested too.
        if (this.topNavigationBar != null || this.fullScreen) {
            UserProfile2 user;

            // Each known page sets its own title; anything else falls through to the terms page
            titled:
            {
            // Case 14 ends with a plain break, which leaves only the switch, so it still reaches
            // the shared terms request below. Every other listed case jumps past that request with
            // break titled.
            switch ( this.contentId ) {
                case 12:
                    type = "FAQ";
                    // Analytics marks the view as logged or not logged depending on whether the
                    // session holds a user object.
                    user = SessionManager2.getOrCreate( getContext() ).userObject;

                    if ( user != null ) {
                        this.analytics.trackScreenView("faq", "logged");
                    } else {
                        this.analytics.trackScreenView("faq", "not logged");
                    }

                    // Hides the top bar once content is requested. The check is needed because
                    // full-screen mode never binds the bar.
                    if (this.topNavigationBar != null) this.topNavigationBar.setVisibility( View.GONE );

                    ApiCall<ContentModel> callFaq = ((API) ApiClient.getInstance().storeApi).getFaqHelp(
                        "v1",
                        SessionManager2.getInstance2().loginType,
                        "lightsoft"
                    );

                    getActivity();
                    ApiCallHandler.enqueue(callFaq, "mainAPI", "getFAQ", this);
                    break titled;

                case 13:
                    type = "Gu\u00eda de Tallas";
                    user = SessionManager2.getOrCreate(getContext()).userObject;

                    if ( user != null ) {
                        this.analytics.trackScreenView("size_guide", "logged");
                    } else {
                        this.analytics.trackScreenView("size_guide", "not logged");
                    }

                    if (this.topNavigationBar != null) this.topNavigationBar.setVisibility( View.GONE );

                    ApiCall<ContentModel> callSizeGuide = ((API) ApiClient.getInstance().storeApi).getSizeGuideHelp(
                        "v1",
                        SessionManager2.getInstance2().loginType,
                        "lightsoft"
                    );

                    getActivity();
                    ApiCallHandler.enqueue(callSizeGuide, "mainAPI", "getSizeGuide", this);
                    break titled;

                // Records the terms view in analytics, then leaves the loading and the title to
                // the shared terms request after the switch.
                case 14:
                    user = SessionManager2.getOrCreate(getContext()).userObject;

                    if ( user != null ) {
                        this.analytics.trackScreenView("terms_and_conditions", "logged");
                    } else {
                        this.analytics.trackScreenView("terms_and_conditions", "not logged");
                    }
                break;

                case 15:
                    type = "Privacidad";
                    user = SessionManager2.getOrCreate(getContext()).userObject;

                    if ( user != null ) {
                        this.analytics.trackScreenView("pricvacy_policies", "logged");
                    } else {
                        this.analytics.trackScreenView("pricvacy_policies", "not logged");
                    }

                    if (this.topNavigationBar != null) this.topNavigationBar.setVisibility( View.GONE );

                    ApiCall<ContentModel> callPrivacy = ((API) ApiClient.getInstance().storeApi).getPrivacyHelp(
                        "v1",
                        SessionManager2.getInstance2().loginType,
                        "lightsoft"
                    );

                    getActivity();
                    ApiCallHandler.enqueue(callPrivacy, "mainAPI", "getPrivacyHTML", this);
                    break titled;

                // The legal notice records no screen view.
                case 16:
                    type = "Aviso Legal";

                    if (this.topNavigationBar != null) this.topNavigationBar.setVisibility( View.GONE );

                    ApiCall<ContentModel> callLegal = ((API) ApiClient.getInstance().storeApi).getLegalNoticeHelp(
                        "v1",
                        SessionManager2.getInstance2().loginType,
                        "lightsoft"
                    );

                    getActivity();
                    ApiCallHandler.enqueue(callLegal, "mainAPI", "getLegalAdviceHTML", this);
                    break titled;

            case 17:
                type = "Nosotros";
                user = SessionManager2.getOrCreate(getContext()).userObject;

                if ( user != null ) {
                    this.analytics.trackScreenView("about_us", "logged");
                } else {
                    this.analytics.trackScreenView("about_us", "not logged");
                }

                if (this.topNavigationBar != null) this.topNavigationBar.setVisibility( View.GONE );

                ApiCall<ContentModel> callAbout = ((API) ApiClient.getInstance().storeApi).getAboutUsHelp(
                    "v1",
                    SessionManager2.getInstance2().loginType,
                    "lightsoft"
                );

                getActivity();
                ApiCallHandler.enqueue(callAbout, "mainAPI", "getUsHTML", this);
                break titled;

            case 18:
                type = "Responsabilidad Social";

                if (this.topNavigationBar != null) this.topNavigationBar.setVisibility( View.GONE );

                // Social responsibility content is requested with API version v1.1, while the
                // other pages use v1.
                ApiCall<ContentModel> callSocial = ((API) ApiClient.getInstance().storeApi).getSocialResponsibilityLegal(
                    "v1.1",
                    SessionManager2.getInstance2().loginType,
                    "lightsoft"
                );

                getActivity();
                ApiCallHandler.enqueue(callSocial, "mainAPI", "getSocialResponsibilityHTML", this);
                break titled;

            // Pages 19 to 22 neither record analytics nor hide the top bar.
            case 19:
                type = "Solicitar Factura";

                ApiCall<ContentModel> callBilling = ((API) ApiClient.getInstance().storeApi).getBillingHelp(
                    "v1",
                    SessionManager2.getInstance2().loginType,
                    "lightsoft"
                );

                getActivity();
                ApiCallHandler.enqueue(callBilling, "mainAPI", "getFacturacion", this);
                break titled;

            case 20:
                type = "Plazos de entrega";

                ApiCall<ContentModel> callPlazos = ((API) ApiClient.getInstance().storeApi).getDeliveryTermsHelp(
                    "v1",
                    SessionManager2.getInstance2().loginType,
                    "lightsoft"
                );

                getActivity();
                ApiCallHandler.enqueue(callPlazos, "mainAPI", "getPlazos", this);
                break titled;

            case 21:
                type = "Pol\u00edtica de Reembolso";

                ApiCall<ContentModel> callReturns = ((API) ApiClient.getInstance().storeApi).getReturnsHelp(
                    "v1",
                    SessionManager2.getInstance2().loginType,
                    "lightsoft"
                );

                getActivity();
                ApiCallHandler.enqueue(callReturns, "mainAPI", "getDevoluciones", this);
                break titled;

            case 22:
                type = "Medidas de seguridad y sanitizaci\u00f3n";

                ApiCall<ContentModel> callSecurity = ((API) ApiClient.getInstance().storeApi).getSafetyHelp(
                    "v1",
                    SessionManager2.getInstance2().loginType,
                    "lightsoft"
                );

                getActivity();
                ApiCallHandler.enqueue(callSecurity, "mainAPI", "getMedidasSeguridad", this);
                break titled;

            // Id 100 loads the url field straight into the WebView, sends no request and titles
            // the page Noticias.
            case 100:
                this.webView.loadUrl( this.url );
                type = "Noticias";
            break titled;
            }

            // Any exception thrown while hiding the bar is swallowed.
            try {
                if (this.topNavigationBar != null) this.topNavigationBar.setVisibility( View.GONE );
            } catch ( Exception e ) {
            }

            ApiCall<ContentModel> callTerms = ((API) ApiClient.getInstance().storeApi).getTermsHelp(
                "v1",
                SessionManager2.getInstance2().loginType,
                "lightsoft"
            );

            getActivity();
            ApiCallHandler.enqueue(callTerms, "mainAPI", "getTermsAndConditionsHTML", this);
            // The terms title is set after the request is enqueued, replacing the empty title that
            // case 14 leaves.
            type = "T\u00e9rminos y Condiciones";
            }
        }

        // fullScreen must be non-null here. Full-screen titles are uppercased, so Nosotros shows
        // as NOSOTROS.
        if (this.fullScreen) {
            this.headerTitle.setText( type.toUpperCase() );
        } else {
            this.titleView.setText( type );
        }
    }

    @Override
    public void failure(String method, String api, String failure) {}

    @Override
    public void error(String method, String api, Object response, String error) {
        // Error answers are only reported under the Html-Text tag, and the page is left unchanged.
        BaseActivity.errorReporter.report(error, "Html-Text");
    }

    @Override
    public void success(String method, String api, Object response) {
        // Every answer is read as a ContentModel, whichever page was requested. Its HTML is loaded
        // as UTF-8 text/html with a null base URL.
        ContentModel responseModel = (ContentModel) ((ApiResponse) response).body;
        this.webView.loadDataWithBaseURL(null, responseModel.getData().getHtml(), "text/html", "UTF-8", null);
    }
}
