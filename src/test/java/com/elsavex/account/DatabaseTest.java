package com.elsavex.account;

import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

/** SQLiteDB's helper creates its bootstrap tables in the data source's database. */
public class DatabaseTest extends AppTest {

    @Test
    public void helperCreatesItsTables() {
        SQLiteDB.myHelper.setHelper(app);
        Set<String> tables = new HashSet<>();
        try (Cursor c = query("SELECT name FROM sqlite_master WHERE type='table'")) {
            while (c.moveToNext()) tables.add(c.getString(0));
        }
        assertTrue(tables.toString(), tables.contains("AccountT") && tables.contains("CategoryT") && tables.contains("Inv"));
    }
}
