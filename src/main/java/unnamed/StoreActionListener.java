/*
 * Click handler for a store detail screen: kind 0 opens the store URL in a viewing app, and any
 * other kind opens the dialer with the phone number shown on screen.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyvabex.app.Main.ui.perfil.store.StoresDetailFragment;

public final class StoreActionListener implements View.OnClickListener {
   public final int kind;
   public final StoresDetailFragment fragment;
   public StoreActionListener(StoresDetailFragment fragment,int i) { this.kind = i; this.fragment=fragment;}

   @Override
   public final void onClick(View view) {
      int kind=this.kind;
      StoresDetailFragment v=fragment;
      switch (kind) {
         case 0:
            // Any failure, such as no app handling the intent or a null URL, is swallowed, so the
            // click then does nothing.
            try {
               Intent intent = new Intent("android.intent.action.VIEW");
               intent.setData(Uri.parse(v.store.getUrl()));
               v.startActivity(intent);
            } catch (Exception e) {
            }
            break;
         default:
            try {
               String phone = v.phoneText.getText().toString();
               // ACTION_DIAL only fills in the dialer, so no call permission is needed.
               Intent call = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
               v.startActivity(call);
            } catch (Exception e) {
               e.toString();
            }
            break;
      }
   }
}
