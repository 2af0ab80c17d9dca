/*
 * Static and instance helpers that screens share. They start activities with or without extras,
 * with a fade, a cleared task or a finished caller, and block touches behind a progress view while
 * work runs. They also hide or show the keyboard, open the date picker, and validate emails,
 * passwords, phones, RFCs and card expiries. Other helpers parse and format dates and amounts, and
 * hand the push token on. Most instance methods only delegate to the static ones, so both call
 * styles behave alike. showLoading and freezeScreen leave the window untouchable until hideLoading
 * or unFreezeScreen clears the flag, so each call needs its counterpart.
 */
package com.cyvabex.th;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;

import com.cyvabex.th.Bag.AddToBagActivity;
import com.cyvabex.th.Tools.DataPickerFragment;
import com.cyvabex.th.Tools.DefaultDate;
import com.emarsys.Emarsys;
import com.google.firebase.messaging.FirebaseMessaging;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Final, so it cannot be subclassed. It declares no constructor, so the instance methods are
 * reached through new MyTools().
 */
public final class MyTools
{
    public static final Pattern PHONE_PATTERN;
    public static final Pattern TIME_PATTERN;
    /**
     * Compiled case-insensitively in the static initializer. isValidEmail runs it as its last
     * check, after the split tests.
     */
    public static final Pattern EMAIL_PATTERN;
    public static final Pattern DATE_PATTERN;
    /**
     * Its filter returns null, which under the InputFilter contract keeps whatever was typed
     * unchanged.
     */
    public static final InputFilter sharedLock;
    
