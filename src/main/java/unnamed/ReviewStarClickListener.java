/*
 * Handles clicks on the five rating images of ReviewProductActivity. The index bound at
 * construction decides how many images, counted from the first, are set to the first drawable id;
 * the remaining images get the second id. The handler then writes index + 1 into the activity's
 * selectedRating, except that the default branch always writes 5. Each branch rewrites all five
 * images, so an earlier selection never leaves a stale image behind.
 */
package unnamed;

import android.view.View;

import com.cyvabex.app.Main.ui.perfil.orders.ReviewProductActivity;

public final class ReviewStarClickListener implements View.OnClickListener {

    /**
     * Zero-based position of the clicked image. Values 0 to 3 give ratings 1 to 4, and any other
     * value, including negatives, takes the default branch and gives 5.
     */
    public final int index;

    public final ReviewProductActivity activity;

    public ReviewStarClickListener(ReviewProductActivity reviewProductActivity, final int index) {
        this.index = index;
        this.activity = reviewProductActivity;
    }


    @Override
    public void onClick(View view) {
        int index = this.index;
        ReviewProductActivity activity = this.activity;
        switch (index) {
            // Index 0 sets only the first image to the first drawable and the other four to the
            // second, giving rating 1.
            case 0:
                ImageLoader.o(activity, 2131231196, null, activity.footprintOne);
                ImageLoader.o(activity, 2131231197, null, activity.footprintTwo);
                ImageLoader.o(activity, 2131231197, null, activity.footprintThree);
                ImageLoader.o(activity, 2131231197, null, activity.footprintFour);
                // The fifth image is set through Resources.getDrawable with a null theme rather
                // than ImageLoader.o. A change to how the other images load does not reach it.
                activity.footprintFive.setImageDrawable(activity.getResources().getDrawable(2131231197, null));
                activity.selectedRating = 1;
                break;
            case 1:
                ImageLoader.o(activity, 2131231196, null, activity.footprintOne);
                ImageLoader.o(activity, 2131231196, null, activity.footprintTwo);
                ImageLoader.o(activity, 2131231197, null, activity.footprintThree);
                ImageLoader.o(activity, 2131231197, null, activity.footprintFour);
                activity.footprintFive.setImageDrawable(activity.getResources().getDrawable(2131231197, null));
                activity.selectedRating = 2;
                break;
            // Index 2 sets three images to the first drawable and two to the second, giving rating
            // 3.
            case 2:
                ImageLoader.o(activity, 2131231196, null, activity.footprintOne);
                ImageLoader.o(activity, 2131231196, null, activity.footprintTwo);
                ImageLoader.o(activity, 2131231196, null, activity.footprintThree);
                ImageLoader.o(activity, 2131231197, null, activity.footprintFour);
                activity.footprintFive.setImageDrawable(activity.getResources().getDrawable(2131231197, null));
                activity.selectedRating = 3;
                break;
            case 3:
                ImageLoader.o(activity, 2131231196, null, activity.footprintOne);
                ImageLoader.o(activity, 2131231196, null, activity.footprintTwo);
                ImageLoader.o(activity, 2131231196, null, activity.footprintThree);
                ImageLoader.o(activity, 2131231196, null, activity.footprintFour);
                activity.footprintFive.setImageDrawable(activity.getResources().getDrawable(2131231197, null));
                activity.selectedRating = 4;
                break;
            // All five images take the first drawable here, including the fifth through
            // getDrawable.
            default:
                ImageLoader.o(activity, 2131231196, null, activity.footprintOne);
                ImageLoader.o(activity, 2131231196, null, activity.footprintTwo);
                ImageLoader.o(activity, 2131231196, null, activity.footprintThree);
                ImageLoader.o(activity, 2131231196, null, activity.footprintFour);
                activity.footprintFive.setImageDrawable(activity.getResources().getDrawable(2131231196, null));
                activity.selectedRating = 5;
                break;

        }
    }
}
