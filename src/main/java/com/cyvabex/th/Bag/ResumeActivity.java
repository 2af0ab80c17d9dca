/*
 * Hosts the checkout steps in one fragment container and starts them with ShippingDetailFragment.
 * It sets up a BagViewModel for the current order id, and the fragments reach the shared order
 * through this activity's viewModel field. An optional "stock" extra is passed on to the first
 * step as a fragment argument.
 */
package com.cyvabex.th.Bag;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.MyApplication;
import com.cyvabex.th.MyTools;
import com.cyvabex.th.databinding.ActivityResumeBinding;

public class ResumeActivity extends AppCompatActivity {

    ActivityResumeBinding binding;
    MyTools myTools;
    BagViewModel viewModel;
    GeneralManager generalManager;
    /**
     * An empty value means no "stock" extra arrived, and the first fragment then gets no argument
     * bundle.
     */
    String bodyStock = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        generalManager = GeneralManager.getInstance();
        myTools = new MyTools();
        binding = ActivityResumeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if(getIntent().getStringExtra("stock") != null){
            bodyStock = getIntent().getStringExtra("stock");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Assigned before the transaction below is committed, so the first fragment finds
        // viewModel set. The application is the store owner, so later calls return the stored
        // BagViewModel, and the factory, with the order id read now, is used only when none is
        // stored yet.
        BagViewModelFactory factory = new BagViewModelFactory(new BagRepository(this, generalManager.getOrderId()));
        viewModel = new ViewModelProvider(((MyApplication)this.getApplication()), factory).get(BagViewModel.class);

        // The tag and back-stack checks stop a second ShippingDetailFragment from being added each
        // time onResume runs again.
        if (!this.isFinishing() && getSupportFragmentManager().findFragmentByTag("frag1") == null
                &&  getSupportFragmentManager().getBackStackEntryCount() == 0) {

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            Fragment fragment = new ShippingDetailFragment();

            if(!bodyStock.isEmpty()){
                Bundle bundle = new Bundle();
                bundle.putString("stock", bodyStock);
                fragment.setArguments(bundle);
            }

            fragmentTransaction.replace(binding.resumeContainer.getId(), fragment,"frag1");
            // Because the step is on the back stack, a back press pops this first step instead of
            // leaving the activity directly.
            fragmentTransaction.addToBackStack("SHIPPINGFRAGMENT");
            fragmentTransaction.commit();
        }
    }


}
