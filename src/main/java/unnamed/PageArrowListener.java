/*
 * Click handler for the month arrows of MyEventsFragment: direction 0 steps back and any other
 * direction steps forward. Each branch shifts the fragment's previousMonth, currentMonth and
 * nextMonth indices into monthNames, wrapping between 0 and 11. It then writes the looked-up names
 * into the three month views and calls loadEvents to refresh.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.cyvabex.app.Events.MyEventsFragment;

import java.util.ArrayList;

public final class PageArrowListener implements View.OnClickListener {
	public final int direction;
	public final MyEventsFragment fragment;

	public PageArrowListener(MyEventsFragment fragment, int direction) {
		this.direction = direction;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		int direction = this.direction;
		// index names the month shown in the current-month view on the back branch; it stays 11
		// when previousMonth wraps from 0.
		int index = 11;
		MyEventsFragment fragment;
		ArrayList monthNames;
		int month;
		switch (direction) {
			case 0:
				fragment = this.fragment;
				monthNames = fragment.monthNames;
				month = fragment.previousMonth;
				// previousMonth 0 wraps to 11 while the other two are decremented. At 11,
				// currentMonth is set to 11. At 10, nextMonth is set to 11. For example, 5 becomes
				// 4 with both others decremented. A negative value changes nothing.
				if(month == 0){
					--fragment.currentMonth;
					--fragment.nextMonth;
					fragment.previousMonth = 11;
				}
				else if(month == 11){
					month = month - 1;
					fragment.previousMonth = month;
					fragment.currentMonth = 11;
					--fragment.nextMonth;
					index = month;
				}
				else if(month == 10){
					month = month - 1;
					fragment.previousMonth = month;
					--fragment.currentMonth;
					fragment.nextMonth = 11;
					index = month;
				}
				else if(month >= 1){
					index = month - 1;
					fragment.previousMonth = index;
					--fragment.currentMonth;
					--fragment.nextMonth;
				}
				else{
					index = month;
				}

				// Any exception from the lookups or views, such as an out-of-range index, is
				// swallowed, so loadEvents still runs.
				try {
					((TextView)fragment.binding.currentMonthView).setText((CharSequence)monthNames.get(index));
					((TextView)fragment.binding.nextMonthView).setText((CharSequence)monthNames.get(fragment.currentMonth));
					((TextView)fragment.binding.previousMonthView).setText((CharSequence)monthNames.get(fragment.nextMonth));
				} catch (Exception e) {
				}

				fragment.loadEvents();
				break;
			default:
				fragment = this.fragment;
				monthNames = fragment.monthNames;
				month = fragment.nextMonth;
				// nextMonth 11 wraps to 0 while the other two advance. At 1, previousMonth is set
				// to 0. At 0, currentMonth is set to 0. For example, 5 becomes 6 with both others
				// incremented. Values above 11 change nothing.
				if(month == 11){
					fragment.previousMonth = fragment.previousMonth + 1;
					fragment.currentMonth = fragment.currentMonth + 1;
					fragment.nextMonth = 0;
				}
				else if(month == 1){
					fragment.nextMonth = month + 1;
					fragment.currentMonth = fragment.currentMonth + 1;
					fragment.previousMonth = 0;
				}
				else if(month == 0){
					fragment.previousMonth = fragment.previousMonth + 1;
					fragment.currentMonth = 0;
					fragment.nextMonth = month + 1;
				}
				else if(month <= 10){
					fragment.previousMonth = fragment.previousMonth + 1;
					fragment.currentMonth = fragment.currentMonth + 1;
					fragment.nextMonth = month + 1;
				}

				try {
					((TextView)fragment.binding.currentMonthView).setText((CharSequence)monthNames.get(fragment.previousMonth));
					((TextView)fragment.binding.nextMonthView).setText((CharSequence)monthNames.get(fragment.currentMonth));
					((TextView)fragment.binding.previousMonthView).setText((CharSequence)monthNames.get(fragment.nextMonth));
				} catch (Exception e) {
				}

				fragment.loadEvents();
		}

	}
}
