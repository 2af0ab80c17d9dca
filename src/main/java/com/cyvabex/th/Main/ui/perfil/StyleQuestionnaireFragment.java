/*
 * Runs a swipe-card style quiz. It fetches a quiz from the API, shows the quiz's products as a
 * card stack, records a like or dislike for each card, and saves the answers after the last card.
 * onCreateView configures a CardStackLayoutManager for horizontal swipes and calls makeCall. On a
 * getStyleQuiz success, the first quiz fills styleQuestionnaire's quiz and user ids and feeds a
 * StyleQuestionnaireViewAdapter. Card buttons reach onSelection, which swipes the card by code,
 * while finger swipes arrive directly. Both paths end in onCardSwiped, which pairs the direction
 * with the product last set by onCardAppeared and passes it to setProduct. setProduct adds the
 * answer and calls makeCallSave once the top position reaches the product count.
 */
package com.cyvabex.th.Main.ui.perfil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseUserExists;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.th.Services.API.Models.StyleQuestionnaire.ResponseGetStyleQuiz;
import com.cyvabex.th.Services.API.Models.StyleQuestionnaire.StyleQuestionnaire;
import com.cyvabex.th.Services.API.Models.StyleQuestionnaire.StyleQuiz;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;
import com.yuyakaido.android.cardstackview.SwipeableMethod;

import retrofit2.Response;

