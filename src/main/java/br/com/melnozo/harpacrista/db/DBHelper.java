/*
 * Opens the app's SQLite database through one shared helper, builds the schema on first creation,
 * seeds it with hymn data and migrates older databases in steps. onCreate drops and recreates six
 * tables, then novoInserthino parses each JSON string in HinoJson.hinosJson and inserts a hino
 * row. Hymns in category "C" are linked into two playlists that are created first, and every
 * clipes and instrumental entry goes into clipe under the new hino row id. onUpgrade applies
 * column additions and table recreations, each guarded by oldVersion. All seeding runs in one try
 * block, so the first bad entry stops the remaining hymns and is only logged.
 */
package br.com.melnozo.harpacrista.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import br.com.melnozo.harpacrista.contract.ClipeContract;
import br.com.melnozo.harpacrista.contract.HinoContract;
import br.com.melnozo.harpacrista.contract.PlaylistContract;
import br.com.melnozo.harpacrista.contract.PlaylistItemContract;
import br.com.melnozo.harpacrista.contract.RadioContract;
import br.com.melnozo.harpacrista.contract.VideoYtContract;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 *  Criação e atualização do banco e carga inicial dos hinos.
 */
public class DBHelper extends SQLiteOpenHelper {

    String teste = "";

    /**
     * Raising this number makes Android call onUpgrade with newVersion set to the new value. Each
     * block there runs for a database older than its version, so an old database gets every later
     * migration in order.
     */
    public static final int DB_VERSION = 6;
    /**
     * File name handed to SQLiteOpenHelper; changing it makes Android open a separate, new
     * database instead of the existing one.
     */
    public static final String DB_NAME = "harpacristadb";

    /**
     * Created lazily on the first getInstance call and then reused, so the Context passed on that
     * first call is the one the helper is built with.
     */
    private static DBHelper instance;

