/*
 * Manages one calendar reminder. addCalendarEvent finds the device's first calendar or creates a
 * local one, inserts a one-hour event with an alert at its start, and records success in
 * SPUserUtils. deleteCalendarEvent removes events by title and clears that flag. Both methods
 * catch and log any exception, then invoke the callback if one is given, whether or not the
 * provider writes succeeded.
 */
package com.melvifen.by.mvvm.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Log;

import com.p.component_base.utils.SPUserUtils;

import java.util.TimeZone;

/**
 * Writes the sign-in reminder into the device calendar and removes it again. Whether a reminder
 * is set is kept under SAVE_CALENDER. Needs the calendar read and write permissions.
 */
public class CalendarReminderUtils {

    /**
     * Preference key of the flag: true after a successful add, false after a delete that did not
     * throw.
     */
    public static final String SAVE_CALENDER = "save_calender";
    private static final String TAG = "CalendarReminderUtils";
    /**
     * Used as the calendar's name, account, owner and display name when a calendar has to be
     * created.
     */
    private static final String ACCOUNT_NAME = "banyou";
    private static final String ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL;
    /**
     * The event lasts an hour.
     */
    private static final long EVENT_LENGTH = 60 * 60 * 1000L;

    public interface OnCallBack {
        void callBack();
    }

    /**
     * Adds an event starting at reminderTime (ms) with an alert at its start, stores the flag, and
     * calls back. On failure the flag stays as it was.
     */
    public static void addCalendarEvent(Context context, String title, String description, long reminderTime, OnCallBack callBack) {
        try {
            long calendarId = getOrCreateCalendar(context);
            // A negative id means no calendar could be found or created, so nothing is written and
            // the flag is left as it was.
            if (calendarId >= 0) {
                ContentValues event = new ContentValues();
                event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
                event.put(CalendarContract.Events.TITLE, title);
                event.put(CalendarContract.Events.DESCRIPTION, description);
                event.put(CalendarContract.Events.DTSTART, reminderTime);
                // For example, a reminderTime of 1,000,000 gives a DTEND of 4,600,000, one hour
                // later.
                event.put(CalendarContract.Events.DTEND, reminderTime + EVENT_LENGTH);
                event.put(CalendarContract.Events.HAS_ALARM, 1);
                // The calendar provider needs a timezone on a timed event, so the device's default
                // zone is used.
                event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
                Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
                if (eventUri != null) {
                    ContentValues reminder = new ContentValues();
                    // The new event's id is the last path segment of the URI that the event insert
                    // returned.
                    reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
                    // Zero minutes makes the alert fire exactly at DTSTART.
                    reminder.put(CalendarContract.Reminders.MINUTES, 0);
                    reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                    context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
                    // The flag is set only once the event insert has returned a URI.
                    SPUserUtils.putBoolean(SAVE_CALENDER, true);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "addCalendarEvent", e);
        }
        // The callback runs after both success and failure, so callers cannot tell the outcome
        // from it; they can read SAVE_CALENDER instead.
        if (callBack != null) {
            callBack.callBack();
        }
    }

    /**
     * Deletes every event with this title, clears the flag, and calls back.
     */
    public static void deleteCalendarEvent(Context context, String title, OnCallBack callBack) {
        try {
            // The match is on title alone, so every event with that title in any calendar is
            // deleted. Zero matches is not an error and still clears the flag.
            context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                    CalendarContract.Events.TITLE + " = ?", new String[]{title});
            SPUserUtils.putBoolean(SAVE_CALENDER, false);
        } catch (Exception e) {
            Log.e(TAG, "deleteCalendarEvent", e);
        }
        if (callBack != null) {
            callBack.callBack();
        }
    }

    /**
     * The first calendar on the device, or a new local one when there is none; -1 on failure.
     */
    private static long getOrCreateCalendar(Context context) {
        // Try-with-resources closes the cursor, and a null cursor is skipped. A null cursor or an
        // empty result falls through to creating a calendar.
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // This takes the first row the provider returns, with no selection and no sort
                // order, so which calendar is used depends on the provider.
                return cursor.getLong(0);
            }
        }
        ContentValues calendar = new ContentValues();
        calendar.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);
        calendar.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        calendar.put(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE);
        calendar.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME);
        calendar.put(CalendarContract.Calendars.VISIBLE, 1);
        calendar.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        calendar.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        calendar.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        calendar.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // Only a sync adapter may create a calendar, so the URI marks the caller as one and names
        // the account it acts for.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
                .build();
        Uri created = context.getContentResolver().insert(uri, calendar);
        // A null URI from the insert yields -1, which addCalendarEvent treats as no calendar.
        return created == null ? -1 : Long.parseLong(created.getLastPathSegment());
    }
}
