/*
 * Reads and writes rows of the hino table through one writable SQLiteDatabase handle held by a
 * single shared instance. The listing methods build a WHERE clause from a search filter, the
 * favorite flag or a non-empty TS_VISUALIZACAO, run a DISTINCT query, and map each row to a Hino
 * through fromCursor. getContentValues maps a Hino back to columns for insert, and for update
 * keyed by ID. An empty TS_VISUALIZACAO marks a row as not recent: clearRecentesAll writes it to
 * every row, and listRecentes and getTotalRecentes exclude it. IS_FAVORITO = 'S' marks a favorite
 * for listFavorito and getTotalFavorito.
 */
package br.com.melnozo.harpacrista.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import br.com.melnozo.harpacrista.contract.HinoContract;
import br.com.melnozo.harpacrista.db.DBHelper;
import br.com.melnozo.harpacrista.objetos.Hino;

import java.util.ArrayList;
import java.util.List;

public class HinoDAO {



    /**
     * Built by the first getInstance call; later calls reuse it whatever context they pass.
     */
    private static HinoDAO instance;
    private SQLiteDatabase db;
    private DBHelper dbc;

    public static HinoDAO getInstance(Context ctx) {
        if (instance == null) {
            instance = new HinoDAO(ctx.getApplicationContext());
        }
        return instance;
    }

    private HinoDAO(Context ctx) {
        dbc = DBHelper.getInstance(ctx);
        //db corresponde ao nosso banco de dados aberto para escrita
        db = dbc.getWritableDatabase();
    }

    /**
     * NUMERO and COMPOSITOR must start with the filter, while NOME may contain it anywhere. For
     * example, filter "gra" matches NOME "A graça", but only NUMERO values that start with "gra".
     * ordenacao is the ORDER BY text, and null leaves the order open. DISTINCT drops rows that are
     * identical in every listed column.
     */
    public List<Hino> list(String filter, String ordenacao) {
        String where = "( NUMERO like ?"
              + " or NOME like ?"
              + " or COMPOSITOR like ?)";
        String[] whereArgs = new String[]{filter + "%", "%" + filter + "%", filter + "%"};

        List<Hino> list = new ArrayList<>();
            try (Cursor cursor = db.query(true, "hino",
                  HinoContract.columns, where, whereArgs, null ,null, ordenacao, null)) {
            if (cursor.moveToFirst()) {
                do {
                    list.add(fromCursor(cursor));
                } while (cursor.moveToNext());
            }
        }

        return list;
    }

    /**
     * where is used unchanged, with no arguments. limite becomes the LIMIT text, so 10 gives "10".
     */
    public List<Hino> listWhere(String where, String ordenacao, int limite) {
        List<Hino> list = new ArrayList<>();
            try (Cursor cursor = db.query(true, "hino",
                  HinoContract.columns, where, null, null ,null, ordenacao, "" + limite)) {
            if (cursor.moveToFirst()) {
                do {
                    list.add(fromCursor(cursor));
                } while (cursor.moveToNext());
            }
        }

        return list;
    }

    public List<Hino> listFavorito(String filter, String ordenacao) {
        String where = null;
        String[] whereArgs = null;
        // With a filter, all three columns are prefix matches. The parentheses make the favorite
        // test apply to the whole OR group rather than only to COMPOSITOR.
        if (filter != null){
            where = "( NUMERO like ?"
                  + " or NOME like ?"
                  + " or COMPOSITOR like ?)"
                  + "  and IS_FAVORITO = 'S'";
            whereArgs = new String[]{filter + "%", filter + "%", filter + "%"};
        }
        else {
            where = "IS_FAVORITO = 'S'";
        }
        List<Hino> list = new ArrayList<>();
        try (Cursor cursor = db.query(true, "hino",
              HinoContract.columns, where, whereArgs, null ,null, ordenacao, null)) {
            if (cursor.moveToFirst()) {
                do {
                    list.add(fromCursor(cursor));
                } while (cursor.moveToNext());
            }
        }

        return list;
    }

