/*
 * Reads and writes rows of the clipe table through one writable SQLiteDatabase handle, opened when
 * the single shared instance is built. Query methods run a query, walk the cursor from the first
 * row to the last and turn each row into a Clipe with fromCursor. Write methods turn a Clipe into
 * ContentValues with getContentValues, then insert, or update or delete by ID_CLIPE or ID_HINO.
 * Every method depends on the handle that the private constructor opens, so getInstance has to be
 * the entry point.
 */
package br.com.melnozo.harpacrista.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.melnozo.harpacrista.contract.ClipeContract;
import br.com.melnozo.harpacrista.db.DBHelper;
import br.com.melnozo.harpacrista.objetos.Clipe;

import java.util.ArrayList;
import java.util.List;

public class ClipeDAO {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ClipeDAO instance;
    private SQLiteDatabase db;
    private DBHelper dbc;

    /**
     * Later calls return the first instance whatever context they pass. Only the application
     * context is handed on, so no shorter-lived context is held by the singleton.
     */
    public static ClipeDAO getInstance(Context ctx) {
        if (instance == null) {
            instance = new ClipeDAO(ctx.getApplicationContext());
        }
        return instance;
    }

    private ClipeDAO(Context ctx) {
        dbc = DBHelper.getInstance(ctx);
        //db corresponde ao nosso banco de dados aberto para escrita
        db = dbc.getWritableDatabase();
    }

        /**
         * Prefix match on YOUTUBE or AUTOR_VIDEO: filter "Ab" becomes "Ab%", so "Abc" matches and
         * "xAb" does not. An empty filter gives "%", which returns every row where either column
         * is non-null. A null filter becomes the text "null%". Rows come back in no set order.
         */
        public List<Clipe> list(String filter) {
            String where = "( YOUTUBE like ?"
                    + " or AUTOR_VIDEO like ?)";
            String[] whereArgs = new String[]{filter + "%", filter + "%"};

        List<Clipe> list = new ArrayList<>();
        try (Cursor cursor = db.query("clipe",
              ClipeContract.columns, where, whereArgs, null ,null, null)) {
            if (cursor.moveToFirst()) {
                do {
                    list.add(fromCursor(cursor));
                } while (cursor.moveToNext());
            }
        }

        return list;
    }
    
    /**
     * The where text is used as it stands, with no bound arguments; a null where returns every
     * row.
     */
    public List<Clipe> listWhere(String where) {
        List<Clipe> list = new ArrayList<>();
        try (Cursor cursor = db.query("clipe",
              ClipeContract.columns, where, null, null ,null, null)) {
            if (cursor.moveToFirst()) {
                do {
                    list.add(fromCursor(cursor));
                } while (cursor.moveToNext());
            }
        }

        return list;
    }

    /**
     * Rows are ordered first by IS_FAVORITO in descending text order, then by ID_HINO.
     */
    public List<Clipe> listClipeByHino(int idHino) {
            String where = "( ID_HINO =  " + idHino + " )";

        List<Clipe> list = new ArrayList<>();
        try (Cursor cursor = db.query("clipe",
              ClipeContract.columns, where, null, null ,null, " IS_FAVORITO desc, ID_HINO")) {
            if (cursor.moveToFirst()) {
                do {
                    list.add(fromCursor(cursor));
                } while (cursor.moveToNext());
            }
        }

        return list;
    }

    public List<Clipe> list() {
        List<Clipe> list = new ArrayList<>();
        try (Cursor cursor = db.query("clipe",
              ClipeContract.columns, null, null, null ,null, null)) {
            if (cursor.moveToFirst()) {
                do {
                    list.add(fromCursor(cursor));
                } while (cursor.moveToNext());
            }
        }

        return list;
    }

    /**
     * Every matching row is read and the last one is kept; the result is null when no row has that
     * ID_CLIPE.
     */
    public Clipe objetct(int  id) {
        try (Cursor cursor = db.query("clipe",
              ClipeContract.columns, "ID_CLIPE = ?",
              new String[]{String.valueOf(id)}, null ,null, null)) {
            Clipe objetct = null;
            if (cursor.moveToFirst()) {
                do {
                    objetct = fromCursor(cursor);
                } while (cursor.moveToNext());
            }
            return objetct;
        }
    }


