/*
 * Handles the daily-test alarm broadcast. onReceive loads the "gram" preferences, then prepares
 * and opens the bundled database through DatabaseHelper and queries the dailytest table. When
 * exactly one row is flagged, it posts a notification and calls scheduleAlarm. scheduleAlarm arms
 * a one-shot wakeup for this same receiver at the stored time on the next day, so each such
 * delivery re-arms the next one.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R;

import java.io.IOException;
import java.util.Calendar;

public class DailyTestReceiver extends BroadcastReceiver {
    public DatabaseHelper dbHelper;
    public Cursor cursor;
    public SQLiteDatabase database;
    public SharedPreferences sp;
    public int check;
    public SharedPreferences.Editor editor;
    public int dailyQuestionNo;
    public String content_title = "";

    public void showNotification(final Context context, final String title,
                                 final String message) {
        Notification notification = new Notification(R.drawable.eng_ic_launcher_background,
                title, System.currentTimeMillis());
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        manager.notify(0, notification);
    }

    /**
     * Reads the sp field, so onReceive must assign it first; calling this on a fresh instance
     * throws NullPointerException.
     */
    @SuppressLint("WrongConstant")
    public void scheduleAlarm(Context context) {

        int hour = sp.getInt("selectedHour1", 8);
        int minute = sp.getInt("selectedMinute1", 0);
        Intent alarmIntent = new Intent(context, DailyTestReceiver.class);
        // Request code 0 is the one that ENG_settins sets and cancels.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        System.out.println("times123456-----" + hour + minute);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        // Adding one day unconditionally targets tomorrow, even if today's time is still ahead;
        // with the defaults 8 and 0, a delivery at 07:00 schedules 08:00 the next day.
        cal.add(Calendar.DATE, 1);

        AlarmManager alarm = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        // The set call arms a single alarm, so the daily repeat depends on onReceive calling
        // scheduleAlarm again.
        alarm.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // All fields are filled here on each delivery, and scheduleAlarm relies on sp being set by
        // this line.
        sp = context.getSharedPreferences("gram", Context.MODE_PRIVATE);
        check = sp.getInt("checked", 1);
        dailyQuestionNo = sp.getInt("dlyqno", 5);
        editor = sp.edit();
        dbHelper = new DatabaseHelper(context);
        try {
            dbHelper.createDataBase();
            System.out.println("createDataBase");
        } catch (IOException ioe) {
            System.out.println(ioe + "Unable to create database");
            // If the database cannot be created, the receiver aborts with an Error rather than
            // skipping the notification.
            throw new Error("Unable to create database");
        }
        try {
            dbHelper.openDataBase();
            System.out.println("openDataBase");
            database = dbHelper.getReadableDatabase();
            String query = "select * from dailytest where dailycheck='1'";
            cursor = database.rawQuery(query, null);
            // Only a count of exactly one triggers the notification and re-arm; zero or several
            // flagged rows leave no next alarm armed by this receiver.
            if (cursor.getCount() == 1) {
                showNotification(context, "Best English Grammar", "Daily Test");

                scheduleAlarm(context);
            }
            // Both close calls are skipped if the query throws, since the catch only rethrows.
            cursor.close();
            dbHelper.close();
        } catch (SQLException sqle) {

            throw sqle;
        }

    }
}
