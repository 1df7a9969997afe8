/*
 * Exercises the SQLite layer under Robolectric. It covers DBHelper's upgrade from a hand-built
 * version 1 file, the seeding from HinoJson, and the DAOs for hymns, playlists with their items,
 * YouTube videos and radios. setUp resets the singletons and takes the application context before
 * any DAO is fetched through getInstance. The count helper runs raw SQL through DBHelper, so
 * assertions can check rows and columns that the DAOs do not expose.
 */
package br.com.melnozo.harpacrista.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import br.com.melnozo.harpacrista.AppTestSupport;
import br.com.melnozo.harpacrista.contract.ClipeContract;
import br.com.melnozo.harpacrista.contract.HinoContract;
import br.com.melnozo.harpacrista.dao.ClipeDAO;
import br.com.melnozo.harpacrista.dao.HinoDAO;
import br.com.melnozo.harpacrista.dao.PlaylistDAO;
import br.com.melnozo.harpacrista.dao.PlaylistItemDAO;
import br.com.melnozo.harpacrista.dao.RadioDAO;
import br.com.melnozo.harpacrista.dao.VideoYtDAO;
import br.com.melnozo.harpacrista.objetos.Hino;
import br.com.melnozo.harpacrista.objetos.Playlist;
import br.com.melnozo.harpacrista.objetos.PlaylistItem;
import br.com.melnozo.harpacrista.objetos.Radio;
import br.com.melnozo.harpacrista.objetos.VideoYt;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetSingletons();
        context = RuntimeEnvironment.getApplication();
    }

    private int count(String sql) {
        // The cursor closes through try-with-resources. The result of moveToFirst is ignored, so
        // the query must return a row; the count(*) queries used here always return one.
        try (Cursor c = DBHelper.getInstance(context).getReadableDatabase().rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void aVersionOneDatabaseGetsEveryLaterMigration() {
        // openOrCreateDatabase needs the databases directory, which a fresh sandbox may not have
        // yet.
        context.getDatabasePath(DBHelper.DB_NAME).getParentFile().mkdirs();
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(DBHelper.DB_NAME), null);
        // Builds the version 1 hino table by cutting the ID_HINO_SERVER and CATEGORIA column
        // definitions out of the current CREATE_TABLE text. The replace strings must match that
        // text exactly, spaces included, or nothing is removed.
        v1.execSQL(HinoContract.CREATE_TABLE.replace(HinoContract.Columns.ID_HINO_SERVER + " INTEGER DEFAULT 0,  ", "")
                .replace(", " + HinoContract.Columns.CATEGORIA + " TEXT  DEFAULT 'Hino' ", ""));
        // The same for clipe, without ID_CLIPE_SERVER.
        v1.execSQL(ClipeContract.CREATE_TABLE.replace(ClipeContract.Columns.ID_CLIPE_SERVER + " INTEGER DEFAULT 0,  ", ""));
        v1.execSQL("insert into hino (NUMERO, NOME) values ('1', 'Luz da Manhã')");
        // With version 1 stored and the file closed, the next open through DBHelper has to upgrade
        // from 1.
        v1.setVersion(1);
        v1.close();

        // This first count opens DBHelper and so runs the upgrade. The row inserted before it must
        // end up with CATEGORIA 'Hino' and ID_HINO_SERVER 0, which shows the columns were added
        // with their defaults. The clipe and radio queries only succeed if those tables are usable
        // afterwards.
        assertEquals(1, count("select count(*) from hino where CATEGORIA = 'Hino' and ID_HINO_SERVER = 0"));
        assertEquals(0, count("select count(*) from clipe where ID_CLIPE_SERVER = 0"));
        assertEquals(0, count("select count(*) from radio"));
    }

    @Test
    public void databaseIsSeededFromHinoJson() {
        HinoDAO hinoDAO = HinoDAO.getInstance(context);
        // One hino row for each entry in HinoJson.hinosJson.
        assertEquals(HinoJson.hinosJson.length, hinoDAO.getTotal());
        // Local ids follow the hymn numbers.
        assertEquals("1", hinoDAO.objetct(1).getNumero());

        // Seeding makes exactly two playlists: the first holds every hymn of category 'C', the
        // second only the 'C' rows whose names are in the Top 10 list.
        List<Playlist> playlists = PlaylistDAO.getInstance(context).list();
        assertEquals(2, playlists.size());
        int corinhos = count("select count(*) from hino where CATEGORIA = 'C'");
        assertTrue(corinhos > 0);
        assertEquals(corinhos, playlists.get(0).getTotalPlayList(context));
        // Only the titles of the Top 10 list join the second playlist.
        assertEquals(count("select count(*) from hino where CATEGORIA = 'C' and NOME in ('Deus Está Aqui', 'Bendito Serei')"),
                playlists.get(1).getTotalPlayList(context));

        // Clips and instrumentals become clipe rows; a missing or "null" value is stored as "".
        assertTrue(ClipeDAO.getInstance(context).getTotal() > 0);
        assertEquals(0, count("select count(*) from clipe where AUTOR_VIDEO = 'null' or DURACAO is null"));
    }

    @Test
    public void hymnListOrdersAndSearches() {
        HinoDAO dao = HinoDAO.getInstance(context);
        // An empty search ordered by ID returns every hymn, so index 0 is number "1".
        List<Hino> byNumber = dao.list("", "ID");
        assertEquals("1", byNumber.get(0).getNumero());
        List<Hino> byName = dao.list("", "NOME");
        for (int i = 1; i < byName.size(); i++) {
            assertTrue(byName.get(i - 1).getNome().compareTo(byName.get(i).getNome()) <= 0);
        }
        // The number matches as a prefix, the name anywhere.
        for (Hino h : dao.list("1", "ID")) assertTrue(h.getNumero().startsWith("1") || h.getNome().contains("1"));
        // Takes the second word of the third hymn's name, so the name search runs with a word
        // known to exist; this needs that name to have at least two words.
        String palavra = byNumber.get(2).getNome().split(" ")[1];
        for (Hino h : dao.list(palavra, "ID")) assertTrue(h.getNome().contains(palavra));
        // A term that matches no number and no name gives an empty list.
        assertTrue(dao.list("zzzz", "ID").isEmpty());
    }

    @Test
    public void favouriteFlagIsSavedAndListed() {
        HinoDAO dao = HinoDAO.getInstance(context);
        Hino hino = dao.objetct(3);
        // The toggle only changes the object; the favourite count changes once updade writes it.
        hino.setIsfavaritoToogle();
        dao.updade(hino);
        assertEquals(1, dao.getTotalFavorito());
        // Hymn 3 is the only favourite, so it heads the favourites list.
        assertEquals(3, dao.listFavorito(null, "ID").get(0).getId());

        hino.setIsfavaritoToogle();
        dao.updade(hino);
        assertEquals(0, dao.getTotalFavorito());
    }

    @Test
    public void playlistAndItemsAreSavedCountedAndDeleted() {
        PlaylistDAO playlistDAO = PlaylistDAO.getInstance(context);
        PlaylistItemDAO itemDAO = PlaylistItemDAO.getInstance(context);
        Playlist playlist = new Playlist("Culto de domingo", "");
        playlistDAO.save(playlist);
        // save writes the generated id back into the object, and the items below need that id.
        assertTrue(playlist.getIdPlaylist() > 0);
        itemDAO.save(new PlaylistItem(playlist.getIdPlaylist(), 1));
        itemDAO.save(new PlaylistItem(playlist.getIdPlaylist(), 5));
        assertEquals(2, playlist.getTotalPlayList(context));
        // Index 1 is the item saved second, hymn 5.
        assertEquals(5, playlist.getPlayListItem(context).get(1).getHino(context).getId());
        assertEquals(1, playlistDAO.list("Culto").size());

        // The items are deleted first, then the playlist; afterwards only the two seeded playlists
        // remain.
        playlist.deletePlayListItem(context);
        playlistDAO.delete(playlist);
        assertEquals(0, itemDAO.getTotalPlayList(playlist.getIdPlaylist()));
        assertEquals(2, playlistDAO.getTotal());
    }

    @Test
    public void videosAreSavedAndListedByCategory() {
        VideoYtDAO dao = VideoYtDAO.getInstance(context);
        // The "N" and "S" field acts as the read flag, as the unread counts below show: the "N"
        // video counts as unread in Louvor, and the "S" video leaves Pregação at 0.
        dao.save(new VideoYt(1, "Louvor", "Hino 1", "Coral", "", "https://www.youtube.com/watch?v=aB3dE5gH7jK",
                "N", "2024-05-01 10:00:00", "10", "1", "0", "PT3M", "", "", ""));
        dao.save(new VideoYt(2, "Pregação", "Culto", "", "", "https://www.youtube.com/watch?v=pO9iU8yT7rE",
                "S", "2024-05-02 10:00:00", "5", "0", "0", "PT40M", "", "", ""));
        assertEquals(2, dao.getTotal());
        assertEquals("Hino 1", dao.list(null, "Louvor", "TS_INCLUSAO").get(0).getTitulo());
        assertEquals(1, dao.getTotalPorCategoriaNaoLido("Louvor"));
        assertEquals(0, dao.getTotalPorCategoriaNaoLido("Pregação"));
    }

    @Test
    public void radiosAreSavedAndFilteredByFavourite() {
        RadioDAO dao = RadioDAO.getInstance(context);
        // The fifth argument is the favourite flag the second list argument filters on; "S" marks
        // Rádio Alfa.
        dao.save(new Radio(0, "Rádio Alfa", "", "https://stream.example/alfa", "S", 1));
        dao.save(new Radio(0, "Rádio Beta", "", "https://stream.example/beta", "N", 2));
        assertEquals(2, dao.list(null, null, "SEQUENCIA").size());
        assertEquals("Rádio Alfa", dao.list(null, "S", "SEQUENCIA").get(0).getNome());
        // Lower-case "beta" finds "Rádio Beta", so the name match ignores case here, and an empty
        // favourite filter acts like null.
        assertEquals(1, dao.list("beta", "", "SEQUENCIA").size());
    }
}
