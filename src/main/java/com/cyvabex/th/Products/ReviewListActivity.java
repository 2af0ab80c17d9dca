/*
 * Lists the approved reviews of one product and shows the product's average rating as text and
 * five stars. activityCreated reads productId, numberOfRatings and averageRating from the
 * launching Intent, finds the views, attaches a RatingRecyclerViewAdapter over mList, starts the
 * reviews request and draws the stars. The activity passes itself as the request listener: success
 * keeps approved reviews and passes them to updateList, which refills mList in place and notifies
 * the adapter; error logs the message and failure does nothing.
 */
package com.cyvabex.th.Products;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Products.RequestGetReviewsByProduct;
import com.cyvabex.th.Services.API.Models.Products.ResponseGetReviewsByProduct;
import com.cyvabex.th.Services.API.Models.Products.Review;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Implements both interfaces so it can pass itself as the row-tap listener and as the request
 * listener.
 */
public class ReviewListActivity extends BaseActivity implements RatingRecyclerViewAdapter.AdapterInterface, APIListener {

    TextView headerTitle;
    ImageView buttonClose;

    TextView textRatings;
    ImageView huella1;
    ImageView huella2;
    ImageView huella3;
    ImageView huella4;
    ImageView huella5;


    RecyclerView recyclerView;
    /**
     * Built empty at construction so the adapter can wrap it before any review arrives; updateList
     * refills this same instance.
     */
    List<Review> mList = new ArrayList<>();
    RatingRecyclerViewAdapter mAdapter;

    AnalyticsManager analyticsManager;
    String productId;
    Integer numberOfRatings;
    Float averageRating;


    @Override
    public void activityCreated() {
        Intent intent = getIntent();
        analyticsManager = new AnalyticsManager(ReviewListActivity.this);
        // Without extras, productId stays null and averageRating stays null; the stars then show
        // a rating of 0.
        if (intent.getExtras() != null) {
            productId = intent.getStringExtra("productId");
            numberOfRatings = intent.getIntExtra("numberOfRatings", 0);
            // Each extra falls back to 0 when its key is absent.
            averageRating = intent.getFloatExtra("averageRating", 0);
        }
        headerTitle = findViewById(R.id.header_title);
        buttonClose = findViewById(R.id.button_close);
        textRatings = findViewById(R.id.text_rating);
        huella1 = findViewById(R.id.huella_uno_bottom);
        huella2 = findViewById(R.id.huella_dos_bottom);
        huella3 = findViewById(R.id.huella_tres_bottom);
        huella4 = findViewById(R.id.huella_cuatro_bottom);
        huella5 = findViewById(R.id.huella_cinco_bottom);
        textRatings = findViewById(R.id.text_rating);

        headerTitle.setText("RESEÑAS");
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Set the adapter
        recyclerView = findViewById(R.id.list);
        // The adapter is attached before the request starts, so updateList always has an adapter
        // to notify.
        recyclerView.setLayoutManager(new LinearLayoutManager(ReviewListActivity.this));
        mAdapter = new RatingRecyclerViewAdapter(mList, ReviewListActivity.this, this);
        recyclerView.setAdapter(mAdapter);
        makeCallProductReviews();

        // Stars come from the rating passed in the Intent, not from the loaded reviews; for
        // example 3.4 lights four stars and shows 3.4.
        updateStars(averageRating != null ? averageRating : 0);


    }

    @Override
    public int myView() {
        return R.layout.activity_review_list;
    }

    /**
     * Row taps arrive here from the adapter and are ignored.
     */
    @Override
    public void onSelection(Review review) {

    }


    public void makeCallProductReviews() {
        // Requests reviews for productId, which is null when the Intent had no extras, using the
        // version and store key from generalManager, and passes this activity as the listener.
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getReviewsByProduct(generalManager.getVersion(), generalManager.getStoreKey(), "YOUR_APP_KEY", new RequestGetReviewsByProduct("YOUR_PROJECT_KEY", productId, 10, null)), "mainAPI", "getReviewsByProduct", ReviewListActivity.this, ReviewListActivity.this);
    }

    public void updateList(List<Review> list) {
        // Refills the list the adapter already holds; assigning a new list to mList would leave
        // the adapter showing the old rows.
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();

    }


    @Override
    public void success(String service, String method, Object object) {
        // The callback object is cast to the Retrofit Response of the reviews call.
        Response<ResponseGetReviewsByProduct> content = (Response<ResponseGetReviewsByProduct>) object;
        ResponseGetReviewsByProduct body = content.body();
        // Retrofit's body() is null for a non-2xx status; in that case, or when no reviews came
        // back, the rows already shown stay unchanged.
        if (body != null && body != null && !body.getReviews().isEmpty()) {
            List<Review> reviewList = new ArrayList<>();
            for (Review r : body.getReviews()) {
                // Keeps only reviews whose status equals approved exactly, case included; for
                // example 5 reviews with 3 approved show 3 rows, and if none are approved
                // updateList still runs and empties the list.
                if (r.getStatus().equals("approved")) {
                    reviewList.add(r);
                }
            }
            updateList(reviewList);
        }

    }

    @Override
    public void error(String service, String method, Object object, String error) {
        // Logs the error text under the screen label; the list keeps whatever it showed before.
        analyticsManager.logErrorMesage(error, "Reseñas");
    }

    /**
     * Failures are ignored; the list keeps its current rows and no message is shown.
     */
    @Override
    public void failure(String service, String method, String error) {

    }

    /**
     * Uses the same thresholds as the row stars but on a float, so fractions round up: 3.0 lights
     * three stars, 3.1 lights four, anything above 4 lights five, and 0 or below still lights one.
     * The text shows the float as Java prints it, so 0 becomes 0.0.
     */
    public void updateStars(float number) {
        textRatings.setText(number+"");
        if(number<=1){
            huella1.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
            huella2.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
            huella3.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
            huella4.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
            huella5.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
        }
        else if(number<=2){
            huella1.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
            huella2.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
            huella3.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
            huella4.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
            huella5.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
        }
        else if(number<=3){
            huella1.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
            huella2.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
            huella3.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
            huella4.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
            huella5.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
        }
        else if(number<=4){
            huella1.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
            huella2.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
            huella3.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
            huella4.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
            huella5.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
        }
        else{
            huella1.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
            huella2.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
            huella3.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
            huella4.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
            huella5.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
        }
        textRatings.setText(number+"");
    }
}
