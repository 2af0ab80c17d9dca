/*
 * Lists the approved reviews of one product under a five-icon summary of its average rating.
 * setupViews reads the product id and average rating from the intent, binds the header, close
 * button, rating views and list, and asks the API for the product's reviews. The rating icons are
 * filled straight away from the intent value and do not wait for the reviews. On success the
 * returned reviews are filtered by status and replace the contents of the shared reviews list that
 * the adapter displays. Errors are only reported to analytics.
 */
package com.cyvabex.app.Products;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AnalyticsEvents;
import unnamed.ApiCallback;
import unnamed.ApiCaller;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.ButtonClickListener3;
import unnamed.ImageLoader;
import unnamed.MultiTypeAdapter;
import unnamed.Review;
import unnamed.ReviewCallback;
import unnamed.ReviewRequest;
import com.cyvabex.th.Services.API.Models.Products.ResponseGetReviewsByProduct;
import com.cyvabex.th.Services.API.API;

public class ReviewListActivity extends BaseActivity implements ReviewCallback, ApiCallback {

    public ImageView closeButton;
    public MultiTypeAdapter adapter;
    public TextView titleView;
    public RecyclerView list;
    /**
     * Shared with the adapter; success replaces its contents in place and then notifies the
     * adapter.
     */
    public final ArrayList reviews = new ArrayList();
    /**
     * Left null when the intent carries no extras; setupViews then shows a rating of 0.
     */
    public Float averageRating;
    public TextView ratingText;
    public ImageView ratingPaw1;
    public ImageView ratingPaw2;
    public ImageView ratingPaw3;
    public ImageView ratingPaw4;
    public ImageView ratingPaw5;
    /**
     * Sent in the review request; null if the intent has no extras.
     */
    public String productId;

