/*
 * Shows a rotating text banner. onCreateView checks that the layout has every required child,
 * bundles them in a LayoutBinding, and observes the banner through a ResultDispatcher tied to this
 * fragment. showSlide paints one HomePageBannerItem with its HTML title, background and text
 * colours, indicator and click target, then records its position in currentIndex.
 * scheduleNextSlide posts a DelayedTask on the handler after that item's duration and needs a
 * non-empty banners list. onDestroyView removes the stored task so it cannot fire after the view
 * is gone.
 */
package com.cyvabex.app.Main.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyvabex.gs.R;

import java.util.List;

import unnamed.Checks;
import unnamed.ClassReferences;
import unnamed.ClickCallback;
import unnamed.ClickRouter;
import unnamed.CreationExtras;
import unnamed.CreationExtrasProvider;
import unnamed.DelayedTask;
import unnamed.ErrorFactory;
import unnamed.KClassRef;
import unnamed.LayoutBinding;
import unnamed.ResultDispatcher;
import com.cyvabex.th.Services.API.Models.HomePage.HomePageBannerItem;
import unnamed.ViewFinder;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProvider;
import unnamed.ViewModelStore;

/**
 * Text slider that shows one HomePageBannerItem at a time, each with its own colours, and marks the current
 * slide in the indicator row.
 */
public class SliderTextFragment extends Fragment {
    public String bannerId;
    public ClickCallback viewModel;
    /**
     * Captured in onCreate and used by showSlide to resolve the indicator colours.
     */
    public Context context;
    public LayoutBinding binding;
    /**
     * Raw list whose entries showSlide and scheduleNextSlide cast to HomePageBannerItem; null
     * until assigned.
     */
    public List banners;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * the delayed slide task runs there.
     */
    public final Handler handler = new Handler();
    /**
     * Position of the slide last drawn; scheduleNextSlide reads the delay from this entry.
     */
    public int currentIndex = 0;
    /**
     * Holds only the most recent task, which is the only one onDestroyView can cancel.
     */
    public DelayedTask slideRunnable;

    public SliderTextFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slider_text,container,false);

        ConstraintLayout root = (ConstraintLayout) view;
        // missingId moves ahead before each lookup, so a failed lookup names that view: if clData
        // exists but clTop does not, the error reports clTop.
        int missingId = R.id.clData;
        ConstraintLayout dataLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.clData);
        if (dataLayout != null) {
            missingId = R.id.clTop;
            ConstraintLayout topLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.clTop);
            if (topLayout != null) {
                missingId = R.id.indicators;
                LinearLayout indicators = (LinearLayout) ViewFinder.findChildViewById(view, R.id.indicators);
                if (indicators != null) {
                    missingId = R.id.lldata;
                    // lldata has to exist but is not kept in the binding.
                    if ((ConstraintLayout) ViewFinder.findChildViewById(view, R.id.lldata) != null) {
                        missingId = R.id.text;
                        TextView text = (TextView) ViewFinder.findChildViewById(view, R.id.text);
                        if (text != null) {
                            // The binding keeps the root, data, top, indicator and text views, and
                            // showSlide reaches them only through its fields.
                            binding = new LayoutBinding(root, dataLayout, topLayout, indicators, text, 9);

                            if (getActivity() != null) {
                                FragmentActivity activity = getActivity();
                                ViewModelStore viewModelStore = activity.getViewModelStore();
                                ViewModelFactory factory = activity.getDefaultViewModelProviderFactory();
                                CreationExtras defaultCreationExtras = CreationExtrasProvider.create(activity, viewModelStore, factory);
                                ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, factory, defaultCreationExtras);
                                KClassRef viewModelClass = ClassReferences.factory.getOrCreateKotlinClass(ClickCallback.class);
                                String className = viewModelClass.getQualifiedName();
                                if (className == null) {
                                    ErrorFactory.fail("Local and anonymous classes can not be ViewModels");
                                    return null;
                                }
                                viewModel = (ClickCallback) viewModelProvider.getViewModel(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));

                                if(bannerId != null && !bannerId.isEmpty()) {
                                    // Registered only when an activity exists and an id was given;
                                    // otherwise the binding's root is returned with no data
                                    // source.
                                    viewModel.getBanner(bannerId).observe(getViewLifecycleOwner(), new ResultDispatcher(15,this));
                                }
                            }

                            return (ConstraintLayout) binding.root;
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing, with missingId holding the first absent
        // one.
        Checks.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            bannerId = requireArguments().getString("homebanner_id");
        }

        context = getContext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(slideRunnable); // Cancelar el cambio de slide al destruir el fragmento
    }

    public final void showSlide(int index) {
        if(banners != null && !banners.isEmpty()){
            // index must lie between 0 and size minus 1, or get throws.
            HomePageBannerItem slide = (HomePageBannerItem) banners.get(index);

            ((TextView) binding.fourthView).setText(Html.fromHtml(slide.getTitle(), Html.FROM_HTML_MODE_LEGACY));

            String backgroundColor = slide.getColor();

            // A colour without a leading hash gets one, so "FF0000" becomes "#FF0000"; a null
            // colour falls back to "#000000".
            if(backgroundColor != null && !backgroundColor.startsWith("#")){
                backgroundColor = "#" + backgroundColor;
            }else if(backgroundColor == null){
                backgroundColor = "#000000";
            }

            String textColor = slide.getTextColor();

            if(textColor != null && !textColor.startsWith("#")){
                textColor = "#" + textColor;
            }else if(textColor == null){
                textColor = "#000000";
            }

            // A value Color.parseColor cannot read, such as "#GG0000", falls back to plain black
            // for the background.
            try {
                ((ConstraintLayout) binding.secondView).setBackgroundColor(Color.parseColor(backgroundColor));
            }catch (Exception e){
                ((ConstraintLayout) binding.secondView).setBackgroundColor(Color.BLACK);
            }

            // An unreadable text colour becomes white, while a null one was already set to black
            // above.
            try {
                ((TextView) binding.fourthView).setTextColor(Color.parseColor(textColor));
            }catch (Exception e){
                ((TextView) binding.fourthView).setTextColor(Color.WHITE);
            }

            // Actualizar el indicador
            for (int i = 0; i < ((LinearLayout) binding.thirdView).getChildCount(); i++) {
                View indicatorlocal = ((LinearLayout) binding.thirdView).getChildAt(i);
                if (i == index) {
                    indicatorlocal.setBackgroundColor(context.getColor(R.color.white));
                } else {
                    indicatorlocal.setBackgroundColor(context.getColor(R.color.transparent));
                }
            }

            ((ConstraintLayout) binding.secondView).setOnClickListener(new ClickRouter(18,this,slide));
            // Set last, so currentIndex changes only when a slide was drawn; with a null or empty
            // list it keeps its old value. The click listener above is replaced on every call, so
            // taps go to the slide being shown.
            currentIndex = index;
        }
    }

    public final void scheduleNextSlide() {
        slideRunnable = new DelayedTask(27, this);
        // Delay in milliseconds from the current item's seconds: a duration of 5 gives 5000 ms.
        // getDurationSeconds must be non-null for intValue.
        long delay = ((HomePageBannerItem)this.banners.get(this.currentIndex)).getDurationSeconds().intValue() * 1000;
        // Posts once, so each further slide change needs another call to this method.
        this.handler.postDelayed(this.slideRunnable, delay);
    }
}
