/*
 * Describes the SQLite playlist table, which has an autoincrement key, a title and an image text,
 * along with its drop and create statements.
 */
package br.com.melnozo.harpacrista.contract;

public class PlaylistContract {

  public static final String TABLE_NAME = "playlist";
  public static final String OBJECT_NAME = "playlist";

  /**
   * These two are plain values, not column names, so they are in neither the columns array nor the
   * table schema.
   */
  public static final String PLAYLIST_IMG_COURINHO = "IMG-COURINHO";
  public static final String PLAYLIST_IMG_COURINHO_TOP10 = "IMG-COURINHO-TOP10";

  public static final class Columns {

    public static final String ID_PLAYLIST = "ID_PLAYLIST";
    public static final String TITULO = "TITULO";
    public static final String IMAGEM = "IMAGEM";
  }

  static public String[] columns = {
      Columns.ID_PLAYLIST,
      Columns.TITULO,
      Columns.IMAGEM,
  };

  public static String DROP_TABLE =
      "DROP TABLE IF EXISTS " + TABLE_NAME;

  public static String CREATE_TABLE =
      "CREATE TABLE " + TABLE_NAME + " ( " +
          Columns.ID_PLAYLIST + " INTEGER PRIMARY KEY AUTOINCREMENT,  " +
          Columns.TITULO + " TEXT,  " +
          Columns.IMAGEM + " TEXT" +
      ")";


}
