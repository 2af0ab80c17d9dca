/*
 * Handles clicks for a review screen, where which picks the action. With 0, it forwards a back
 * press to the activity's dispatcher. Any other value shows the progress bar, then builds an fg4
 * body holding the product id, the session user's id and full name, the activity's rating and the
 * typed message, plus a nested device-info object. It then sends the body through the MainApi
 * addReview call, using the session's access token and token type, and hands the call to ApiCaller
 * with the activity as the last argument.
 */
package unnamed;

import android.view.View;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.ui.perfil.orders.ReviewProductActivity;

public final class ReviewClickListener implements View.OnClickListener {
   public final int which;
   public final ReviewProductActivity activity;

   public ReviewClickListener(ReviewProductActivity activity, int i) {
      this.which = i;
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      ReviewProductActivity activity = this.activity;
      switch (this.which) {
         case 0:
            activity.getOnBackPressedDispatcher().onBackPressed();
            break;
         default:
            // The progress bar is shown before the request is built; nothing in this method hides
            // it again.
            UiUtils.showProgress(activity.progressBar);
            fg4 body = new fg4();
            body.k("idBrand", "brandco-prd");
            body.k("idProduct", activity.product.getId());
            body.k("idUser", BaseActivity.session.user.getId());
            // The first and last names are joined with one space, so "Ana" and "Ruiz" give "Ana
            // Ruiz".
            body.k("userName", BaseActivity.session.user.getName() + " " + BaseActivity.session.user.getLastName());
            body.i("score", activity.rating);
            body.k("message", activity.messageInput.getText().toString());
            fg4 deviceInfo = new fg4();
            deviceInfo.k("osVersion", "android");
            deviceInfo.i("buildVersion", 365);
            body.e("deviceInfo", deviceInfo);
            MainApi api = (MainApi) ApiClient.getInstance().service;
            Session session = BaseActivity.session;
            // BaseActivity.session is read again here for the token fields, so the user data and
            // the tokens both come from the session at the moment of the click.
            ApiCaller.call(api.addReview(session.accessToken, session.tokenType, "shopapp", body), "mainAPI", "addReview", activity);
            break;
      }
   }
}
