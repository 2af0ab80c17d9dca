/*
 * Counts down to a banner's end time in one-second ticks and drives one of two home banner
 * fragments, picked by type. On each tick the remaining milliseconds are split into days, hours,
 * minutes and seconds, which are written to the fragment's binding text views. Each time the
 * seconds field reads 59, the phone may vibrate and the banner is highlighted for one second. When
 * the countdown ends, the fragment's onCountdownFinished is called.
 */
package unnamed;

import android.os.CountDownTimer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.cyvabex.app.Main.ui.home.HomeCounterBannerFragment;
import com.cyvabex.app.Main.ui.home.HomeCounterBannerFragment2;

import java.util.concurrent.TimeUnit;

public final class BannerCountdownTimer extends CountDownTimer {
    /**
     * 0 means fragment is a HomeCounterBannerFragment; any other value casts it to
     * HomeCounterBannerFragment2, so the two must match or a ClassCastException follows.
     */
    public final int type;
    public final Fragment fragment;

    public BannerCountdownTimer(Fragment fragment, long millisInFuture, int type) {
        // The 1000 ms interval asks CountDownTimer to call onTick about once per second until
        // millisInFuture has passed.
        super(millisInFuture, 1000);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
        int type = this.type;
        Fragment fragment = this.fragment;
        switch (type) {
            case 0:
                ((HomeCounterBannerFragment) fragment).onCountdownFinished();
                return;
            default:
                ((HomeCounterBannerFragment2) fragment).onCountdownFinished();
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int type = this.type;
        Fragment fragment = this.fragment;
        TimeUnit minutes = TimeUnit.MINUTES;
        TimeUnit hours = TimeUnit.HOURS;
        TimeUnit days = TimeUnit.DAYS;
        switch (type) {
            case 0: {
                // Each unit is taken off before the next is computed: 90061000 ms gives 1 day,
                // leaving 3661000, then 1 hour, leaving 61000, then 1 minute and 1 second.
                long dayCount = millisUntilFinished / 86400000;
                long afterDays = millisUntilFinished - days.toMillis(dayCount);
                long hourCount = afterDays / 3600000;
                long afterHours = afterDays - hours.toMillis(hourCount);
                long minuteCount = afterHours / 60000;
                long secondCount = (afterHours - minutes.toMillis(minuteCount)) / 1000;
                HomeCounterBannerFragment bannerFragment = (HomeCounterBannerFragment) fragment;
                ((TextView) bannerFragment.binding.daysText).setText(String.valueOf(dayCount));
                ((TextView) bannerFragment.binding.hoursText).setText(String.valueOf(hourCount));
                ((TextView) bannerFragment.binding.minutesText).setText(String.valueOf(minuteCount));
                ((TextView) bannerFragment.binding.secondsText).setText(String.valueOf(secondCount));
                // Seconds reach 59 once per minute as the count rolls past a minute boundary, so
                // this pulse fires at most once a minute and only when the shared vibration
                // preference is on.
                if (secondCount == 59 && PreferencesProvider.vibrationEnabled) {
                    try {
                        // "vibrator" is the system vibrator service name; the service can be
                        // absent, hence the null check.
                        Vibrator vibrator = (Vibrator) bannerFragment.context.getSystemService("vibrator");
                        if (vibrator != null) {
                            // A 600 ms pulse at the default amplitude, which the -1 selects.
                            vibrator.vibrate(VibrationEffect.createOneShot(600, -1));
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    // Highlighting runs even if vibrating failed; the runnable posted to the root
                    // view clears it 1000 ms later.
                    bannerFragment.setHighlighted(true);
                    ((ConstraintLayout) bannerFragment.binding.root).postDelayed(new Runnable() {

                        @Override
                        public final void run() {
                            BannerCountdownTimer timer = BannerCountdownTimer.this;
                            Fragment target = timer.fragment;
                            ((HomeCounterBannerFragment) target).setHighlighted(false);
                        }
                    }, 1000L);
                    return;
                }
                return;
            }
            default: {
                // Same split as type 0, applied to the second banner fragment class.
                long dayCount = millisUntilFinished / 86400000;
                long afterDays = millisUntilFinished - days.toMillis(dayCount);
                long hourCount = afterDays / 3600000;
                long afterHours = afterDays - hours.toMillis(hourCount);
                long minuteCount = afterHours / 60000;
                long secondCount = (afterHours - minutes.toMillis(minuteCount)) / 1000;
                HomeCounterBannerFragment2 bannerFragment2 = (HomeCounterBannerFragment2) fragment;
                ((TextView) bannerFragment2.binding.daysText).setText(String.valueOf(dayCount));
                ((TextView) bannerFragment2.binding.hoursText).setText(String.valueOf(hourCount));
                ((TextView) bannerFragment2.binding.minutesText).setText(String.valueOf(minuteCount));
                ((TextView) bannerFragment2.binding.secondsText).setText(String.valueOf(secondCount));
                // Same once-a-minute vibration and one-second highlight as type 0, for the second
                // fragment class.
                if (secondCount == 59 && PreferencesProvider.vibrationEnabled) {
                    try {
                        Vibrator vibrator2 = (Vibrator) bannerFragment2.context.getSystemService("vibrator");
                        if (vibrator2 != null) {
                            vibrator2.vibrate(VibrationEffect.createOneShot(600, -1));
                        }
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                    bannerFragment2.setHighlighted(true);
                    ((ConstraintLayout) bannerFragment2.binding.root).postDelayed(new Runnable() {

                        @Override
                        public final void run() {
                            BannerCountdownTimer timer = BannerCountdownTimer.this;
                            Fragment target = timer.fragment;
                            ((HomeCounterBannerFragment2) target).setHighlighted(false);
                        }
                    }, 1000L);
                    return;
                }
                return;
            }
        }
    }
}
