/*
 * Describes the SQLite clipe table in one place: its name, its column names, a column array in
 * table order, and the statements that drop and create it. Run DROP_TABLE before CREATE_TABLE,
 * because the create statement has no IF NOT EXISTS clause and fails on an existing table.
 */
package br.com.melnozo.harpacrista.contract;

public class ClipeContract {

  public static final String TABLE_NAME = "clipe";
  public static final String OBJECT_NAME = "clipe";

  public static final class Columns {

    public static final String ID_CLIPE = "ID_CLIPE";
    public static final String ID_CLIPE_SERVER = "ID_CLIPE_SERVER";
    public static final String ID_HINO = "ID_HINO";//1 HINOS TEM 1 CLIPE
    public static final String YOUTUBE = "YOUTUBE"; //URL (1) youtu.be/xxxxxxxxxxxx (2) https://www.youtube.com/watch?v=hNHR5ISmGvM
    public static final String FOTO = "FOTO"; //URL
    public static final String DURACAO = "DURACAO"; //15:32 (hora:minutos)
    public static final String AUTOR_VIDEO = "AUTOR_VIDEO";
    public static final String TS_ASSISTIDO = "TS_ASSISTIDO";
    public static final String TOTAL_ASSISTIDO = "TOTAL_ASSISTIDO";
    public static final String IS_FAVORITO = "IS_FAVORITO";  //SIM / NAO
  }

  /**
   * Listed in the same order as CREATE_TABLE, so a cursor from a query with this projection has
   * ID_CLIPE at index 0 and IS_FAVORITO at index 9.
   */
  static public String[] columns = {
      Columns.ID_CLIPE,
      Columns.ID_CLIPE_SERVER,
      Columns.ID_HINO,
      Columns.YOUTUBE,
      Columns.FOTO,
      Columns.DURACAO,
      Columns.AUTOR_VIDEO,
      Columns.TS_ASSISTIDO,
      Columns.TOTAL_ASSISTIDO,
      Columns.IS_FAVORITO
  };

  public static String DROP_TABLE =
      "DROP TABLE IF EXISTS " + TABLE_NAME;

  /**
   * ID_CLIPE_SERVER defaults to 0, so a row inserted without it reads back 0 rather than null.
   */
  public static String CREATE_TABLE =
      "CREATE TABLE " + TABLE_NAME + " ( " +
          Columns.ID_CLIPE + " INTEGER PRIMARY KEY AUTOINCREMENT,  " +
          Columns.ID_CLIPE_SERVER + " INTEGER DEFAULT 0,  " +
          Columns.ID_HINO + " INTEGER,  " +
          Columns.YOUTUBE + " TEXT,  " +
          Columns.FOTO + " TEXT,  " +
          Columns.DURACAO + " TEXT,  " +
          Columns.AUTOR_VIDEO + " INTEGER,  " +
          Columns.TS_ASSISTIDO + " DATETIME,  " +
          Columns.TOTAL_ASSISTIDO + " INTEGER,  " +
          Columns.IS_FAVORITO + " TEXT" +
      ")";

}