    /**
     * Both progress helpers do nothing for a null bar.
     */
    public static void hideProgress(final ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
    
    public static void showProgress(final ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Clears the FLAG_NOT_TOUCHABLE that showLoading or freezeScreen set. The bar is hidden first,
     * and a null activity is caught, so the bar still goes away.
     */
    public static void hideLoading(final Activity activity, final ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        try {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        catch (Exception ex) {}
    }
    
    /**
     * Opens on today's date with both limit flags on. Calendar.MONTH is already 0-based, so it is
     * passed as is. The listener goes straight into the field, unlike showDate, which uses
     * setCallBack.
     */
    public static void showDatePicker(final FragmentManager manager, final DatePickerDialog.OnDateSetListener dateSetListener) {
        final DataPickerFragment dataPickerFragment = new DataPickerFragment();
        final Calendar calendar = Calendar.getInstance();
        final Bundle arguments = new Bundle();
        arguments.putInt("year", calendar.get(Calendar.YEAR));
        arguments.putInt("month", calendar.get(Calendar.MONTH));
        arguments.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
        arguments.putBoolean("limit", true);
        arguments.putBoolean("limitPast", true);
        dataPickerFragment.setArguments(arguments);
        dataPickerFragment.dateSetListener = dateSetListener;
        dataPickerFragment.show(manager, "Date Picker");
    }
    
    public static boolean isValidEmail(final String email) {
        if (email != null && !email.isEmpty()) {
            if (email.isEmpty() || !email.matches("")) {
                return false;
            }
            // split drops trailing empty strings, so "abc@" yields one part and fails here, just
            // as two "@" yield three parts and fail.
            final String[] parts = email.split("@");
            if (parts.length != 2) {
                return false;
            }
            // The domain part must be non-empty and the local part at least three characters long,
            // so "ab@x" fails.
            if (parts[1].isEmpty() || parts[0].length() <= 2) {
                return false;
            }
            return MyTools.EMAIL_PATTERN.matcher(email).matches();
        }
        // A null or empty address is never valid.
        return false;
    }
    
    /**
     * Reads source as UTC. Only a ParseException is handled, by printing its trace and returning
     * null; other exceptions propagate.
     */
    public static Date parseUtcDate(final String source) {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            final Date date = simpleDateFormat.parse(source);
            System.out.println(date);
            return date;
        }
        catch (ParseException ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * The result reaches the activity's onActivityResult under
     * AddToBagActivity.REQUEST_CODE_ADDTOBAG. The fade is set right after the start so it applies
     * to this transition.
     */
    public static void startAddToBagForResult(final Activity activity) {
        activity.startActivityForResult(new Intent(activity, AddToBagActivity.class), AddToBagActivity.REQUEST_CODE_ADDTOBAG);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    
    public static void startActivity(final Activity activity, final Class clazz) {
        activity.startActivity(new Intent(activity, clazz));
    }
    
    public static void startActivityWithFadeAndFinish(final Activity activity, final Class clazz) {
        activity.startActivity(new Intent(activity, clazz));
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // The fade is set before finish, so the closing caller and the opening screen cross-fade.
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
        // CLEAR_TASK with NEW_TASK empties the current task and makes the target its root, so back
        // leaves the app instead of returning to the caller.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
    
    public static void hideKeyboard(final Activity activity) {
        try {
            final InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            final View currentFocus = activity.getCurrentFocus();
            // Only a focused view has a window token to hide from. HIDE_NOT_ALWAYS leaves a
            // keyboard that was forced open in place.
            if (currentFocus != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        catch (Exception ex) {}
    }
    
    /**
     * The keyboard goes first, then the bar appears, then touches are blocked. A null activity is
     * caught in both try blocks.
     */
    public static void showLoading(final Activity activity, final ProgressBar progressBar) {
        hideKeyboard(activity);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        try {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        catch (Exception ex) {}
    }
    
    /**
     * Any exception, including a null screen, a bad pattern or an unparsable source, returns
     * source unchanged. Other screens parse with input_pattern and reformat with output_pattern.
     */
    public static String formatDate(final String source, final String input_pattern, final String output_pattern, final String screen) {
        try {
            // For "pedidos" the caller's patterns are replaced with fixed ones, and only the text
            // before the first space is parsed.
            if (screen.equals("pedidos")) {
                String ordersInputPattern = input_pattern;
                if (!input_pattern.equals("")) {
                    ordersInputPattern = "";
                }
                String ordersOutputPattern = output_pattern;
                if (!output_pattern.equals("EEEE, d MMMM yyyy")) {
                    ordersOutputPattern = "EEEE, d MMMM yyyy";
                }
                final String[] sourceParts = source.split(" ");
                final SimpleDateFormat inputFormat = new SimpleDateFormat(ordersInputPattern);
                final SimpleDateFormat outputFormat = new SimpleDateFormat(ordersOutputPattern);
                final String formatted = outputFormat.format(inputFormat.parse(sourceParts[0]));
                final String[] words = formatted.split(" ");
                return words[0].substring(0, 1).toUpperCase() + words[0].substring(1) + " " + words[1] + "" + words[2].substring(0, 1).toUpperCase() + words[2].substring(1) + "" + words[3];
            }
            else {
                final SimpleDateFormat inputFormat = new SimpleDateFormat(input_pattern);
                final SimpleDateFormat outputFormat = new SimpleDateFormat(output_pattern);
                return outputFormat.format(inputFormat.parse(source));
            }
        }
        catch (Exception ex) {
            return source;
        }
    }
    
    public static boolean isDateInRange(final Date min, final Date max, final Date date) {
        // Both ends count, so a date equal to min or max is in range. A null argument throws.
        return !date.before(min) && !date.after(max);
    }
    
    public static void startActivityAndFinish(final Activity activity, final Class clazz) {
        activity.startActivity(new Intent(activity, clazz));
        activity.finish();
    }
    
    /**
     * True when the parsed date is at or after the same moment one month ago. Any failure returns
     * false.
     */
    public static boolean isDateWithinLastMonth(final String source) {
        try {
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("");
            // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling
            // them over.
            simpleDateFormat.setLenient(false);
            final Date date = simpleDateFormat.parse(source);
            final Calendar calendar = Calendar.getInstance();
            // In January, month 0 minus one gives -1, which the lenient Calendar rolls back to
            // December of the previous year.
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
            // A zero compareTo counts, and so does any future date.
            if (calendar.getTime().compareTo(date) <= 0) {
                return true;
            }
        }
        catch (Exception ex) {}
        return false;
    }
    
    /**
     * Each activity_to_activity variant delegates to a static starter: plain names finish the
     * caller, and notFinished ones keep it.
     */
    public void activity_to_activity(final Activity activity, final Class<?> clazz) {
        startActivityAndFinish(activity, clazz);
    }

    public void activity_to_activity_notFinished(final Activity activity, final Class<?> clazz) {
        startActivity(activity, clazz);
    }

    public void activity_to_activity_bundle(final Activity activity, final Class<?> clazz, final Bundle extras) {
        startActivityWithExtrasAndFinish(activity, clazz, extras);
    }

    public void activity_to_activity_notFinished_bundle(final Activity activity, final Class<?> clazz, final Bundle extras) {
        startActivityWithExtras(activity, clazz, extras);
    }

    /**
     * Only one string extra is added; the caller stays open.
     */
    public void activity_to_activity_notFinished_one_argument_string(final Activity activity, final Class<?> clazz, final String key, final String value) {
        final Intent intent = new Intent(activity, clazz);
        intent.putExtra(key, value);
        activity.startActivity(intent);
    }

    /**
     * Leaves the app's task holding only the new screen.
     */
    public void activity_to_activity_clear_stack(final Activity activity, final Class<?> clazz) {
        startActivityNewTask(activity, clazz);
    }

    public void activity_to_activity_alert_finish(final Activity activity, final Class<?> clazz) {
        startActivityWithFadeAndFinish(activity, clazz);
    }

    /**
     * The result comes back to this activity's onActivityResult with the given requestCode.
     */
    public void activity_to_activity_StartActivityForResult(final Activity activity, final Class<?> clazz, final int requestCode) {
        activity.startActivityForResult(new Intent(activity, clazz), requestCode);
    }

    /** Shows the progress view and blocks touches until unFreezeScreen. */
    public void freezeScreen(final Activity activity, final ProgressBar progress) {
        showLoading(activity, progress);
    }

    /**
     * With hideKeyboard true this is the same as showLoading. With false it shows the bar and
     * blocks touches, but leaves the keyboard up.
     */
    public void freezeScreen(final Activity activity, final ProgressBar progress, final boolean hideKeyboard) {
        if (hideKeyboard) {
            showLoading(activity, progress);
            return;
        }
        showProgress(progress);
        try {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        catch (Exception ex) {}
    }

    /**
     * Counterpart of both freezeScreen forms. Without it the window keeps ignoring touches.
     */
    public void unFreezeScreen(final Activity activity, final ProgressBar progress) {
        hideLoading(activity, progress);
    }

    public void showProgress(final Activity activity, final ProgressBar progressBar) {
        showProgress(progressBar);
    }

    public void hideProgress(final Activity activity, final ProgressBar progressBar) {
        hideProgress(progressBar);
    }

    /**
     * Not guarded: a null context or view throws. Flag 0 hides the keyboard in every case.
     */
    public static void hideKeyboardFrom(final Context context, final View view) {
        final InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The keyboard is requested only if the view takes focus.
     */
    public void showSoftKeyboard(final Activity activity, final View view) {
        if (view.requestFocus()) {
            final InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Uses Android's built-in address pattern, and a null address is invalid.
     */
    public static boolean validateEmail(final String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** At least 8 characters, with a letter and a digit. */
    public static boolean validatePassword(final String password) {
        // "abcdefg1" passes, while "abcdefgh" fails for lack of a digit.
        return password != null && password.matches("^(?=.*[A-Za-z])(?=.*\\d).{8,}$");
    }

    /** Ten digits. */
    public static boolean validatePhone(final String phone) {
        // Spaces, dashes or a leading "+" make it fail, as do nine or eleven digits.
        return phone != null && phone.matches("^\\d{10}$");
    }

    /** Ten digits, not starting with 0 or 1. */
    public boolean validateMexPhone(final String phone) {
        return phone != null && phone.matches("^[2-9]\\d{9}$");
    }

    /** A person's RFC (4 letters) or a company's (3 letters), the date YYMMDD and a 3-character key. */
    public static boolean validateRFC(final String rfc) {
        // Upper-casing with Locale.ROOT lets lowercase input pass. Valid strings are 12 or 13
        // characters long.
        return rfc != null && rfc.toUpperCase(Locale.ROOT).matches("^[A-ZÑ&]{3,4}\\d{6}[A-Z0-9]{3}$");
    }

    /** "MM/YY", a month 01-12 and not before the current month. */
    public boolean validateCreditCardExpiryDate(final String expiry) {
        // The pattern guarantees two digits, a slash and two digits, so the parseInt calls below
        // cannot fail.
        if (expiry == null || !expiry.matches("^(0[1-9]|1[0-2])/\\d{2}$")) {
            return false;
        }
        final Calendar now = Calendar.getInstance();
        final int month = Integer.parseInt(expiry.substring(0, 2));
        final int year = 2000 + Integer.parseInt(expiry.substring(3));
        // Calendar.MONTH is 0-based, so +1. In April it gives 3, and months 04 to 12 of the
        // current year pass.
        return year > now.get(Calendar.YEAR) || (year == now.get(Calendar.YEAR) && month >= now.get(Calendar.MONTH) + 1);
    }

    public String getFormattedHour(final String source, final String inputPattern, final String outputPattern, final String screen) {
        return formatDate(source, inputPattern, outputPattern, screen);
    }

    /** Reads a UTC date with the given pattern into a Date (printed in the local time zone). */
    public Date stringUTCToDateLocalTimeZone(final String source, final String pattern) {
        // A bad pattern throws in the constructor, and it and a null source both return null.
        try {
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return simpleDateFormat.parse(source);
        }
        catch (Exception ex) {
            return null;
        }
    }

    public boolean isDateInBetweenIncludingEndPoints(final Date min, final Date max, final Date date) {
        return isDateInRange(min, max, date);
    }

    /** "1299.5" gives "1,299.50". Text that is no number comes back as it is. */
    public static String currencyFormat(final String amount) {
        // A null amount or non-numeric text is caught: "abc" returns "abc", and null returns null.
        try {
            return currencyFormat(Double.parseDouble(amount));
        }
        catch (Exception ex) {
            return amount;
        }
    }

    public static String currencyFormat(final Number amount) {
        // US symbols keep the comma grouping and the period decimal on any device locale. 1234.567
        // gives "1,234.57", and 0 gives "0.00".
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(amount.doubleValue());
    }

    public String capitalizeFirstLetter(final String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        // "hola" gives "Hola". The rest of the text keeps its case, and the device locale decides
        // the upper-casing.
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    /**
     * Opens the date picker on defaultDate (1-based month) or on today; minDate and maxDate are
     * handed on as the "limit" and "limitPast" arguments.
     */
    public void showDate(final FragmentManager manager, final DatePickerDialog.OnDateSetListener listener, final AVLoadingIndicatorView loading, final DefaultDate defaultDate, final Boolean minDate, final Boolean maxDate) {
        final DataPickerFragment dataPickerFragment = new DataPickerFragment();
        final Calendar calendar = Calendar.getInstance();
        final Bundle arguments = new Bundle();
        arguments.putInt("year", defaultDate == null ? calendar.get(Calendar.YEAR) : defaultDate.getYear());
        // DefaultDate holds a 1-based month and the picker a 0-based one, so 3 becomes 2.
        arguments.putInt("month", defaultDate == null ? calendar.get(Calendar.MONTH) : defaultDate.getMonth() - 1);
        arguments.putInt("day", defaultDate == null ? calendar.get(Calendar.DAY_OF_MONTH) : defaultDate.getDay());
        // Both flags are unboxed here, so a null minDate or maxDate throws.
        arguments.putBoolean("limit", minDate);
        arguments.putBoolean("limitPast", maxDate);
        dataPickerFragment.setArguments(arguments);
        dataPickerFragment.setCallBack(listener, loading);
        dataPickerFragment.show(manager, "Date Picker");
    }

    /** Hands the push token to the marketing service once Firebase has it. */
    public void registerNotificationTokens(final Activity activity) {
        // The token arrives asynchronously, so it is stored some time after this method returns.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            // A failed task or a null token leaves both the stored token and the push service
            // unchanged.
            if (task.isSuccessful() && task.getResult() != null) {
                GeneralManager.getInstance().setFirebaseToken(task.getResult());
                Emarsys.getPush().setPushToken(task.getResult());
            }
        });
    }

    static {
        // Runs once when the class is first used, so the constants are set before any method can
        // read them.
        sharedLock = (source, start, end, dest, dstart, dend) -> null;
        PHONE_PATTERN = Pattern.compile("");
        TIME_PATTERN = Pattern.compile("");
        EMAIL_PATTERN = Pattern.compile("", Pattern.CASE_INSENSITIVE);
        DATE_PATTERN = Pattern.compile("");
    }
}
