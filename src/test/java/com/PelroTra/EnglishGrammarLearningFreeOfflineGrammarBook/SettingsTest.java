/*
 * Checks the settings screen and the daily reminder it schedules. The on/off flag lives in the
 * dailycheck column of the dailytest table, read and written here through DatabaseHelper. The
 * reminder time and question count live in the gram shared preferences. The clock is set before
 * each OK press, which fixes the handler's choice between today and tomorrow, and
 * ShadowAlarmManager exposes the alarm that results.
 */
package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.SystemClock;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import unnamed.DailyTestReceiver;
import unnamed.DatabaseHelper;

/** Settings and the daily test reminder. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * createDataBase runs before the database is opened. The query must return exactly one row,
     * whose dailycheck is returned as text.
     */
    private String dailyCheck() throws Exception {
        DatabaseHelper helper = new DatabaseHelper(app);
        helper.createDataBase();
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("select dailycheck from dailytest", null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    /**
     * The UPDATE has no WHERE, so every row of dailytest gets the value.
     */
    private void setDailyCheck(String value) throws Exception {
        DatabaseHelper helper = new DatabaseHelper(app);
        helper.createDataBase();
        helper.getWritableDatabase().execSQL("UPDATE dailytest SET dailycheck = ?", new Object[]{value});
    }

    private ENG_settins openSettings() {
        ENG_MainActivity launcher = host.start();
        launcher.findViewById(R.id.btnsettings).performClick();
        return host.follow(launcher, ENG_settins.class);
    }

    /** Sets the clock that the OK handler reads as now to today at the given time. */
    private static void clockAt(int hour, int minute) {
        // Only the hour and minute change; Calendar.getInstance keeps the current seconds and
        // milliseconds. The set call must report success.
        Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, hour);
        now.set(Calendar.MINUTE, minute);
        assertTrue(SystemClock.setCurrentTimeMillis(now.getTimeInMillis()));
    }

    /** The one alarm held: its day, counted from today, and its time. */
    private Calendar onlyAlarm(int daysFromToday) {
        // Fails unless exactly one alarm is scheduled. Only the day of the year is compared with
        // today plus daysFromToday, and the trigger time is returned so callers can check its hour
        // and minute.
        assertEquals(1, alarms().getScheduledAlarms().size());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarms().getScheduledAlarms().get(0).getTriggerAtMs());
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysFromToday);
        assertEquals(day.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        return at;
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void settingsStoreTheChoicesAndSetTheReminder() throws Exception {
        ENG_settins settings = openSettings();
        CheckBox daily = settings.findViewById(R.id.dailycheck);
        TextView time = settings.findViewById(R.id.txttimes);
        // Defaults: unticked, "08:00 AM" and 5 questions.
        assertFalse(daily.isChecked());
        assertEquals("08:00 AM", time.getText().toString());
        assertEquals("5", ((TextView) settings.findViewById(R.id.txttotalques)).getText().toString());

        daily.performClick();
        // The check box writes "1" at once, before OK is pressed.
        assertEquals("1", dailyCheck());

        time.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(14, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The label shows the picked 14:05 padded with spaces, while atime stores it trimmed.
        assertEquals("  2:05 PM  ", time.getText().toString());

        ((SeekBar) settings.findViewById(R.id.dailyseek)).setProgress(10);
        // At 09:05 a 14:05 reminder is later today, so it is set for today.
        clockAt(9, 5);
        settings.findViewById(R.id.btndailyok).performClick();

        SharedPreferences prefs = app.getSharedPreferences("gram", 0);
        // dlyqno is the progress plus 5: progress 10 stores 15, and the next test reads a stored
        // 20 back as progress 15.
        assertEquals(15, prefs.getInt("dlyqno", 0));
        assertEquals("2:05 PM", prefs.getString("atime", ""));
        assertEquals(14, prefs.getInt("selectedHour1", -1));
        Calendar at = onlyAlarm(0);
        assertEquals(14, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, at.get(Calendar.MINUTE));
        // The alarm's PendingIntent targets DailyTestReceiver, and OK also returns to the
        // launcher.
        assertEquals(DailyTestReceiver.class.getName(), shadowOf(alarms().getScheduledAlarms().get(0).operation)
                .getSavedIntent().getComponent().getClassName());
        host.follow(settings, ENG_MainActivity.class);
    }

    @Test
    public void settingsShowTheStoredStateAndOkWithoutThePickerKeepsTheStoredTime() throws Exception {
        // Stored before the screen opens: flag on, 7:30 AM, 20 questions, hour 7 and minute 30.
        setDailyCheck("1");
        app.getSharedPreferences("gram", 0).edit().putString("atime", "7:30 AM").putInt("dlyqno", 20)
                .putInt("selectedHour1", 7).putInt("selectedMinute1", 30).commit();
        ENG_settins settings = openSettings();
        CheckBox daily = settings.findViewById(R.id.dailycheck);
        assertTrue(daily.isChecked());
        assertEquals("7:30 AM", ((TextView) settings.findViewById(R.id.txttimes)).getText().toString());
        assertEquals("20", ((TextView) settings.findViewById(R.id.txttotalques)).getText().toString());
        assertEquals(15, ((SeekBar) settings.findViewById(R.id.dailyseek)).getProgress());

        // Unticking writes "0" at once. OK below still schedules an alarm from the stored hour and
        // minute, even though the picker was never opened.
        daily.performClick();
        assertEquals("0", dailyCheck());

        // At 06:00 the stored 7:30 reminder is still ahead, so OK sets it for today.
        clockAt(6, 0);
        settings.findViewById(R.id.btndailyok).performClick();
        Calendar at = onlyAlarm(0);
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
    }

    @Test
    public void reminderWhenOnNotifiesAndSetsTheNextDaysAlarmWhichANewTimeReplaces() throws Exception {
        // With the flag on and 18:45 stored, the broadcast posts notification 0 and schedules the
        // next alarm one day ahead at the same time.
        setDailyCheck("1");
        app.getSharedPreferences("gram", 0).edit().putInt("selectedHour1", 18).putInt("selectedMinute1", 45).commit();
        // The alarm's broadcast, delivered to the receiver the manifest declares.
        app.sendBroadcast(new android.content.Intent(app, DailyTestReceiver.class));
        ShadowLooper.idleMainLooper();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification(0));
        Calendar at = onlyAlarm(1);
        assertEquals(18, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, at.get(Calendar.MINUTE));

        // The picker reopens at the stored hour of the day. At 17:07 a 7:30 reminder has passed,
        // so it is set for tomorrow, in place of the one the receiver set.
        ENG_settins settings = openSettings();
        settings.findViewById(R.id.txttimes).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(18, picker.onSaveInstanceState().getInt("hour"));
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The clock is set after the picker's OK and before the settings OK, because only the
        // latter schedules the alarm.
        clockAt(17, 7);
        settings.findViewById(R.id.btndailyok).performClick();
        at = onlyAlarm(1);
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
    }

    @Test
    public void reminderWhenOffDoesNothing() throws Exception {
        // onReceive is called directly while the flag is at its default, off. It posts nothing and
        // schedules no alarm.
        new DailyTestReceiver().onReceive(app, new android.content.Intent(app, DailyTestReceiver.class));
        ShadowLooper.idleMainLooper();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());
        assertNull(alarms().getNextScheduledAlarm());
    }
}