    /**
     * ID_CLIPE is not among the values, so the database assigns it and the row id from insert is
     * written back to the object. insert returns -1 on failure, in which case the id becomes -1.
     */
    public void save(Clipe objetct) {
        ContentValues cv = getContentValues(objetct);
        objetct.setIdClipe((int)db.insert("clipe", null, cv));

    }

    /**
     * Writes every mapped column over the row whose ID_CLIPE equals the object's id; nothing
     * changes if no row matches.
     */
    public void updade(Clipe objetct) {
        ContentValues cv = getContentValues(objetct);

        db.update("clipe", cv, "ID_CLIPE = ?",
              new String[] {String.valueOf(objetct.getIdClipe())});
    }

    public void delete(Clipe objetct) {
        db.delete("clipe", "ID_CLIPE = ?",
              new String[] {String.valueOf(objetct.getIdClipe())});
    }

    /**
     * Same delete as deleteALL, but the id arrives as text.
     */
    public void deleteClipesDoHino(String idHino) {
        db.delete("clipe", "ID_HINO = ?",
              new String[] {String.valueOf(idHino)});
    }

    public void deleteAll() {
        db.delete("clipe", null, null);
    }

    public void deleteALL(int idHino) {
        db.delete("clipe", "ID_HINO = ?",
              new String[] {String.valueOf(idHino)});
    }

    /**
     * count(*) always yields exactly one row, so a single moveToNext puts the cursor on it before
     * the value is read through its alias total.
     */
    public int getTotal() {
        Cursor cursor = db.rawQuery("select count(*) total from clipe", null);
        cursor.moveToNext();
        int total = cursor.getInt(cursor.getColumnIndex("total"));
        cursor.close();
        return total;
    }


    /**
     * Columns are looked up by name, so the cursor must carry every column read here.
     */
    private static Clipe fromCursor(Cursor cursor) {
      int idClipe = cursor.getInt(cursor.getColumnIndex("ID_CLIPE"));
      int idClipeServer = cursor.getInt(cursor.getColumnIndex("ID_CLIPE_SERVER"));
      int idHino = cursor.getInt(cursor.getColumnIndex("ID_HINO"));
      String youtube = cursor.getString(cursor.getColumnIndex("YOUTUBE"));
      String foto = cursor.getString(cursor.getColumnIndex("FOTO"));
      String duracao = cursor.getString(cursor.getColumnIndex("DURACAO"));
      String autorVideo = cursor.getString(cursor.getColumnIndex("AUTOR_VIDEO"));
      String tsAssistido = cursor.getString(cursor.getColumnIndex("TS_ASSISTIDO"));
      int totalAssistido = cursor.getInt(cursor.getColumnIndex("TOTAL_ASSISTIDO"));
      String isFavorito = cursor.getString(cursor.getColumnIndex("IS_FAVORITO"));


        Clipe objetct = new Clipe();

        objetct.setIdClipe(idClipe);
        objetct.setIdClipeServer(idClipeServer);
        objetct.setIdHino(idHino);
        objetct.setYoutube(youtube);
        objetct.setFoto(foto);
        objetct.setDuracao(duracao);
        objetct.setAutorVideo(autorVideo);
        objetct.setTsAssistido(tsAssistido);
        objetct.setTotalAssistido(totalAssistido);
        objetct.setIsFavorito(isFavorito);

        return objetct;
    }


    /**
     * ID_CLIPE is left out, so inserts get a key from the database and updates never change the
     * key.
     */
    private ContentValues getContentValues(Clipe objetct) {
        ContentValues ret = new ContentValues();

        ret.put("ID_HINO", objetct.getIdHino());
        ret.put("ID_CLIPE_SERVER", objetct.getIdClipeServer());
        ret.put("YOUTUBE", objetct.getYoutube());
        ret.put("FOTO", objetct.getFoto());
        ret.put("DURACAO", objetct.getDuracao());
        ret.put("AUTOR_VIDEO", objetct.getAutorVideo());
        ret.put("TS_ASSISTIDO", objetct.getTsAssistido());
        ret.put("TOTAL_ASSISTIDO", objetct.getTotalAssistido());
        ret.put("IS_FAVORITO", objetct.getIsFavorito());

        return ret;
    }
}
