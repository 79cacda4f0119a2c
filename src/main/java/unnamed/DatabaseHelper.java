package unnamed;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's grammar database: made once from the schema-and-data script in the assets, then kept,
 * so rows the app writes later stay.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "grammar.db";
    public static final String SCRIPT = "grammar.sql";
    public final Context context;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    /** Makes the database from the script when it does not exist yet. */
    public void createDataBase() throws IOException {
        // Only a missing file starts a build. An existing database keeps the rows the app has
        // added and is never rebuilt from the script.
        if (context.getDatabasePath(DB_NAME).exists()) {
            return;
        }
        String script;
        try (InputStream in = context.getAssets().open(SCRIPT)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            script = out.toString("UTF-8");
        }
        // Opening through the helper creates the file at version 1. onCreate is empty, so the
        // tables come only from the script.
        SQLiteDatabase db = getWritableDatabase();
        // The whole script runs in one transaction: a failing statement throws before
        // setTransactionSuccessful, and endTransaction rolls back everything run so far.
        db.beginTransaction();
        try {
            // Statements end with a semicolon at the end of a line.
            for (String statement : script.split(";\\s*\\n")) {
                // Blank lines and a trailing newline leave empty pieces, which are skipped here.
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void openDataBase() throws SQLException {
        getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
