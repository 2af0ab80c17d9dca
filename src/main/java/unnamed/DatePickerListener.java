/*
 * Handles the date chosen in a DatePickerDialog and writes it into one of three date fields,
 * chosen by kind: 0 targets an edit-profile fragment, 1 a product detail activity reached through
 * a FocusChangeDispatcher, and any other value an activity held by a ProfileHolder. Each branch
 * pads the day and month to two digits, writes the text, clears the field's focus and hides the
 * soft keyboard. Kind 1 uses slashes and the others use dashes. The target must have the type its
 * kind expects, or the cast throws ClassCastException.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Login.UpdateProfileLoginActivity;
import com.cyvabex.app.Main.ui.perfil.EditProfileFragment;
import com.cyvabex.app.Products.ProductDetailActivity;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
   /**
    * Selects the branch in onDateSet and the type that target is cast to.
    */
   public final int kind;
   public final Object target;

   public DatePickerListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * The month arrives zero-based from DatePickerDialog, so every branch adds 1 before formatting.
    */
   public final void onDateSet(DatePicker picker, int year, int month, int day) {
      int kind = this.kind;
      String zero = "0";
      String part;
      String dayText;
      switch(kind) {
      case 0: {
         EditProfileFragment fragment = (EditProfileFragment)this.target;
         StringBuilder builder = new StringBuilder();
         // Single-digit days get a leading zero, e.g. 7 becomes 07.
         if (day < 10) {
            part = "0";
         } else {
            part = "";
         }

         dayText = builder.append(part).append(day).toString();
         builder = new StringBuilder();
         // Month index 8 becomes 9 and is padded to 09; month index 11 becomes 12 and is not
         // padded.
         if (month + 1 < 10) {
            part = zero;
         } else {
            part = "";
         }

         // Builds day-month-year, e.g. day 7 with month index 0 gives "07-01-" followed by the
         // year.
         fragment.dateInput.setText(StringBuilders.of(dayText, "-").append(builder.append(part).append(month + 1).toString()).append("-").append(String.valueOf(year)).toString());
         fragment.dateInput.clearFocus();
         BaseActivityListener listener = BaseActivity.listener;
         BaseActivityListener.hideKeyboard(fragment.getActivity());
         break;
      }
      case 1: {
         ProductDetailActivity activity = (ProductDetailActivity)((FocusChangeDispatcher)this.target).target;
         dayText = String.valueOf(day);
         // Pads by string length, so day 5 becomes 05 while 15 stays as it is.
         if (dayText.length() == 1) {
            part = "0".concat(dayText);
         } else {
            part = dayText;
         }

         TextView view = (TextInputEditText)activity.binding.dateInput;
         StringBuilder builder = StringBuilders.of(part, "/");
         // Month 1 and any number outside 2–12 fall through to "01".
         switch(month + 1){
            case 2:
               part = "02";
               break;
            case 3:
               part = "03";
               break;
            case 4:
               part = "04";
               break;
            case 5:
               part = "05";
               break;
            case 6:
               part = "06";
               break;
            case 7:
               part = "07";
               break;
            case 8:
               part = "08";
               break;
            case 9:
               part = "09";
               break;
            case 10:
               part = "10";
               break;
            case 11:
               part = "11";
               break;
            case 12:
               part = "12";
               break;
            default:
               part = "01";
         }

         builder = builder.append(part).append("/");
         // The "2000" text is used only if Integer.toString throws; the year is never padded, so
         // 987 is written as "987".
         String yearText = "2000";
         try {
            yearText = Integer.toString(year);
         } catch (Exception e) {
         }

         view.setText(builder.append(yearText).toString());
         ((TextInputEditText)activity.binding.dateInput).clearFocus();

         try {
            // Hides the keyboard only when some view has focus; any exception is printed and
            // ignored.
            InputMethodManager manager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
               manager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         break;
      }
      default: {
         // Every kind other than 0 and 1 lands here.
         UpdateProfileLoginActivity activity = ((ProfileHolder)this.target).activity;
         dayText = String.valueOf(day);
         if (dayText.length() == 1) {
            part = "0".concat(dayText);
         } else {
            part = dayText;
         }

         TextView view = activity.binding.dateInput;
         StringBuilder builder = StringBuilders.of(part, "-");
         // Same month mapping as kind 1, but the result is joined with dashes.
         switch(month + 1){
         case 2:
            part = "02";
            break;
         case 3:
            part = "03";
            break;
         case 4:
            part = "04";
            break;
         case 5:
            part = "05";
            break;
         case 6:
            part = "06";
            break;
         case 7:
            part = "07";
            break;
         case 8:
            part = "08";
            break;
         case 9:
            part = "09";
            break;
         case 10:
            part = "10";
            break;
         case 11:
            part = "11";
            break;
         case 12:
            part = "12";
            break;
         default:
            part = "01";
         }
         builder = builder.append(part).append("-");
         String yearText = "2000";
         try {
            yearText = Integer.toString(year);
         } catch (Exception e) {
         }

         view.setText(builder.append(yearText).toString());
         activity.binding.dateInput.clearFocus();

         // Same keyboard hiding as kind 1, except that exceptions are dropped silently.
         try {
            InputMethodManager manager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
               manager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
         } catch (Exception e) {
         }
      }
      }

   }

}
