package com.welroza.akramedia.UtilsClass;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A database shipped in the assets under its file name (DataBaseHandler, HijriDataBaseHandler).
 * The tables come with the copy, which already carries version 1.
 */
abstract class AssetDataBaseHandler extends SQLiteOpenHelper {

    private final String dbName;
    private final Context myContext;

    AssetDataBaseHandler(Context context, String dbName) {
        super(context, dbName, null, 1);
        this.dbName = dbName;
        this.myContext = context;
    }

    /**
     * Copies the database out of the assets on first run. Once the file exists it is kept, so the
     * stored rows survive later starts.
     */
    public void CopyDataBaseFromAsset() throws IOException {
        File dbFile = myContext.getDatabasePath(dbName);
        if (dbFile.exists()) {
            return;
        }
        dbFile.getParentFile().mkdirs();
        InputStream myInput = myContext.getAssets().open(dbName);
        File tmpFile = new File(dbFile.getPath() + ".tmp");
        OutputStream myOutput = new FileOutputStream(tmpFile);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
        if (!tmpFile.renameTo(dbFile)) {
            throw new IOException("Could not move database copy into place");
        }
    }

    public void openDataBase() {
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
