/*
 * Shows a countdown banner on the home screen. It reads the counter banner, its target timestamp
 * and the current server timestamp from the GeneralManager singleton. onCreateView sets the
 * heading and background colour and starts makedateTimer if the banner has items. The timer ticks
 * once per second, writing days and h:m:s into the layout. When it finishes, it swaps the
 * countdown for the banner's "timer_end" image. Clicks on the image publish the banner to the
 * activity-scoped HomeViewModel. onDestroyView cancels the timer so no tick or finish callback
 * touches the binding after the view is gone.
 */
package com.cyvabex.th.Main.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Services.API.Models.HomePage.HomeBannerCounter;
import com.cyvabex.th.databinding.FragmentHomeCounterBannerBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class HomeCounterBannerFragment extends Fragment {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    FragmentHomeCounterBannerBinding binding;
    Context context;
    private HomeViewModel viewModel;
    /**
     * Target moment of the countdown in epoch milliseconds, taken from getTimestampCounter.
     */
    long dateTimesTamp;
    /**
     * Current time as reported through getCurentTimestamp. The countdown is measured from this
     * value, not from the device clock.
     */
    long dateTimesTampService;
    String converDate = "";
    String servisetampstamp = "";

    String textYear;
    String textMonth;
    String textDay;
    String textHour;
    String textMinute;
    String textSeconds;

    int year;
    int month;
    int day;
    int hour;
    int minute;
    int seconds;
    /**
     * Kept so onDestroyView can cancel the running timer. It is null when no timer runs.
     */
    CountDownTimer cdt;
    /**
     * Set to the server time cut down to whole seconds by the format-and-parse round trip in
     * makedateTimer.
     */
    long timeDiff;
    private String mParam1;
    private String mParam2;
    private HomeBannerCounter homeBanner;
    GeneralManager generalManager;

    public HomeCounterBannerFragment() {
        // Required empty public constructor
    }


    /**
     * Puts both strings in the arguments bundle, which onCreate reads back. This way they survive
     * the fragment being recreated.
     */
    public static HomeCounterBannerFragment newInstance(String param1, String param2) {
        HomeCounterBannerFragment fragment = new HomeCounterBannerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops onTick and onFinish from writing into a binding whose view has
        // been destroyed.
        if (cdt != null) {
            cdt.cancel();
            cdt = null;
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentHomeCounterBannerBinding.inflate(getLayoutInflater());

        context = binding.getRoot().getContext();

        generalManager = GeneralManager.getInstance();
        homeBanner = generalManager.getHomeBannerCounter();

        if (getActivity() != null) {
            // The activity-scoped ViewModel lets the image click reach any other fragment or the
            // activity that shares the same HomeViewModel.
            viewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
            if (homeBanner != null){
                if (homeBanner.getItems() != null){
                    if (homeBanner.getItems().size() > 0){
                        for (int i = 0; homeBanner.getItems().size() > i; i++){
                            // Each item typed "timer" shows the countdown area and applies the
                            // heading again. Items of other types leave the visibility as the
                            // layout sets it.
                            if (homeBanner.getItems().get(i).getImageTypeCounter().equals("timer")){
                                binding.tvTitle.setText(homeBanner.getHeading());
                                binding.clData.setVisibility(View.VISIBLE);
                                try {
                                    // The colour is normalised to "#RRGGBB" form. "#ff0000" is
                                    // parsed as is, while "ff0000" and "ffffff" become "#ff0000"
                                    // and "#ffffff". A bad or null colour throws, and the error is
                                    // logged under "ErrorColor" instead of crashing.
                                    if (homeBanner.getColor().startsWith("#")){
                                        binding.clTop.setBackgroundColor(Color.parseColor(homeBanner.getColor()));
                                    }
                                    else if (homeBanner.getColor().equalsIgnoreCase("ffffff")){
                                        String test = homeBanner.getColor();
                                        test = "#" + test;
                                        binding.clTop.setBackgroundColor(Color.parseColor(test));
                                    }
                                    else if (!homeBanner.getColor().startsWith("#")){
                                        String test = "#" + homeBanner.getColor();
                                        binding.clTop.setBackgroundColor(Color.parseColor(test));
                                    }
                                }catch (Exception e){
                                    Log.d("ErrorColor", e.getMessage());
                                }
                            }
                        }

                        // The timer starts for any non-empty item list, whether or not one of the
                        // items is typed "timer".
                        makedateTimer();
                        binding.tvTitle.setText(homeBanner.getHeading());
                        binding.image.setOnClickListener(view -> viewModel.setSelectectedBannerItemCounter(homeBanner));

                    }else {
                        // With no items, no items list or no banner at all, both the image and the
                        // countdown area are hidden.
                        binding.image.setVisibility(View.GONE);
                        binding.clData.setVisibility(View.GONE);
                    }

                }else {
                    binding.image.setVisibility(View.GONE);
                    binding.clData.setVisibility(View.GONE);
                }
            }else {
                binding.image.setVisibility(View.GONE);
                binding.clData.setVisibility(View.GONE);
            }
        }

        return binding.getRoot();
    }

    /**
     * Builds a Calendar from the target timestamp and starts a one-second CountDownTimer. The
     * timer runs for the gap between that Calendar and the server time.
     */
    public void makedateTimer(){
        dateTimesTampService = generalManager.getCurentTimestamp();
        dateTimesTamp = generalManager.getTimestampCounter();

        // Both timestamps are formatted in the device time zone with the same pattern. The target
        // is then split apart: "2024/05/07 13:04:09" gives year "2024", month "05", day "07" and
        // time parts "13", "04", "09".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

        converDate = formatter.format(new Date(dateTimesTamp));
        servisetampstamp = formatter.format(new Date(dateTimesTampService));

        Log.d("date", converDate);

        // split "yyyy/MM/dd HH:mm:ss" into its date and time parts
        String[] separated = converDate.split("/");

        String[] separated2  = separated[2].split(" ");
        String[] separated3 = separated2[1].split(":");

        textYear = separated[0];
        textMonth = separated[1];
        textDay = separated2[0];
        textHour = separated3[0];
        textMinute = separated3[1];
        textSeconds = separated3[2];

        year = Integer.parseInt(textYear);
        String monthText = textMonth;
        // A leading zero is removed by splitting on "0": "05" becomes ["", "5"] and gives 5. The
        // minus one matches Calendar's zero-based months, so May becomes 4. Months "10" to "12"
        // skip this branch.
        if (textMonth.startsWith("0")){
            String[] separatedM  = textMonth.split("0");
            monthText = separatedM[1];
        }
        month = Integer.parseInt(monthText) - 1;

        day = Integer.parseInt(textDay);
        hour = Integer.parseInt(textHour);
        minute = Integer.parseInt(textMinute);
        seconds = Integer.parseInt(textSeconds);

        Calendar calendar = Calendar.getInstance();
        // Only the fields set here change on this Calendar. Fields that aren't set, such as
        // milliseconds, keep their values from getInstance.
        calendar.set(year, month, day, hour, minute, seconds);

        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

        Date date1 = null;

        Date date3 = null;

        try {
            // Parsing the formatted server time drops its milliseconds, so timeDiff holds server
            // time rounded down to the second.
            date3 = sdf1.parse(servisetampstamp);
            date1 = sdf1.parse(converDate);
            if (date1 != null && date3 != null)
                timeDiff = date3.getTime();
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

        // Example: a target of 10:00:00 and a server time of 09:58:30 give 90,000 ms, and the
        // first tick shows "0d" and "0h:1m:30s".
        long timeDifference2 = calendar.getTimeInMillis() - timeDiff;

        // A zero or negative length means the target has already passed, and CountDownTimer then
        // calls onFinish right away without ticking.
        cdt = new CountDownTimer(timeDifference2, 1000) {
            public void onTick(long millisUntilFinished) {

                // Whole units are peeled off from largest to smallest. For example, 90,061,000 ms
                // gives 1 day, leaving 3,661,000. That gives 1 hour, leaving 61,000, which is 1
                // minute and 1 second.
                long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

                binding.days.setText(days + "d");
                binding.time.setText(hours + "h:" + minutes + "m:" + seconds + "s");

            }

            // Hides the countdown and shows the image area. Every "timer_end" item is loaded into
            // the same ImageView, so with several, the last request started wins. The image is
            // hidden if there's no activity or no items.
            public void onFinish() {
                binding.image.setVisibility(View.VISIBLE);
                binding.clData.setVisibility(View.GONE);
                if (getActivity() != null){
                    if (homeBanner != null){
                        if (homeBanner.getItems() != null && !homeBanner.getItems().isEmpty()){
                            if (homeBanner.getItems().size() > 0){
                                for (int i = 0; homeBanner.getItems().size() > i; i++) {
                                    if (homeBanner.getItems().get(i).getImageTypeCounter().equals("timer_end")) {
                                        // Glide is tied to the activity's lifecycle, scales the
                                        // image to fill the view by cropping, and cross-fades it
                                        // in.
                                        Glide
                                                .with(getActivity())
                                                .load(homeBanner.getItems().get(i).getFileUrl())
                                                .centerCrop()
                                                .transition(DrawableTransitionOptions.withCrossFade())
                                                .into(binding.image);
                                    }
                                }
                            }else {
                                binding.image.setVisibility(View.GONE);
                            }
                        }else {
                            binding.image.setVisibility(View.GONE);
                        }
                    }else {
                        binding.image.setVisibility(View.GONE);
                    }

                }
            }
        }.start();
    }
}
