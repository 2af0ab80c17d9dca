/*
 * Click handler for the order detail screen whose type picks the action: 0 starts BillingActivity
 * from the fragment's hosting activity, and any other value navigates through the activity's
 * imageStripAdapter to the contact screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cyvabex.th.Main.ui.perfil.orders.BillingActivity;
import com.cyvabex.app.Main.ui.perfil.orders.OrderDetailFragment;
import com.cyvabex.gs.R;

public final class OrderDetailClickListener implements View.OnClickListener {
   public final int type;
   public final OrderDetailFragment fragment;

   public OrderDetailClickListener(OrderDetailFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      OrderDetailFragment fragment = this.fragment;
      switch(type) {
      case 0:
         fragment.startActivity(new Intent(fragment.getActivity(), BillingActivity.class));
         break;
      default:
         // Navigation passes null for both the arguments and the options.
         fragment.navigationActivity.imageStripAdapter.navigate(R.id.action_orderDetailFragment_to_contactFragment, null, null);
      }

   }
}
