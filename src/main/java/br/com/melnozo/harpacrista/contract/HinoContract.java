/*
 * Describes the SQLite hino table: its name, twelve column names, a matching column array, and the
 * drop and create statements. DROP_TABLE succeeds whether or not the table exists, while
 * CREATE_TABLE fails on an existing one, so a rebuild runs them in that order.
 */
package br.com.melnozo.harpacrista.contract;

public class HinoContract {

  public static final String TABLE_NAME = "hino";
  public static final String OBJECT_NAME = "hino";

  public static final class Columns {

    public static final String ID = "ID";
    public static final String ID_HINO_SERVER = "ID_HINO_SERVER";
    public static final String NUMERO = "NUMERO";
    public static final String NOME = "NOME";
    public static final String HINO = "HINO";
    public static final String COMPOSITOR = "COMPOSITOR";
    public static final String IS_FAVORITO = "IS_FAVORITO";  //SIM / NAO
    public static final String FOTO = "FOTO"; //html da foto capa??? ou URL
    public static final String QTD_VISUALIZADO = "QTD_VISUALIZADO"; //Total de vezes acessado para tudo que eh assistido em clipes/musicas/karaoke
    public static final String YOUTUBE = "YOUTUBE"; //URL (1) youtu.be/xxxxxxxxxxxx (2) https://www.youtube.com/watch?v=hNHR5ISmGvM
    public static final String TS_VISUALIZACAO = "TS_VISUALIZACAO"; //TimeStamp de ultima visualizacao do hino...
    public static final String CATEGORIA = "CATEGORIA";
  }

  /**
   * Keeps the CREATE_TABLE column order, so a cursor built from this projection has ID at index 0
   * and CATEGORIA at index 11.
   */
  static public String[] columns = {
      Columns.ID,
      Columns.ID_HINO_SERVER,
      Columns.NUMERO,
      Columns.NOME,
      Columns.HINO,
      Columns.COMPOSITOR,
      Columns.IS_FAVORITO,
      Columns.FOTO,
      Columns.QTD_VISUALIZADO,
      Columns.YOUTUBE,
      Columns.TS_VISUALIZACAO,
      Columns.CATEGORIA
  };

  public static String DROP_TABLE =
      "DROP TABLE IF EXISTS " + TABLE_NAME;

  /**
   * NUMERO is TEXT, so ordering by it compares strings and "10" sorts before "2". A row inserted
   * without IS_FAVORITO, CATEGORIA or ID_HINO_SERVER gets 'N', 'Hino' or 0.
   */
  public static String CREATE_TABLE =
      "CREATE TABLE " + TABLE_NAME + " ( " +
          Columns.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,  " +
          Columns.ID_HINO_SERVER + " INTEGER DEFAULT 0,  " +
          Columns.NUMERO + " TEXT,  " +
          Columns.NOME + " TEXT,  " +
          Columns.HINO + " TEXT,  " +
          Columns.COMPOSITOR + " TEXT,  " +
          Columns.IS_FAVORITO + " TEXT DEFAULT 'N',  " +
          Columns.FOTO + " TEXT,  " +
          Columns.QTD_VISUALIZADO + " INTEGER,  " +
          Columns.YOUTUBE + " TEXT,  " +
          Columns.TS_VISUALIZACAO + " DATETIME " +
          ", " + Columns.CATEGORIA + " TEXT  DEFAULT 'Hino' " +
      ")";

}
