/*
 * Describes the SQLite radio table: six column names, the matching columns array, and the
 * statements that drop and create it.
 */
package br.com.melnozo.harpacrista.contract;

public class RadioContract {

  public static final String TABLE_NAME = "radio";
  public static final String OBJECT_NAME = "radio";

  public static final class Columns {

    public static final String ID = "ID";
    public static final String NOME = "NOME";
    public static final String ICONE = "ICONE";
    public static final String URL = "URL";
    public static final String FL_FAVORITO = "FL_FAVORITO";
    public static final String SEQUENCIA = "SEQUENCIA";

  }

  static public String[] columns = {
      Columns.ID,
      Columns.NOME,
      Columns.ICONE,
      Columns.URL,
      Columns.FL_FAVORITO,
      Columns.SEQUENCIA,
  };

  public static String DROP_TABLE =
      "DROP TABLE IF EXISTS " + TABLE_NAME;

  /**
   * SEQUENCIA is the only INTEGER column besides the key, so sorting by it compares numbers, while
   * the TEXT column FL_FAVORITO compares as strings. CREATE_TABLE fails if the table already
   * exists.
   */
  public static String CREATE_TABLE =
      "CREATE TABLE " + TABLE_NAME + " ( " +
          Columns.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,  " +
          Columns.NOME + " TEXT,  " +
          Columns.ICONE + " TEXT,  " +
          Columns.URL + " TEXT,  " +
          Columns.FL_FAVORITO + " TEXT,  " +
          Columns.SEQUENCIA + " INTEGER" +
          ")";

}