    /**
     * Later calls ignore their context argument and return the same helper.
     */
    public static DBHelper getInstance(Context context) {
        if(instance == null){
            instance = new DBHelper(context);
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to get a helper.
     */
    private DBHelper(Context context){
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Android calls this only when no database exists under DB_NAME, inside a transaction it opens
     * around the call. Each DROP runs before its CREATE, and the seeding happens in that same
     * call.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(PlaylistItemContract.DROP_TABLE);
        db.execSQL(PlaylistItemContract.CREATE_TABLE);

        db.execSQL(PlaylistContract.DROP_TABLE);
        db.execSQL(PlaylistContract.CREATE_TABLE);

        db.execSQL(ClipeContract.DROP_TABLE);
        db.execSQL(ClipeContract.CREATE_TABLE);

        db.execSQL(HinoContract.DROP_TABLE);
        db.execSQL(HinoContract.CREATE_TABLE);

        db.execSQL(VideoYtContract.DROP_TABLE);
        db.execSQL(VideoYtContract.CREATE_TABLE);

        db.execSQL(RadioContract.DROP_TABLE);
        db.execSQL(RadioContract.CREATE_TABLE);

        novoInserthino(db);
    }

    /**
     * The ifs are independent rather than chained. For example, oldVersion 4 runs only the <5 and
     * <6 blocks, so the radio and video tables are recreated while hino and clipe keep their rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if(oldVersion < 2){
            // Rows that already exist receive 'Hino' through the column default.
            db.execSQL("ALTER TABLE hino ADD CATEGORIA TEXT DEFAULT 'Hino' ");
        }

        if(oldVersion < 3){
            // Rows that already exist get 0 in both server id columns.
            db.execSQL("ALTER TABLE clipe ADD ID_CLIPE_SERVER INTEGER DEFAULT 0 ");
            db.execSQL("ALTER TABLE hino ADD ID_HINO_SERVER INTEGER DEFAULT 0 ");

        }

        if(oldVersion < 4){
            // Dropping and recreating the table discards every row stored in it.
            db.execSQL(VideoYtContract.DROP_TABLE);
            db.execSQL(VideoYtContract.CREATE_TABLE);
        }

        if(oldVersion < 5){
            db.execSQL(RadioContract.DROP_TABLE);
            db.execSQL(RadioContract.CREATE_TABLE);
        }

        if(oldVersion < 6){
            db.execSQL(VideoYtContract.DROP_TABLE);
            db.execSQL(VideoYtContract.CREATE_TABLE);
        }
    }

    /**
     * Called from onCreate with the database that is being created. Parsing uses org.json, so a
     * missing key or a wrong type throws JSONException. The outer catch then ends the loop, and
     * hymns inserted before the error stay in place.
     */
    public void novoInserthino(SQLiteDatabase db){

        try {
            // Both playlists are inserted before the loop so their row ids can be linked to each
            // chorus. If an insert fails, -1 comes back and is used as the id.
            int idPlaylistCorinho = createPlayListCorinho(db);

            int idPlaylistTop10 = createPlaylistCorinhoTop10(db);

            // Each element of hinosJson is one hymn's JSON text, processed in array order.
            for (int w = 0 ; w < HinoJson.hinosJson.length  ; w++ ){

                JSONObject jObject = new JSONObject(HinoJson.hinosJson[w]);

                int id_hino = jObject.getInt("id_hino");
                String numero = jObject.getString("numero");
                String categoria = jObject.getString("categoria");
                String titulo = jObject.getString("titulo");
                String hino = jObject.getString("hino");
                String youtube = jObject.getString("youtube");
                JSONArray clipes = jObject.getJSONArray("clipes");
                JSONArray instrumental = jObject.getJSONArray("instrumental");

                ContentValues values = new ContentValues();

                values.put("ID_HINO_SERVER", id_hino);
                values.put("NUMERO", numero);
                values.put("CATEGORIA", categoria);
                values.put("NOME", titulo);
                values.put("HINO", hino);
                values.put("COMPOSITOR", "");
                values.put("IS_FAVORITO", "N");
                values.put("FOTO", "");
                values.put("QTD_VISUALIZADO", 0);
                values.put("YOUTUBE", youtube);
                values.put("TS_VISUALIZACAO", "");

                // insert returns the new row id as a long, narrowed here to int. On failure it
                // returns -1, and that value is still written as ID_HINO in the rows below.
                int idHino = (int) db.insert("hino", null, values);

                // Only category "C" gets playlist rows: every such hymn joins the Corinhos
                // playlist, and only some also join Top 10.
                if(categoria.equals("C")){

                    // Rebuilt for each chorus; the list holds 14 titles.
                    String [] corinhosTop10 = { "Desemboca o Vaso",
                                                "Quando Eu Cheguei Aqui",
                                                "Vim Para Adorar-Te",
                                                "Não Há Deus Maior",
                                                "Deus de Vitória",
                                                "Eu Marquei Um Encontro Com Deus",
                                                "Há Momentos",
                                                "O Nosso General É Cristo",
                                                "Lá no Monte Horebe",
                                                "Nada Pode Calar Um Adorador",
                                                "Quão Formoso És",
                                                "Bendito Serei",
                                                "Deus Está Aqui",
                                                "A Alegria Está no Coração"};

                    List listTop10 = Arrays.asList(corinhosTop10);

                    ContentValues values1 = new ContentValues();
                    values1.put("ID_PLAYLIST", idPlaylistCorinho);
                    values1.put("ID_HINO", idHino);

                    db.insert("playlist_item", null, values1);

                    // The match is exact String.equals against titulo, so case, accents and
                    // spacing must all match for a chorus to enter Top 10.
                    if(listTop10.contains(titulo)) {
                        ContentValues values2 = new ContentValues();
                        values2.put("ID_PLAYLIST", idPlaylistTop10);
                        values2.put("ID_HINO", idHino);
                        db.insert("playlist_item", null, values2);
                    }
                }

                Log.i("marrone", "total cliqpe \t:" + clipes.length());
                for (int y = 0; y < clipes.length(); y++) {

                    // The cast assumes each element is a JSON object; anything else throws
                    // ClassCastException and ends the seeding.
                    JSONObject jObjectClipe = (JSONObject) clipes.get(y);
                    String youtubeClipe = jObjectClipe.getString("youtube");
                    // getString also turns a numeric id_clipe into its text form.
                    String idClipe = jObjectClipe.getString("id_clipe");
                    // campo ausente ou "null" vira texto vazio
                    String duracao;
                    try {
                        duracao = jObjectClipe.getString("duracao").trim();
                        if(duracao.equals("null")){
                            duracao = "";
                        }
                    }catch (Exception e){
                        duracao = "";
                    }
                    // Follows the same normalisation as duracao: trimmed, and empty when absent or
                    // "null".
                    String autor;
                    try {
                        autor = jObjectClipe.getString("autor").trim();
                        if(autor.equals("null")){
                            autor = "";
                        }
                    }catch (Exception e){
                        autor = "";
                    }

                    ContentValues values1 = new ContentValues();

                    values1.put("ID_CLIPE_SERVER", idClipe);
                    values1.put("ID_HINO", idHino);
                    values1.put("YOUTUBE", youtubeClipe);
                    values1.put("FOTO", "");
                    values1.put("DURACAO", duracao);
                    values1.put("AUTOR_VIDEO", autor);
                    values1.put("TS_ASSISTIDO", "");
                    values1.put("TOTAL_ASSISTIDO", 0);
                    values1.put("IS_FAVORITO", "N");


                    Log.i("marrone", "total cliqpe \t:" + values1.toString());
                    db.insert("clipe", null, values1);
                }

                // Unlike the clipes loop, only a missing duracao is tolerated here. A literal
                // "null" is kept, autor is neither trimmed nor guarded, and a missing autor
                // throws, which stops the remaining hymns.
                for (int y = 0; y < instrumental.length(); y++) {

                    JSONObject jObjectClipe = (JSONObject) instrumental.get(y);
                    String youtubeClipe = jObjectClipe.getString("youtube");
                    String idClipe = jObjectClipe.getString("id_clipe");
                    String duracao = "";
                    try {
                        duracao = jObjectClipe.getString("duracao").trim();
                    }catch (Exception ignored){}
                    String autor = jObjectClipe.getString("autor");

                    ContentValues values1 = new ContentValues();

                    values1.put("ID_CLIPE_SERVER", idClipe);
                    values1.put("ID_HINO", idHino);
                    values1.put("YOUTUBE", youtubeClipe);
                    values1.put("FOTO", "");
                    values1.put("DURACAO", duracao);
                    values1.put("AUTOR_VIDEO", autor);
                    values1.put("TS_ASSISTIDO", "");
                    values1.put("TOTAL_ASSISTIDO", 0);
                    values1.put("IS_FAVORITO", "N");


                    db.insert("clipe", null, values1);
                }

            }

        }catch (Exception ex){
            Log.i("marrone",ex.getMessage());
        }
    }

    /**
     * Returns the new playlist row id narrowed to int, or -1 if the insert fails.
     */
    public int createPlayListCorinho(SQLiteDatabase db){
        ContentValues values = new ContentValues();
        values.put("TITULO", "Corinhos Evangélicos");
        values.put("IMAGEM", "IMG-COURINHO");
        long idPlaylistCorinho =  db.insert("playlist", null,values);
        return (int)idPlaylistCorinho;

    }

    /**
     * Same as createPlayListCorinho but for the Top 10 playlist. Its id must be kept apart from
     * the Corinhos id, because novoInserthino links rows to each one separately.
     */
    public int createPlaylistCorinhoTop10(SQLiteDatabase db){
        ContentValues values = new ContentValues();
        values.put("TITULO", "Corinhos Top 10");
        values.put("IMAGEM", "IMG-COURINHO-TOP10");
        long idPlaylistCorinhoTop10 =  db.insert("playlist", null,values);
        return (int)idPlaylistCorinhoTop10;
    }
}