    public AnalyticsEvents tracker;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_review_list;
    }

    @Override
    public void setupViews() {
        Intent intent = getIntent();

        tracker = new AnalyticsEvents(this);

        if (intent.getExtras() != null) {
            productId = intent.getStringExtra("productId");
            intent.getIntExtra("numberOfRatings", 0);
            averageRating = intent.getFloatExtra("averageRating", 0.0f);
        }

        titleView =(TextView) this.findViewById(R.id.header_title);
        closeButton = (ImageView) this.findViewById(R.id.button_close);
        ratingText = (TextView) this.findViewById(R.id.text_rating);
        ratingPaw1 = (ImageView) this.findViewById(R.id.huella_uno_bottom);
        ratingPaw2 = (ImageView) this.findViewById(R.id.huella_dos_bottom);
        ratingPaw3 = (ImageView) this.findViewById(R.id.huella_tres_bottom);
        ratingPaw4 = (ImageView) this.findViewById(R.id.huella_cuatro_bottom);
        ratingPaw5 = (ImageView) this.findViewById(R.id.huella_cinco_bottom);


        ratingText = (TextView) this.findViewById(R.id.text_rating);

        titleView.setText("RESEÑAS");
        closeButton.setOnClickListener(new ButtonClickListener3(27, this));

        list = (RecyclerView) this.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiTypeAdapter(this.reviews, this,this);
        list.setAdapter(adapter);

        API apiService = (API) ApiClient.getInstance().service;
        // The reply arrives later through success or error, while the icons below depend only on
        // the intent value.
        ApiCaller.handle(apiService.getReviewsByProduct(appState.apiVersion, appState.loginType, "cyvabex", new ReviewRequest(productId)), "mainAPI", "getReviewsByProduct", this);

        // A null average is treated as 0.0, which falls into the one-icon case below.
        float averageRating = this.averageRating != null ? this.averageRating : 0.0f;
        // Float concatenation prints the value as Float.toString does, so 4.5 shows as "4.5" and 4
        // as "4.0".
        this.ratingText.setText(averageRating + "");
        // Each threshold is an upper bound, so the number of filled icons is the rating rounded
        // up, from one to five. For example, 3.2 fails <= 3 and passes <= 4, giving four icons,
        // 0.0 still fills one, and anything above 4 fills all five.
        if (averageRating <= 1) {
            ImageLoader.load(ReviewListActivity.this, R.drawable.repo_crud_rating_selected, null, ratingPaw1);
            ImageLoader.load(ReviewListActivity.this, R.drawable.repo_crud_rating_empty, null, ratingPaw2);
            ImageLoader.load(ReviewListActivity.this, R.drawable.repo_crud_rating_empty, null, ratingPaw3);
            ImageLoader.load(ReviewListActivity.this, R.drawable.repo_crud_rating_empty, null, ratingPaw4);
            ImageLoader.load(ReviewListActivity.this, R.drawable.repo_crud_rating_empty, null, ratingPaw5);
        } else if (averageRating <= 2){
            ImageLoader.load(ReviewListActivity.this, R.drawable.repo_crud_rating_selected, null, ratingPaw1);
            ImageLoader.load(ReviewListActivity.this, R.drawable.repo_crud_rating_selected, null, ratingPaw2);
            ImageLoader.load(ReviewListActivity.this, R.drawable.repo_crud_rating_empty, null, ratingPaw3);
            ImageLoader.load(ReviewListActivity.this, R.drawable.repo_crud_rating_empty, null, ratingPaw4);
            ImageLoader.load(ReviewListActivity.this, R.drawable.repo_crud_rating_empty, null, ratingPaw5);
        } else if (averageRating <= 3){
            ImageLoader.load(ReviewListActivity.this, R.drawable.repo_crud_rating_selected, null, ratingPaw1);
            ImageLoader.load(ReviewListActivity.this, R.drawable.repo_crud_rating_selected, null, ratingPaw2);
            ImageLoader.load(ReviewListActivity.this, R.drawable.repo_crud_rating_selected, null, ratingPaw3);
            ImageLoader.load(ReviewListActivity.this, R.drawable.repo_crud_rating_empty, null, ratingPaw4);
            ImageLoader.load(ReviewListActivity.this, R.drawable.repo_crud_rating_empty, null, ratingPaw5);
        } else if (averageRating <= 4){
            ImageLoader.load(ReviewListActivity.this, R.drawable.repo_crud_rating_selected, null, ratingPaw1);
            ImageLoader.load(ReviewListActivity.this, R.drawable.repo_crud_rating_selected, null, ratingPaw2);
            ImageLoader.load(ReviewListActivity.this, R.drawable.repo_crud_rating_selected, null, ratingPaw3);
            ImageLoader.load(ReviewListActivity.this, R.drawable.repo_crud_rating_selected, null, ratingPaw4);
            ImageLoader.load(ReviewListActivity.this, R.drawable.repo_crud_rating_empty, null, ratingPaw5);
        } else {
            ImageLoader.load(ReviewListActivity.this, R.drawable.repo_crud_rating_selected, null, ratingPaw1);
            ImageLoader.load(ReviewListActivity.this, R.drawable.repo_crud_rating_selected, null, ratingPaw2);
            ImageLoader.load(ReviewListActivity.this, R.drawable.repo_crud_rating_selected, null, ratingPaw3);
            ImageLoader.load(ReviewListActivity.this, R.drawable.repo_crud_rating_selected, null, ratingPaw4);
            ImageLoader.load(ReviewListActivity.this, R.drawable.repo_crud_rating_selected, null, ratingPaw5);
        }

        this.ratingText.setText(averageRating + "");

    }

    @Override
    public void success(String serviceName, String methodName, @Nullable Object response) {
        // Only the response data is read; methodName is not checked here.
        ApiResponse apiResponse = (ApiResponse) response;
        ResponseGetReviewsByProduct reviewResponse = (ResponseGetReviewsByProduct) apiResponse.data;
        // A null or empty result leaves the current list untouched; getReviews must return a
        // non-null list for this check.
        if (reviewResponse != null && !reviewResponse.getReviews().isEmpty()) {
            List<Review> reviews = new ArrayList();
            Iterator iterator = reviewResponse.getReviews().iterator();

            // Only approved reviews are listed
            while(iterator.hasNext()) {
                Review review = (Review)iterator.next();
                // The comparison is exact and case-sensitive, so only the status "approved"
                // passes, and a review with a null status throws here.
                if (review.getStatus().equals("approved")) {
                    reviews.add(review);
                }
            }

            // Filtering into a local list first means the shared list is replaced only after a
            // non-empty response, and it can end up empty if no review is approved.
            this.reviews.clear();
            this.reviews.addAll(reviews);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void error(String serviceName, String methodName, @Nullable Object response, String errorMessage) {
        // Errors are only logged to analytics under the screen label, and nothing is shown to the
        // user.
        tracker.trackError(errorMessage, "Reseñas");
    }

    @Override
    public void failure(String serviceName, String methodName, String message) {

    }


}