public class StyleQuestionnaireFragment extends Fragment implements APIListener,
        StyleQuestionnaireViewAdapter.AdapterInterface,
        CardStackListener {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Read from the arguments in onCreate.
     */
    private String mParam1;
    private String mParam2;

    AnalyticsManager analyticsManager;
    NavigationActivity navigationActivity;
    ConstraintLayout topNavBar;
    TextView topNavBarTitle;

    TextView textTitle;
    TextView textDescription;
    Button buttonAction;

    /**
     * Null until getStyleQuiz succeeds with a non-empty list; setProduct and onCardAppeared read
     * its products, so they rely on that response having arrived.
     */
    StyleQuiz styleQuiz;
    /**
     * Collects the answers for one pass through the cards; it is rebuilt on each onCreateView, so
     * answers gathered in an earlier view are not kept.
     */
    StyleQuestionnaire styleQuestionnaire;

    /**
     * The card last reported by onCardAppeared; onCardSwiped treats it as the card just swiped.
     */
    Product product;
    /**
     * Keeps the previous value when a swipe direction is neither Left nor Right.
     */
    Boolean isLiked;

    CardStackView cardStackView;
    CardStackLayoutManager cardStackLayoutManager;


    public StyleQuestionnaireFragment() {
        // Required empty public constructor
    }


    /**
     * Both strings go into the arguments bundle and are read back in onCreate.
     */
    public static StyleQuestionnaireFragment newInstance(String param1, String param2) {
        StyleQuestionnaireFragment fragment = new StyleQuestionnaireFragment();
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

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_style_questionnaire, container, false);

        navigationActivity = ((NavigationActivity) getActivity());
        analyticsManager = new AnalyticsManager(requireContext());

        topNavBar = view.findViewById(R.id.top_navigation_bar);
        topNavBarTitle = view.findViewById(R.id.top_navigation_bar_title);
        topNavBarTitle.setText("Cuestionario de Estilo");

        styleQuestionnaire = new StyleQuestionnaire();

        textTitle = view.findViewById(R.id.text_final_message);
        textDescription = view.findViewById(R.id.text_description);
        buttonAction = view.findViewById(R.id.button_go_back);

        cardStackView = view.findViewById(R.id.card_stack_view);


        // Passing this fragment as the CardStackListener routes swipe, appear and drag events to
        // the callbacks below.
        cardStackLayoutManager =
                new CardStackLayoutManager(getContext(),this);

        // No stacked offset, both programmatic swipe() and finger drags allowed, and only
        // horizontal movement, which matches the Right = like and Left = dislike mapping in
        // onCardSwiped.
        cardStackLayoutManager.setStackFrom(StackFrom.None);
        cardStackLayoutManager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual);
        cardStackLayoutManager.setCanScrollHorizontal(true);
        cardStackLayoutManager.setCanScrollVertical(false);
        cardStackLayoutManager.setDirections(Direction.HORIZONTAL);

        cardStackView.setLayoutManager(cardStackLayoutManager);
        // Raising the stack above its siblings keeps cards drawn over the other views in the
        // layout while swiping.
        cardStackView.bringToFront();
        cardStackView.requestLayout();

        // The title text is set now, and success makes it visible once the quiz response arrives.
        textTitle.setText("¡Gracias, " + BaseActivity.generalManager.getUser().getFirstName() + "!");

        buttonAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });


        topNavBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        // Cards appear only after this request succeeds; until then the stack has no adapter.
        makeCall();


        return view;
    }

    public void makeCall() {
        // Sends the app version, store key, a fixed string and the current user's id, and the
        // response comes back to success or error with method "getStyleQuiz".
        APIResponse.callRetrofit(
                Controller.getInstance().mainAPI.getStyleQuiz(BaseActivity.generalManager.getVersion(), BaseActivity.generalManager.getStoreKey(), "cyvabex", NavigationActivity.generalManager.getUser().getId()),
                "mainAPI",
                "getStyleQuiz",
                getContext(),
                this);
    }

    public void makeCallSave() {
        // Sends the whole styleQuestionnaire, with every answered product, and the reply is
        // handled under method "saveStyleQuiz".
        APIResponse.callRetrofit(
                Controller.getInstance().mainAPI.saveStyleQuiz(BaseActivity.generalManager.getVersion(), BaseActivity.generalManager.getStoreKey(), "cyvabex", styleQuestionnaire),
                "mainAPI",
                "saveStyleQuiz",
                getContext(),
                this);
    }

    public void setProduct(Boolean isLiked, Product product) {

        // The choice is stored on the Product itself before it is added, so the saved
        // questionnaire carries one like flag per product.
        product.setLike(isLiked);

        styleQuestionnaire.addProduct(product);

        // Only likes show a toast; dislikes pass silently.
        if (isLiked) {
            navigationActivity.showToast("\uD83D\uDC99");
        }

        // The save runs once the top position equals the product count; with 5 products that is
        // after the fifth swipe, when getTopPosition() returns 5.
        if (cardStackLayoutManager.getTopPosition() == styleQuiz.getProducts().size()) {
            cardStackView.setVisibility(View.GONE);
            makeCallSave();
        }

    }


    @Override
    public void success(String service, String method, Object output) {
        // output is the Retrofit Response, and its body is cast to the model that matches the
        // method name.
        Response response = (Response) output;

        switch (method) {
            case "getStyleQuiz":

                ResponseGetStyleQuiz responseGetStyleQuiz = (ResponseGetStyleQuiz) response.body();

                // Only the first quiz in the data list is used; an empty list hides the card
                // stack, blanks the description and still shows the title and back button.
                if (!responseGetStyleQuiz.getData().isEmpty()) {

                    styleQuiz = responseGetStyleQuiz.getData().get(0);
                    styleQuestionnaire.setQuizId(styleQuiz.getId());
                    styleQuestionnaire.setUserId(NavigationActivity.generalManager.getUser().getId());

                    StyleQuestionnaireViewAdapter styleQuestionnaireViewAdapter = new StyleQuestionnaireViewAdapter(styleQuiz.getProducts(), getContext(), this);
                    cardStackView.setAdapter(styleQuestionnaireViewAdapter);
                    cardStackView.setVisibility(View.VISIBLE);

                    textDescription.setText("Selecciona las piezas que más representen tu estilo");
                    textDescription.setVisibility(View.VISIBLE);
                    textTitle.setVisibility(View.VISIBLE);
                    buttonAction.setVisibility(View.VISIBLE);

                } else {

                    cardStackView.setVisibility(View.GONE);
                    textDescription.setText("");
                    textDescription.setVisibility(View.VISIBLE);
                    textTitle.setVisibility(View.VISIBLE);
                    buttonAction.setVisibility(View.VISIBLE);
                }

                break;

            // A save reply changes nothing on screen; the stack was already hidden in setProduct.
            case "saveStyleQuiz":

                ResponseUserExists responseUserExists = (ResponseUserExists) response.body();

                break;
        }
    }

    @Override
    public void error(String service, String method, Object output, String error) {
        // API errors are only logged under this screen's name, and the screen stays as it was.
        analyticsManager.logErrorMesage(error, "Cuestionario de Estilo");
    }

    @Override
    public void failure(String service, String method, String error) {

    }

    /**
     * Reached from the card's like or dislike button after the adapter has set the like flag; the
     * matching swipe direction is chosen and swipe() triggers onCardSwiped, so both button taps
     * and finger swipes take the same path into setProduct.
     */
    @Override
    public void onSelection(Product product) {


        SwipeAnimationSetting mySwipeAnimationSetting;

        if (product.getLike() == true) {
            mySwipeAnimationSetting = new SwipeAnimationSetting.Builder()
                    .setDirection(Direction.Right)
                    .build();
        } else  {
            mySwipeAnimationSetting = new SwipeAnimationSetting.Builder()
                    .setDirection(Direction.Left)
                    .build(); }

        // The animation setting must be set before swipe(), because swipe() uses the setting
        // currently on the manager.
        cardStackLayoutManager.setSwipeAnimationSetting(mySwipeAnimationSetting);
        cardStackView.swipe();

    }

    @Override
    public void onCardDragging(Direction direction, float ratio) {

    }

    @Override
    public void onCardSwiped(Direction direction) {

        // Right means liked and Left means disliked; since setDirections allows only horizontal
        // swipes, one of these two branches applies.
        if (direction == Direction.Right) {

            isLiked = true;

        }

        if (direction == Direction.Left) {

            isLiked = false;
        }

        // product here is whatever onCardAppeared last stored, not the direction's card looked up
        // again.
        setProduct(isLiked, product);
    }

    @Override
    public void onCardRewound() {

    }

    @Override
    public void onCardCanceled() {

    }

    @Override
    public void onCardAppeared(View view, int position) {

        // The position indexes the quiz's product list, the same list and order the adapter binds.
        product = styleQuiz.getProducts().get(position);
    }

    @Override
    public void onCardDisappeared(View view, int position) {

    }
}
