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

/** Settings (J7) and the daily test reminder (J8). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        host.close();
    }

    private String dailyCheck() throws Exception {
        DatabaseHelper helper = new DatabaseHelper(app);
        helper.createDataBase();
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("select dailycheck from dailytest", null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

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

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void settingsStoreTheChoicesAndSetTheReminder() throws Exception {
        ENG_settins settings = openSettings();
        CheckBox daily = settings.findViewById(R.id.dailycheck);
        TextView time = settings.findViewById(R.id.txttimes);
        assertFalse(daily.isChecked());
        assertEquals("08:00 AM", time.getText().toString());
        assertEquals("5", ((TextView) settings.findViewById(R.id.txttotalques)).getText().toString());

        daily.performClick();
        assertEquals("1", dailyCheck());

        time.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(14, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("  2:05 PM  ", time.getText().toString());

        ((SeekBar) settings.findViewById(R.id.dailyseek)).setProgress(10);
        settings.findViewById(R.id.btndailyok).performClick();

        SharedPreferences prefs = app.getSharedPreferences("gram", 0);
        assertEquals(15, prefs.getInt("dlyqno", 0));
        assertEquals("2:05 PM", prefs.getString("atime", ""));
        // The alarm goes off at the hour and minute the code stored: the 12-hour hour it keeps.
        assertEquals(1, alarms().getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(prefs.getInt("selectedHour1", -1), at.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, at.get(Calendar.MINUTE));
        assertEquals(DailyTestReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        host.follow(settings, ENG_MainActivity.class);
    }

    @Test
    public void settingsShowTheStoredStateAndUntickingTurnsTheDailyTestOff() throws Exception {
        setDailyCheck("1");
        app.getSharedPreferences("gram", 0).edit().putString("atime", "7:30 AM").putInt("dlyqno", 20).commit();
        ENG_settins settings = openSettings();
        CheckBox daily = settings.findViewById(R.id.dailycheck);
        assertTrue(daily.isChecked());
        assertEquals("7:30 AM", ((TextView) settings.findViewById(R.id.txttimes)).getText().toString());
        assertEquals("20", ((TextView) settings.findViewById(R.id.txttotalques)).getText().toString());

        daily.performClick();
        assertEquals("0", dailyCheck());
    }

    @Test
    public void reminderWhenOnNotifiesAndSetsTheNextDaysAlarm() throws Exception {
        setDailyCheck("1");
        app.getSharedPreferences("gram", 0).edit().putInt("selectedHour1", 9).putInt("selectedMinute1", 15).commit();
        // The alarm's broadcast, delivered to the receiver the manifest declares.
        app.sendBroadcast(new android.content.Intent(app, DailyTestReceiver.class));
        ShadowLooper.idleMainLooper();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification(0));
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarms().getNextScheduledAlarm().getTriggerAtMs());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(15, at.get(Calendar.MINUTE));
    }

    @Test
    public void reminderWhenOffDoesNothing() throws Exception {
        new DailyTestReceiver().onReceive(app, new android.content.Intent(app, DailyTestReceiver.class));
        ShadowLooper.idleMainLooper();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());
        assertNull(alarms().getNextScheduledAlarm());
    }
}
