/*
 * Describes the SQLite playlist_item table, where each row pairs an ID_PLAYLIST with an ID_HINO
 * under its own autoincrement key.
 */
package br.com.melnozo.harpacrista.contract;

public class PlaylistItemContract {

  public static final String TABLE_NAME = "playlist_item";
  public static final String OBJECT_NAME = "playlist_item";

  public static final class Columns {

    public static final String ID_PLAYLIST_ITEM = "ID_PLAYLIST_ITEM";
    public static final String ID_PLAYLIST = "ID_PLAYLIST";
    public static final String ID_HINO = "ID_HINO";
  }

  static public String[] columns = {
      Columns.ID_PLAYLIST_ITEM,
      Columns.ID_PLAYLIST,
      Columns.ID_HINO,
  };

  public static String DROP_TABLE =
      "DROP TABLE IF EXISTS " + TABLE_NAME;

  /**
   * No UNIQUE or foreign key constraint is declared, so one ID_PLAYLIST and ID_HINO pair can be
   * stored twice, and deleting a playlist leaves its rows here.
   */
  public static String CREATE_TABLE =
      "CREATE TABLE " + TABLE_NAME + " ( " +
          Columns.ID_PLAYLIST_ITEM + " INTEGER PRIMARY KEY AUTOINCREMENT,  " +
          Columns.ID_PLAYLIST + " INTEGER,  " +
          Columns.ID_HINO + " INTEGER" +
      ")";


}
