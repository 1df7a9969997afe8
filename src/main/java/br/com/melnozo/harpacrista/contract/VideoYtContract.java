/*
 * Describes the SQLite video_yt table and names its sixteen columns once, so the columns array and
 * CREATE_TABLE share the same constants. The array keeps the create order, so a cursor from this
 * projection has ID at index 0 and PLAYLIST_URL at index 15. Run DROP_TABLE first when rebuilding,
 * because CREATE_TABLE has no IF NOT EXISTS clause.
 */
package br.com.melnozo.harpacrista.contract;

public class VideoYtContract {

  public static final String TABLE_NAME = "video_yt";
  public static final String OBJECT_NAME = "video_yt";

  public static final class Columns {

    public static final String ID = "ID";
    public static final String ID_VIDEO = "ID_VIDEO";
    public static final String CATEGORIA = "CATEGORIA";
    public static final String TITULO = "TITULO";
    public static final String SUBTITULO = "SUBTITULO";
    public static final String IMAGEM = "IMAGEM";
    public static final String URL = "URL";
    public static final String FL_VISTO = "FL_VISTO";
    public static final String TS_INCLUSAO = "TS_INCLUSAO";
    public static final String VIEWS = "VIEWS";
    public static final String LIKES = "LIKES";
    public static final String COMMENTS = "COMMENTS";
    public static final String DURATION = "DURATION";
    public static final String PLAYLIST_IMAGEM = "PLAYLIST_IMAGEM";
    public static final String CHANNEL_URL = "CHANNEL_URL";
    public static final String PLAYLIST_URL = "PLAYLIST_URL";

  }

  static public String[] columns = {
      Columns.ID,
      Columns.ID_VIDEO,
      Columns.CATEGORIA,
      Columns.TITULO,
      Columns.SUBTITULO,
      Columns.IMAGEM,
      Columns.URL,
      Columns.FL_VISTO,
      Columns.TS_INCLUSAO,
      Columns.VIEWS,
      Columns.LIKES,
      Columns.COMMENTS,
      Columns.DURATION,
      Columns.PLAYLIST_IMAGEM,
      Columns.CHANNEL_URL,
      Columns.PLAYLIST_URL,
  };

  public static String DROP_TABLE =
      "DROP TABLE IF EXISTS " + TABLE_NAME;

  /**
   * Only ID and ID_VIDEO are INTEGER. VIEWS, LIKES, COMMENTS, DURATION and TS_INCLUSAO are TEXT,
   * so ORDER BY VIEWS compares strings and puts "900" after "1000". No column has a default, so
   * any value left out of an insert is stored as null.
   */
  public static String CREATE_TABLE =
      "CREATE TABLE " + TABLE_NAME + " ( " +
          Columns.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,  " +
          Columns.ID_VIDEO + " INTEGER,  " +
          Columns.CATEGORIA + " TEXT,  " +
          Columns.TITULO + " TEXT,  " +
          Columns.SUBTITULO + " TEXT,  " +
          Columns.IMAGEM + " TEXT,  " +
          Columns.URL + " TEXT,  " +
          Columns.FL_VISTO + " TEXT,  " +
          Columns.TS_INCLUSAO + " TEXT,  " +
          Columns.VIEWS + " TEXT,  " +
          Columns.LIKES + " TEXT,  " +
          Columns.COMMENTS + " TEXT,  " +
          Columns.DURATION + " TEXT,  " +
          Columns.PLAYLIST_IMAGEM + " TEXT,  " +
          Columns.CHANNEL_URL + " TEXT,  " +
          Columns.PLAYLIST_URL + " TEXT" +
          ")";

}
