/*
 * Stores the rows of playlist_item, each tying an ID_PLAYLIST to an ID_HINO, through one writable
 * SQLiteDatabase handle held by a single shared instance. Reads map each row to a PlaylistItem
 * with fromCursor. The filtered listing joins with the hino table so that items can be searched by
 * the NOME or NUMERO of the linked row, while still returning only item columns. Writes use
 * getContentValues and are keyed by ID_PLAYLIST_ITEM.
 */
package br.com.melnozo.harpacrista.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.melnozo.harpacrista.contract.PlaylistItemContract;
import br.com.melnozo.harpacrista.db.DBHelper;
import br.com.melnozo.harpacrista.objetos.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

public class PlaylistItemDAO {

    /**
     * Created by the first getInstance call and reused after that.
     */
    private static PlaylistItemDAO instance;
    private SQLiteDatabase db;
    private DBHelper dbc;

    public static PlaylistItemDAO getInstance(Context ctx) {
        if (instance == null) {
            instance = new PlaylistItemDAO(ctx.getApplicationContext());
        }
        return instance;
    }

    private PlaylistItemDAO(Context ctx) {
        dbc = DBHelper.getInstance(ctx);
        //db corresponde ao nosso banco de dados aberto para escrita
        db = dbc.getWritableDatabase();
    }

        /**
         * The join keeps only items whose ID_HINO matches a hino ID, so an item pointing at a
         * missing row is left out. pi.* limits the result to the columns fromCursor reads. Filter
         * "1" matches NOME or NUMERO starting with "1", such as NUMERO "1" and "15". idPlaylist is
         * placed in the SQL text, while the filter values are bound.
         */
        public List<PlaylistItem> list(int idPlaylist, String filtro) {
            // itens da playlist cujo hino tem nome ou numero comecando pelo filtro
            String sql = " SELECT pi.* FROM playlist_item pi, hino h "
                    + " WHERE pi.ID_HINO = h.ID AND pi."
                    + "ID_PLAYLIST = " + idPlaylist + " AND ( h.NOME  like ? or h."
                    + "NUMERO like  ?)";
            String[] whereArgs = new String[]{filtro + "%", filtro + "%"};

        List<PlaylistItem> list = new ArrayList<>();
        try (Cursor cursor =
                 db.rawQuery(sql, whereArgs)
        ) {
            if (cursor.moveToFirst()) {
                do {
                    list.add(fromCursor(cursor));
                } while (cursor.moveToNext());
            }
        }

        return list;
    }

    /**
     * All items of one playlist, in the order the database returns them; an id with no items gives
     * an empty list.
     */
    public List<PlaylistItem> list(int idPlaylist) {
            String where = "( ID_PLAYLIST =  " + idPlaylist + " )";

        List<PlaylistItem> list = new ArrayList<>();
        try (Cursor cursor = db.query("playlist_item",
              PlaylistItemContract.columns, where, null, null ,null, null)) {
            if (cursor.moveToFirst()) {
                do {
                    list.add(fromCursor(cursor));
                } while (cursor.moveToNext());
            }
        }

        return list;
    }

    /**
     * Keeps the last row with that ID_PLAYLIST_ITEM; the result is null when there is none.
     */
    public PlaylistItem objetct(int  id) {
        try (Cursor cursor = db.query("playlist_item",
              PlaylistItemContract.columns, "ID_PLAYLIST_ITEM = ?",
              new String[]{String.valueOf(id)}, null ,null, null)) {
            PlaylistItem objetct = null;
            if (cursor.moveToFirst()) {
                do {
                    objetct = fromCursor(cursor);
                } while (cursor.moveToNext());
            }
            return objetct;
        }
    }


    /**
     * The row id from insert becomes the item's ID_PLAYLIST_ITEM, or -1 on failure.
     */
    public void save(PlaylistItem objetct) {
        ContentValues cv = getContentValues(objetct);
        objetct.setIdPlaylistItem((int)db.insert("playlist_item", null, cv));

    }

    public void updade(PlaylistItem objetct) {
        ContentValues cv = getContentValues(objetct);

        db.update("playlist_item", cv, "ID_PLAYLIST_ITEM = ?",
              new String[] {String.valueOf(objetct.getIdPlaylistItem())});
    }

    /**
     * Removes only this link; the playlist and hino rows stay.
     */
    public void delete(PlaylistItem objetct) {
        db.delete("playlist_item", "ID_PLAYLIST_ITEM = ?",
              new String[] {String.valueOf(objetct.getIdPlaylistItem())});
    }

    /**
     * Empties playlist_item for every playlist at once.
     */
    public void deleteAll() {
        db.delete("playlist_item", null, null);
    }

    public int getTotal() {
        Cursor cursor = db.rawQuery("select count(*) total from playlist_item", null);
        cursor.moveToNext();
        int total = cursor.getInt(cursor.getColumnIndex("total"));
        cursor.close();
        return total;
    }

    /**
     * Counts the items of one playlist, giving zero for an unknown id. count(*) yields one row, so
     * one moveToNext reaches it.
     */
    public int getTotalPlayList(int idPlayList) {
        Cursor cursor = db.rawQuery("select count(*) total from playlist_item" +
                    " where ID_PLAYLIST = " + idPlayList, null);
        cursor.moveToNext();
        int total = cursor.getInt(cursor.getColumnIndex("total"));
        cursor.close();
        return total;
    }



    /**
     * Reads the three key columns by name, so the cursor must contain them; both the table query
     * and the pi.* join do.
     */
    private static PlaylistItem fromCursor(Cursor cursor) {
        int idPlaylistItem = cursor.getInt(cursor.getColumnIndex("ID_PLAYLIST_ITEM"));
        int idPlaylist = cursor.getInt(cursor.getColumnIndex("ID_PLAYLIST"));
        int idHino = cursor.getInt(cursor.getColumnIndex("ID_HINO"));


        PlaylistItem objetct = new PlaylistItem();

        objetct.setIdPlaylistItem(idPlaylistItem);
        objetct.setIdPlaylist(idPlaylist);
        objetct.setIdHino(idHino);

        return objetct;
    }


    /**
     * ID_PLAYLIST_ITEM is left out, so the database assigns it on insert and updates keep it.
     */
    private ContentValues getContentValues(PlaylistItem objetct) {
        ContentValues ret = new ContentValues();

        ret.put("ID_PLAYLIST", objetct.getIdPlaylist());
        ret.put("ID_HINO", objetct.getIdHino());

        return ret;
    }
}
