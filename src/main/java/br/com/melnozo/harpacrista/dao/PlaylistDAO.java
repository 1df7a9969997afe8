/*
 * Keeps playlist rows, each holding a TITULO and an IMAGEM path, in the playlist table. It works
 * through one writable SQLiteDatabase handle owned by a single shared instance. Listings are
 * ordered by TITULO and mapped through fromCursor, while saves and updates go through
 * getContentValues and are keyed by ID_PLAYLIST. Deleting one playlist also removes its image file
 * from disk.
 */
package br.com.melnozo.harpacrista.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.melnozo.harpacrista.contract.PlaylistContract;
import br.com.melnozo.harpacrista.db.DBHelper;
import br.com.melnozo.harpacrista.objetos.Playlist;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PlaylistDAO {

    /**
     * Built on the first getInstance call; later calls return it whatever context they pass.
     */
    private static PlaylistDAO instance;
    private SQLiteDatabase db;
    private DBHelper dbc;

    public static PlaylistDAO getInstance(Context ctx) {
        if (instance == null) {
            instance = new PlaylistDAO(ctx.getApplicationContext());
        }
        return instance;
    }

    private PlaylistDAO(Context ctx) {
        dbc = DBHelper.getInstance(ctx);
        //db corresponde ao nosso banco de dados aberto para escrita
        db = dbc.getWritableDatabase();
    }

        /**
         * Prefix match on TITULO, in title order: "Mi" matches "Minha lista". An empty titulo
         * returns every row with a non-null title.
         */
        public List<Playlist> list(String titulo) {
            String where = "( TITULO like ?)";
            String[] whereArgs = new String[]{titulo + "%"};

        List<Playlist> list = new ArrayList<>();
        try (Cursor cursor = db.query("playlist",
              PlaylistContract.columns, where, whereArgs, null ,null, "TITULO")) {
            if (cursor.moveToFirst()) {
                do {
                    list.add(fromCursor(cursor));
                } while (cursor.moveToNext());
            }
        }

        return list;
    }

    /**
     * Every playlist, sorted by TITULO.
     */
    public List<Playlist> list() {
        List<Playlist> list = new ArrayList<>();
        try (Cursor cursor = db.query("playlist",
              PlaylistContract.columns, null, null, null ,null, "TITULO")) {
            if (cursor.moveToFirst()) {
                do {
                    list.add(fromCursor(cursor));
                } while (cursor.moveToNext());
            }
        }

        return list;
    }

    /**
     * Keeps the last row with that ID_PLAYLIST; the result is null when there is none.
     */
    public Playlist objetct(int  id) {
        try (Cursor cursor = db.query("playlist",
              PlaylistContract.columns, "ID_PLAYLIST = ?",
              new String[]{String.valueOf(id)}, null ,null, null)) {
            Playlist objetct = null;
            if (cursor.moveToFirst()) {
                do {
                    objetct = fromCursor(cursor);
                } while (cursor.moveToNext());
            }
            return objetct;
        }
    }


    /**
     * The database picks ID_PLAYLIST, and the row id from insert is written back to the object, or
     * -1 on failure.
     */
    public void save(Playlist objetct) {
        ContentValues cv = getContentValues(objetct);
        objetct.setIdPlaylist((int)db.insert("playlist", null, cv));

    }

    public void updade(Playlist objetct) {
        ContentValues cv = getContentValues(objetct);

        db.update("playlist", cv, "ID_PLAYLIST = ?",
              new String[] {String.valueOf(objetct.getIdPlaylist())});
    }

    /**
     * imagem must be non-null, since new File rejects a null path. The file is handled first and
     * the row is removed afterwards, whether or not the file deletion worked. Rows in
     * playlist_item that refer to this playlist are not touched here.
     */
    public void delete(Playlist objetct) {
        if (new File(objetct.getImagem()).exists()) {
            new File(objetct.getImagem()).delete();
        }

        db.delete("playlist", "ID_PLAYLIST = ?",
              new String[] {String.valueOf(objetct.getIdPlaylist())});

    }

    /**
     * Removes only the rows; image files stay on disk.
     */
    public void deleteAll() {
        db.delete("playlist", null, null);
    }

    /**
     * count(*) returns one row, so one moveToNext lands on it before total is read.
     */
    public int getTotal() {
        Cursor cursor = db.rawQuery("select count(*) total from playlist", null);
        cursor.moveToNext();
        int total = cursor.getInt(cursor.getColumnIndex("total"));
        cursor.close();
        return total;
    }


    private static Playlist fromCursor(Cursor cursor) {
        int idPlaylist = cursor.getInt(cursor.getColumnIndex("ID_PLAYLIST"));
        String titulo = cursor.getString(cursor.getColumnIndex("TITULO"));
        String imagem = cursor.getString(cursor.getColumnIndex("IMAGEM"));


        Playlist objetct = new Playlist();

        objetct.setIdPlaylist(idPlaylist);
        objetct.setTitulo(titulo);
        objetct.setImagem(imagem);

        return objetct;
    }


    /**
     * Only TITULO and IMAGEM are written, so updates never change ID_PLAYLIST.
     */
    private ContentValues getContentValues(Playlist objetct) {
        ContentValues ret = new ContentValues();

        ret.put("TITULO", objetct.getTitulo());
        ret.put("IMAGEM", objetct.getImagem());

        return ret;
    }
}