    public List<Hino> listRecentes(String filter, String ordenacao) {
        String where = null;
        String[] whereArgs = null;
        // Same prefix search as listFavorito, restricted to rows whose TS_VISUALIZACAO is not
        // empty. A NULL value also fails the != '' test in SQL, so those rows are left out.
        if (filter != null){
            where = "( NUMERO like ?"
                  + " or NOME like ?"
                  + " or COMPOSITOR like ?)"
                  + "  and TS_VISUALIZACAO != '' ";
            whereArgs = new String[]{filter + "%", filter + "%", filter + "%"};
        }
        else {
            where = "TS_VISUALIZACAO != '' ";
        }
        List<Hino> list = new ArrayList<>();
        // Newest first, by TS_VISUALIZACAO in descending order compared as text.
        try (Cursor cursor = db.query(true, "hino",
              HinoContract.columns, where, whereArgs, null ,null,
              " TS_VISUALIZACAO desc " , null)) {
            if (cursor.moveToFirst()) {
                do {
                    list.add(fromCursor(cursor));
                } while (cursor.moveToNext());
            }
        }

        return list;
    }

  /**
   * Unlike the other queries, this one logs a SQLiteException instead of throwing it. It returns
   * the rows gathered so far, which is an empty list if the query itself failed. The finally block
   * closes the cursor in either case.
   */
  public List<Hino> list(String campoOrdenacao) {
    List<Hino> list = new ArrayList<>();
    Cursor cursor = null;

    try {
      cursor = db.query(true, "hino", HinoContract.columns, null, null, null, null, campoOrdenacao, null);
      if (cursor.moveToFirst()) {
        do {
          list.add(fromCursor(cursor));
        } while (cursor.moveToNext());
      }
    } catch (SQLiteException e) {
      Log.e("HinoDAO", "Erro ao consultar banco de dados", e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return list;
  }

    /**
     * Reads every row with that ID and keeps the last; the result is null when there is none.
     */
    public Hino objetct(int  id) {
        try (Cursor cursor = db.query("hino",
              HinoContract.columns, "ID = ?",
              new String[]{String.valueOf(id)}, null ,null, null)) {
            Hino objetct = null;
            if (cursor.moveToFirst()) {
                do {
                    objetct = fromCursor(cursor);
                } while (cursor.moveToNext());
            }
            return objetct;
        }
    }

    /**
     * NUMERO is compared as text for exact equality, so "5" does not match "05". Returns the last
     * matching row, or null.
     */
    public Hino objetctNumeroHino(String  numero) {
        try (Cursor cursor = db.query("hino",
              HinoContract.columns, "NUMERO = ?",
              new String[]{String.valueOf(numero)}, null ,null, null)) {
            Hino objetct = null;
            if (cursor.moveToFirst()) {
                do {
                    objetct = fromCursor(cursor);
                } while (cursor.moveToNext());
            }
            return objetct;
        }
    }

    /**
     * The row id returned by insert is stored on the object, and it is -1 if the insert fails. ID
     * itself is never among the values, so the database chooses it.
     */
    public void save(Hino objetct) {
        ContentValues cv = getContentValues(objetct);
        objetct.setId((int)db.insert("hino", null, cv));

    }

    /**
     * Writes every mapped column over the row with the object's ID, so a String field left null on
     * the object is stored as null.
     */
    public void updade(Hino objetct) {
        ContentValues cv = getContentValues(objetct);

        db.update("hino", cv, "ID = ?",
              new String[] {String.valueOf(objetct.getId())});
    }

    public void delete(Hino objetct) {
        db.delete("hino", "ID = ?",
              new String[] {String.valueOf(objetct.getId())});
    }

    public void deleteAll() {
        db.delete("hino", null, null);
    }

    /**
     * Sets TS_VISUALIZACAO to the empty string on every row. This empties listRecentes and brings
     * getTotalRecentes to zero, while favorites and other columns are untouched.
     */
    public void clearRecentesAll() {
        db.execSQL("update hino set TS_VISUALIZACAO = '' ");
    }

    /**
     * count(*) returns one row, so a single moveToNext reaches the value read through its alias
     * total.
     */
    public int getTotal() {
        Cursor cursor = db.rawQuery("select count(*) total from hino", null);
        cursor.moveToNext();
        int total = cursor.getInt(cursor.getColumnIndex("total"));
        cursor.close();
        return total;
    }

    /**
     * Uses the same IS_FAVORITO = 'S' test as listFavorito without a filter.
     */
    public int getTotalFavorito() {
        Cursor cursor = db.rawQuery("select count(*) total from hino"
              + " where IS_FAVORITO = 'S'", null);
        cursor.moveToNext();
        int total = cursor.getInt(cursor.getColumnIndex("total"));
        cursor.close();
        return total;
    }
    /**
     * Uses the same non-empty TS_VISUALIZACAO test as listRecentes without a filter.
     */
    public int getTotalRecentes() {
        Cursor cursor = db.rawQuery("select count(*) total from hino"
              + " where TS_VISUALIZACAO  != ''  ", null);
        cursor.moveToNext();
        int total = cursor.getInt(cursor.getColumnIndex("total"));
        cursor.close();
        return total;
    }


    /**
     * QTD_VISUALIZADO is read as a long and the other numeric columns as int. Every name read here
     * must be present in the cursor, which the queries in this class request through
     * HinoContract.columns.
     */
    private static Hino fromCursor(Cursor cursor) {
        int id = cursor.getInt(cursor.getColumnIndex("ID"));
        int idHinoServer = cursor.getInt(cursor.getColumnIndex("ID_HINO_SERVER"));
      String numero = cursor.getString(cursor.getColumnIndex("NUMERO"));
      String nome = cursor.getString(cursor.getColumnIndex("NOME"));
      String hino = cursor.getString(cursor.getColumnIndex("HINO"));
        String compositor = cursor.getString(cursor.getColumnIndex("COMPOSITOR"));
        String isFavorito = cursor.getString(cursor.getColumnIndex("IS_FAVORITO"));
        String foto = cursor.getString(cursor.getColumnIndex("FOTO"));
        long qtdVisualizado = cursor.getLong(cursor.getColumnIndex("QTD_VISUALIZADO"));
        String youtube = cursor.getString(cursor.getColumnIndex("YOUTUBE"));
        String tsVisualizacao = cursor.getString(cursor.getColumnIndex("TS_VISUALIZACAO"));
        String categoria = cursor.getString(cursor.getColumnIndex("CATEGORIA"));

        Hino objetct = new Hino();

        objetct.setId(id);
        objetct.setIdHinoServer(idHinoServer);
        objetct.setNumero(numero);
        objetct.setNome(nome);
        objetct.setHino(hino);
        objetct.setCompositor(compositor);
        objetct.setIsFavorito(isFavorito);
        objetct.setFoto(foto);
        objetct.setQtdVisualizado(qtdVisualizado);
        objetct.setYoutube(youtube);
        objetct.setTsVisualizacao(tsVisualizacao);
        objetct.setCategoria(categoria);

        return objetct;
    }


    /**
     * ID is left out, so inserts let the database choose it and updates keep it.
     */
    private ContentValues getContentValues(Hino objetct) {
      ContentValues ret = new ContentValues();

      ret.put("ID_HINO_SERVER", objetct.getIdHinoServer());
      ret.put("NUMERO", objetct.getNumero());
      ret.put("NOME", objetct.getNome());
      ret.put("HINO", objetct.getHino());
      ret.put("COMPOSITOR", objetct.getCompositor());
      ret.put("IS_FAVORITO", objetct.getIsFavorito());
      ret.put("FOTO", objetct.getFoto());
      ret.put("QTD_VISUALIZADO", objetct.getQtdVisualizado());
      ret.put("YOUTUBE", objetct.getYoutube());
      ret.put("TS_VISUALIZACAO", objetct.getTsVisualizacao());
      ret.put("CATEGORIA", objetct.getCategoria());

      return ret;
    }
}
