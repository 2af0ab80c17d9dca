package unnamed;

import java.io.Serializable;
import java.util.List;

public class ReviewsResponse implements Serializable {
    @SerializedName(alternate = {"NextKey"}, value = "nextKey")
    String nextKey;
    @SerializedName(alternate = {"Reviews"}, value = "reviews")
    List<Review> reviews;

    public final List getReviews() {
        return this.reviews;
    }
}
