/*
 * Shows the details of one coupon chosen elsewhere. The coupon comes from a CouponViewModel scoped
 * to the hosting activity. Each coupon it publishes fills the title, the code and the expiry date.
 * Tapping the top bar goes back.
 */
package com.cyvabex.th.Main.ui.perfil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.R;

public class DetailCouponFragment extends Fragment {

    public TextView titleView;
    public TextView codeView;
    public TextView dateView;

    public ConstraintLayout topNavigationBar;

    public DetailCouponFragment() {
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_detail_coupon, container, false);

        // Kept in a local so the top bar's click handler can reach the activity.
        NavigationActivity activity = (NavigationActivity) getActivity();
        topNavigationBar = view.findViewById(R.id.top_navigation_bar);
        TextView textViewTitle = view.findViewById(R.id.top_navigation_bar_title);
        textViewTitle.setText("Detalle Cupón");

        titleView = view.findViewById(R.id.title);
        codeView = view.findViewById(R.id.code);
        dateView = view.findViewById(R.id.date);
        TextView numberView = view.findViewById(R.id.number);

        // The view model is scoped to the hosting activity, as in CouponsFragment, so the
        // selection made there is seen here.
        CouponViewModel viewModel = new ViewModelProvider(getActivity()).get(CouponViewModel.class);
        // The fields are set again for every coupon published while this view's lifecycle is
        // active, so the latest selection is always the one shown.
        viewModel.getSelectedCoupon().observe(getViewLifecycleOwner(), coupon -> {
            titleView.setText(coupon.getPromotionName());
            codeView.setText("Código: " + coupon.getCouponCode());
            // Only the text before the first "T" is kept, so a timestamp with a "T" separator
            // shows just its date part. A value with no "T" is shown whole.
            String date = "Vence el " + coupon.getPromotionExpirationDate().split("T")[0];
            dateView.setText(date);
        });

        topNavigationBar.setOnClickListener(v -> {
            // Goes back to the coupon list.
            activity.onBackPressed();
        });

        return view;
    }
}
