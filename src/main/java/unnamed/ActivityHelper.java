package unnamed;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import com.cyvabex.app.Bag.AddToBagActivity;
import com.cyvabex.app.Tools.DataPickerFragment;
import com.cyvabex.gs.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Pattern;

public final class ActivityHelper
{
    public static final Pattern PHONE_PATTERN;
    public static final Pattern TIME_PATTERN;
    public static final Pattern EMAIL_PATTERN;
    public static final Pattern DATE_PATTERN;
    public static final SharedLock sharedLock;
    
    public static void hideProgress(final ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(8);
        }
    }
    
    public static void showProgress(final ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(0);
        }
    }
    
    public static void hideLoading(final Activity activity, final ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(8);
        }
        try {
            activity.getWindow().clearFlags(16);
        }
        catch (Exception ex) {}
    }
    
    public static void showDatePicker(final androidx.fragment.app.z manager, final DatePickerDialog.OnDateSetListener dateSetListener) {
        final DataPickerFragment dataPickerFragment = new DataPickerFragment();
        final Calendar instance = Calendar.getInstance();
        final Bundle arguments = new Bundle();
        arguments.putInt("year", instance.get(1));
        arguments.putInt("month", instance.get(2));
        arguments.putInt("day", instance.get(5));
        arguments.putBoolean("limit", true);
        arguments.putBoolean("limitPast", true);
        dataPickerFragment.setArguments(arguments);
        dataPickerFragment.dateSetListener = dateSetListener;
        dataPickerFragment.show(manager, "Date Picker");
    }
    
    public static boolean isValidEmail(final String message) {
        if (message != null && !message.isEmpty()) {
            if (message.isEmpty() || !message.matches("")) {
                return false;
            }
            final String[] split = message.split("@");
            if (split.length != 2) {
                return false;
            }
            final String str = split[0];
            if (split[1].isEmpty() || str.length() <= 2) {
                return false;
            }
            return ActivityHelper.EMAIL_PATTERN.matcher(message).matches();
        }
        return false;
    }
    
    public static Date parseUtcDate(final String str) {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        final SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("");
        simpleDateFormat2.setTimeZone(TimeZone.getDefault());
        try {
            final Date parse = simpleDateFormat.parse(str);
            System.out.println(parse);
            return parse;
        }
        catch (ParseException ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    public static void startAddToBagForResult(final Activity activity) {
        activity.startActivityForResult(new Intent(activity, AddToBagActivity.class), 521);
        TransitionHelper.applyFadeTransition(activity, activity.getResources().getString(R.string.FADEIN_TO_FADEOUT));
    }
    
    public static void startActivity(final Activity activity, final Class clazz) {
        activity.startActivity(new Intent(activity, clazz));
    }
    
    public static void startActivityWithFadeAndFinish(final Activity activity, final Class clazz) {
        activity.startActivity(new Intent(activity, clazz));
        TransitionHelper.applyFadeTransition(activity, activity.getResources().getString(R.string.FADEIN_TO_FADEOUT));
        activity.finish();
    }
    
    public static void startActivityWithExtras(final Activity activity, final Class clazz, final Bundle extras) {
        final Intent intent = new Intent(activity, clazz);
        intent.putExtras(extras);
        activity.startActivity(intent);
    }
    
    public static void startActivityWithExtrasAndFinish(final Activity activity, final Class clazz, final Bundle extras) {
        final Intent intent = new Intent(activity, clazz);
        intent.putExtras(extras);
        activity.startActivity(intent);
        activity.finish();
    }
    
    public static void startActivityNewTask(final Activity activity, final Class clazz) {
        final Intent intent = new Intent(activity, clazz);
        intent.setFlags(268468224);
        activity.startActivity(intent);
    }
    
    public static void hideKeyboard(final Activity activity) {
        try {
            final InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService("input_method");
            final View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
            }
        }
        catch (Exception ex) {}
    }
    
    public static void showLoading(final Activity activity, final ProgressBar progressBar) {
        hideKeyboard(activity);
        if (progressBar != null) {
            progressBar.setVisibility(0);
        }
        try {
            activity.getWindow().setFlags(16, 16);
        }
        catch (Exception ex) {}
    }
    
    public static String formatDate(final String source, final String input_pattern, final String output_pattern, final String s) {
        try {
            if (s.equals("pedidos")) {
                String input_pattern2 = input_pattern;
                if (!input_pattern.equals("")) {
                    input_pattern2 = "";
                }
                String output_pattern2 = output_pattern;
                if (output_pattern.equals("EEEE, d MMMM yyyy") ^ true) {
                    output_pattern2 = "EEEE, d MMMM yyyy";
                }
                final String[] split = source.split(" ");
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(input_pattern2);
                final SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(output_pattern2);
                final String format = simpleDateFormat2.format(simpleDateFormat.parse(split[0]));
                final String[] split2 = format.split(" ");
                return split2[0].substring(0, 1).toUpperCase() + split2[0].substring(1) + " " + split2[1] + "" + split2[2].substring(0, 1).toUpperCase() + split2[2].substring(1) + "" + split2[3];
            }
            else {
                final SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat(input_pattern);
                final SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat(output_pattern);
                return simpleDateFormat4.format(simpleDateFormat3.parse(source));
            }
        }
        catch (Exception ex) {
            return source;
        }
    }
    
    public static boolean isDateInRange(final Date date, final Date date2, final Date date3) {
        return !date3.before(date) && !date3.after(date2);
    }
    
    public static void startActivityAndFinish(final Activity activity, final Class clazz) {
        activity.startActivity(new Intent(activity, clazz));
        activity.finish();
    }
    
    public static boolean isDateWithinLastMonth(final String source) {
        try {
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("");
            simpleDateFormat.setLenient(false);
            final Date date = simpleDateFormat.parse(source);
            final Calendar instance = Calendar.getInstance();
            instance.set(2, instance.get(2) - 1);
            if (instance.getTime().compareTo(date) <= 0) {
                return true;
            }
        }
        catch (Exception ex) {}
        return false;
    }
    
    static {
        sharedLock = new SharedLock();
        PHONE_PATTERN = Pattern.compile("");
        Pattern.compile("");
        TIME_PATTERN = Pattern.compile("");
        EMAIL_PATTERN = Pattern.compile("", 2);
        DATE_PATTERN = Pattern.compile("");
    }
}
