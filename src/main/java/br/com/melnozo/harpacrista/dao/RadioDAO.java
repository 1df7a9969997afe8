/*
 * Reads and writes rows of the SQLite "radio" table and maps each row to a Radio object. A single
 * lazily created instance keeps one writable database handle, obtained through DBHelper, for every
 * query and write. Read methods run a query, pass each cursor row to fromCursor and close the
 * cursor in a finally block. save and updade build their column values with getContentValues.
 */
package br.com.melnozo.harpacrista.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import br.com.melnozo.harpacrista.contract.RadioContract;
import br.com.melnozo.harpacrista.db.DBHelper;
import br.com.melnozo.harpacrista.objetos.Radio;
import br.com.melnozo.harpacrista.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RadioDAO {
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static RadioDAO instance;

    private DBHelper dbHelper;
    private SQLiteDatabase db;

    public static RadioDAO getInstance(Context context) {
        if (instance == null) {
            // The application context is passed, so the cached instance holds no reference to the
            // caller's own context.
            instance = new RadioDAO(context.getApplicationContext());
        }
        return instance;
    }

    private RadioDAO(Context context) {
        dbHelper = DBHelper.getInstance(context);
        // Opened once here; all methods below share this handle.
        db = dbHelper.getWritableDatabase();
    }

    /**
     * Lista as rádios com base em um termo de pesquisa, ordenando o resultado por uma coluna específica.
     *
     * @param search O termo de pesquisa (pode ser null ou vazio).
     * @param flFavorito Filtro pelo flag de favorito (ignorado se null ou vazio).
     * @param orderBy A coluna pela qual os resultados serão ordenados.
     * @return Uma lista de rádios que correspondem aos critérios de busca e ordenação.
     */
    public List<Radio> list(String search, String flFavorito, String orderBy) {
        List<Radio> list = new ArrayList<>();
        String selection;
        List<String> selectionArgs = new ArrayList<>();

        // Construção da cláusula WHERE, se necessário
        if (search != null && !search.isEmpty()) {
            // The "1 = 1" base lets the favourite filter always append " and ...". For example,
            // search "fm" with flFavorito "S" gives "  1 = 1 and ( NOME like ? ) and ( FL_FAVORITO
            // = ?)" with arguments ["%fm%", "S"].
            selection = "  1 = 1 and ( NOME like ? )";
            selectionArgs.add("%" + search + "%");
        } else {
            selection = "  1 = 1";
        }
        if (!Utils.nullString(flFavorito).isEmpty()) {
            selection += " and ( FL_FAVORITO = ?)";
            selectionArgs.add(flFavorito);
        }
        Log.i("ZICASAI", "selection: " + selection);

        // Executa a consulta com ordenação ao banco de dados
        Cursor cursor = db.query("radio", RadioContract.columns, selection,
                selectionArgs.toArray(new String[0]), null, null, orderBy);

        try {
            // An empty result makes moveToFirst false, so the method returns an empty list, not
            // null.
            if (cursor.moveToFirst()) {
                do {
                    // Constrói o objeto Radio a partir do cursor
                    list.add(fromCursor(cursor));
                } while (cursor.moveToNext());
            }
        } finally {
            // Fecha o cursor
            cursor.close();
        }
        return list;
    }


    public List<Radio> list() {
        List<Radio> list = new ArrayList<>();

        Cursor cursor = db.query("radio", RadioContract.columns,
                null, null, null, null, "SEQUENCIA");

        try {
            if (cursor.moveToFirst()) {
                do {
                    list.add(fromCursor(cursor));
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public List<Radio> where(String where) {
        List<Radio> list = new ArrayList<>();

        // The text becomes the whole WHERE clause and no arguments are bound, so it must not
        // contain "?" placeholders. A null value returns every row.
        Cursor cursor = db.query("radio", RadioContract.columns, where, null, null, null, "SEQUENCIA");

        try {
            if (cursor.moveToFirst()) {
                do {
                    list.add(fromCursor(cursor));
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public Radio objetct(int id) {
        Radio radio = null;

        Cursor cursor = db.query("radio", RadioContract.columns, "ID = ?" , new String [] {String.valueOf(id)}, null, null, null);

        try {
            // This returns null when no row matches; if several rows match, the last one read is
            // returned.
            if (cursor.moveToFirst()) {
                do {
                    radio = fromCursor(cursor);
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return radio;
    }

    public void save(Radio radio) {
        ContentValues values = getContentValues(radio);
        // insert returns the new row id, or -1 on failure, and that value is narrowed to int and
        // written back into the object.
        int id = (int) db.insert("radio", null, values);
        radio.setId(id);
    }

    public void updade(Radio radio) {
        ContentValues values = getContentValues(radio);
        // The row is matched by the object's current id. If no row has that id, nothing changes.
        db.update("radio", values, "ID = ?", new String[] {String.valueOf(radio.getId())});
    }

    public void delete(Radio radio) {
        db.delete("radio", "ID = ?", new String[] {String.valueOf(radio.getId())});
    }

    public void deleteAll() {
        // A null WHERE clause removes every row in the table.
        db.delete("radio", null, null);
    }

    public int getTotal() {
        Cursor c = db.rawQuery("select count(*) total from radio", null);
        // count(*) always yields exactly one row, so this single moveToNext positions the cursor
        // on it.
        c.moveToNext();
        int total = c.getInt(c.getColumnIndex("total"));
        c.close();
        return total;
    }

    public int getTotalFavorito() {
        // This counts only rows whose flag is exactly 'S'.
        Cursor c = db.rawQuery("select count(*) total from radio where FL_FAVORITO = 'S' ", null);
        c.moveToNext();
        int total = c.getInt(c.getColumnIndex("total"));
        c.close();
        return total;
    }

    private static Radio fromCursor(Cursor cursor) {
        // Each column is looked up by name, so every name read here must be in the projection used
        // by the query.
        int id = cursor.getInt(cursor.getColumnIndex("ID"));
        String nome = cursor.getString(cursor.getColumnIndex("NOME"));
        String icone = cursor.getString(cursor.getColumnIndex("ICONE"));
        String url = cursor.getString(cursor.getColumnIndex("URL"));
        String flFavorito = cursor.getString(cursor.getColumnIndex("FL_FAVORITO"));
        int sequencia = cursor.getInt(cursor.getColumnIndex("SEQUENCIA"));

        Radio radio = new Radio();

        radio.setId(id);
        radio.setNome(nome);
        radio.setIcone(icone);
        radio.setUrl(url);
        radio.setFlFavorito(flFavorito);
        radio.setSequencia(sequencia);

        return radio;
    }

    private ContentValues getContentValues(Radio radio) {
        ContentValues values = new ContentValues();

        // ID is not put, so updade leaves each row's key unchanged and save gets the key back from
        // insert.
        values.put("NOME", radio.getNome());
        values.put("ICONE", radio.getIcone());
        values.put("URL", radio.getUrl());
        values.put("FL_FAVORITO", radio.getFlFavorito());
        values.put("SEQUENCIA", radio.getSequencia());

        return values;
    }

}
