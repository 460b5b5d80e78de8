/*
 * Stores bookmarks in one SQLite table and publishes the list for one source through a shared
 * MutableLiveData. Both write methods, toggleBookmark and deleteBookmarks, end by calling
 * loadBookmarks for the same source. That call queries again and posts the new list, so observers
 * of bookmarksLiveData see each change. Every method is synchronized on the single instance from
 * getInstance, and each opens the writable database and closes it before it returns.
 */
package app.bookmark.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.article.model.Bookmark;

import androidx.lifecycle.MutableLiveData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BookmarkDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Process-wide singleton. It is built from the application context, so it holds no Activity.
     */
    public static BookmarkDatabaseHelper instance;
    /**
     * Created on the first loadBookmarks call and reused afterwards, so every caller gets the same
     * LiveData object.
     */
    public MutableLiveData<List<Bookmark>> bookmarksLiveData;

    public BookmarkDatabaseHelper(Context context) {
        // Version 3. Raising this number runs onUpgrade, which drops every stored bookmark.
        super(context, "supperapps_grid.db", null, 3);
    }

    public static BookmarkDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new BookmarkDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The source column lets several lists share this table, and every read and delete filters
        // on it. The url column is not declared unique.
        String createQuery = "CREATE TABLE bookmark(id INTEGER PRIMARY KEY AUTOINCREMENT,date TEXT,url TEXT, article_url TEXT, thumb TEXT, title TEXT, channel TEXT, source TEXT)";
        db.execSQL(createQuery);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS bookmark");
        onCreate(db);
    }
    // Removes the bookmark with this url if it exists, else adds it
    public synchronized void toggleBookmark(String url, String articleUrl, String channel, String title, Long date, String thumb, String source) {
        SQLiteDatabase db = getWritableDatabase();

        // date holds epoch milliseconds and must be non-null, because a null Long fails when it is
        // unboxed here.
        Date dt = new Date(date);
        // The date is formatted in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String strdate = format.format(dt);

        // This lookup ignores source, so a url bookmarked under any source counts as present. The
        // delete that follows then removes that url from every source.
        String selectQuery = "SELECT * FROM bookmark WHERE url =?";
        Cursor cursor = db.rawQuery(selectQuery, new String[] {url});
        if(cursor.getCount() > 0) {
            db.delete("bookmark", "url=?", new String[]{url});
        } else {
            ContentValues values = new ContentValues();
            values.put("url", url);
            values.put("article_url", articleUrl);
            values.put("channel", channel);
            values.put("title", title);
            values.put("date", strdate);
            values.put("thumb", thumb);
            values.put("source", source);
            db.insert("bookmark", null, values);
        }
        // Posts the new list for the source just written.
        loadBookmarks(source);
        cursor.close();
        db.close();
    }
    /**
     * Reads every row for source, newest id first, into Bookmark objects and posts them with
     * postValue, which may be called off the main thread. Observers receive the list later, not
     * during this call. With no rows it posts an empty list. A null source is bound as the text
     * "null".
     */
    public synchronized MutableLiveData<List<Bookmark>> loadBookmarks(String source) {
        ArrayList<Bookmark> bookmark_list = new ArrayList<Bookmark>();
        String queryString = "SELECT * FROM bookmark WHERE source = ? ORDER BY id DESC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(queryString, new String[]{String.valueOf(source)});
        if (cursor.moveToFirst()) {
            do {
                Bookmark bookmark = new Bookmark();
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                bookmark.url = cursor.getString(cursor.getColumnIndex("url"));
                bookmark.articleUrl = cursor.getString(cursor.getColumnIndex("article_url"));
                bookmark.channel = cursor.getString(cursor.getColumnIndex("channel"));
                bookmark.title = cursor.getString(cursor.getColumnIndex("title"));
                bookmark.date = cursor.getString(cursor.getColumnIndex("date"));
                bookmark.thumb = cursor.getString(cursor.getColumnIndex("thumb"));
                String source1 = cursor.getString(cursor.getColumnIndex("source"));
                bookmark_list.add(bookmark);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        if (bookmarksLiveData == null) {
            bookmarksLiveData = new MutableLiveData<>();
        }

        bookmarksLiveData.postValue(bookmark_list);
        return bookmarksLiveData;
    }
    /**
     * Returns only the urls for source, in the order SQLite yields them, or an empty list if there
     * are none. It does not touch bookmarksLiveData.
     */
    public synchronized List<String> getBookmarkUrls(String source) {
        ArrayList<String> url_list = new ArrayList<String>();
        String queryString = "SELECT url FROM bookmark WHERE source = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(queryString, new String[]{String.valueOf(source)});
        if (cursor.moveToFirst()) {
            do {
                String url = cursor.getString(cursor.getColumnIndex("url"));
                url_list.add(url);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return url_list;
    }
    // onlyOld "y" deletes only bookmarks dated 48 hours ago or earlier
    public synchronized void deleteBookmarks(String source, String onlyOld) {
        String queryString;
        Object[] bindArgs;
        SQLiteDatabase db = this.getWritableDatabase();
        // onlyOld must be non-null. Any value other than "y" deletes every bookmark of the source.
        if(onlyOld.equals("y")){
            // The cutoff uses the same pattern and locale as stored dates, so the "<=" string
            // comparison matches time order.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Calendar d1 = Calendar.getInstance();
            d1.setTime(new Date());
            // Adding -48 to HOUR_OF_DAY moves back across midnight, so at 09:30 the cutoff becomes
            // 09:30 two days earlier.
            d1.add(Calendar.HOUR_OF_DAY, -48);
            String compareStr = dateFormat.format(d1.getTime());
            queryString = "DELETE FROM bookmark WHERE source = ? AND date  <= ?";
            bindArgs = new Object[]{String.valueOf(source), compareStr};
        }else{
            queryString = "DELETE FROM bookmark WHERE source = ?";
            bindArgs = new Object[]{String.valueOf(source)};
        }

        db.execSQL(queryString, bindArgs);
        db.close();
        // Runs after db.close(); loadBookmarks opens the database again itself.
        loadBookmarks(source);
    }
}
