/*
 * Formats the current local time as a zero-padded 24-hour string and the date as weekday, day and
 * month name, then writes both into the two text views given at construction.
 */
package com.raldevex.facesdk.demo.ronaldo.service;

import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class TimeAndDateSetter {
	private String[] days = { "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday" };
	private String[] months = { "January", "February", "March", "April", "May", "June", "July", "August",
			"September", "October", "November", "December" };
	private TextView tvTime, tvDate;
	
	public TimeAndDateSetter(TextView tvTime, TextView tvDate) {
		this.tvTime = tvTime;
		this.tvDate = tvDate;
	}
	
	public void setTimeAndDate() {
		if (tvTime != null && tvDate != null) {
			Calendar currentTime = Calendar.getInstance(Locale.getDefault());
			int hour, minute, day, date, month;
			String time, dayName, monthName, dateString;
			
			hour = currentTime.get(Calendar.HOUR_OF_DAY);
			minute = currentTime.get(Calendar.MINUTE);
			day = currentTime.get(Calendar.DAY_OF_WEEK);
			// DAY_OF_WEEK runs from 1 for Sunday to 7, so Wednesday (4) maps to days[3].
			dayName = days[day - 1];
			date = currentTime.get(Calendar.DAY_OF_MONTH);
			month = currentTime.get(Calendar.MONTH);
			// MONTH is zero-based, so it indexes months directly.
			monthName = months[month];
			
			time = "";
			// Adding the int 0 appends a leading "0" character, so hour 7 and minute 5 give
			// "07:05".
			if (hour < 10) {
				time += 0;
			}
			time += hour + ":";
			
			if (minute < 10) {
				time += 0;
			}
			time += minute;
			
			dateString = dayName + ", " + date + " " + monthName;
			
			tvTime.setText(time);
			tvTime.bringToFront();
			
			tvDate.setText(dateString);
		}
	}
}
