/*
 * Drives RadiosActivity under Robolectric against a server process that the class rule starts once
 * for the whole class. It checks that the server's radio list replaces what the screen had stored,
 * and that a favourite marked in the list survives a second launch. launch opens the screen and
 * records what it shows at first, then polls RadioDAO until the newest row id has grown and the
 * rows read by ID equal SERVER. shownNames reads the screen and stored reads the database. launch
 * sets the list field, so it must run before shownNames.
 */
package br.com.melnozo.harpacrista.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import br.com.melnozo.harpacrista.AppTestSupport;
import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.StubServerProcess;
import br.com.melnozo.harpacrista.dao.RadioDAO;
import br.com.melnozo.harpacrista.objetos.Radio;

/** The radio list from the server's radio-list.json (stubs/server-data/radios.json). */
@RunWith(RobolectricTestRunner.class)
public class RadiosServerListTest {

    @ClassRule
    public static StubServerProcess server = new StubServerProcess();

    /**
     * The four names in the order the server list must be stored and shown; both the screen
     * assertions and the polling loop compare against this order.
     */
    private static final List<String> SERVER = Arrays.asList("Rádio Louvor Exemplo", "Rádio Harpa Exemplo",
            "Rádio Paz FM Exemplo", "Rádio Corinhos Exemplo");

    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetSingletons();
    }

    private List<String> shownNames() {
        // Idling the main looper first runs any posted adapter updates, so the children read below
        // reflect the latest data.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        // A list that is not VISIBLE counts as showing nothing and yields an empty list.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.textViewRecyclerAppRadioListRecyclerViewAdapterNome)).getText().toString());
        }
        return names;
    }

    /** Opens the screen and waits until the server's list is saved anew (newer row ids). */
    private List<String> launch() throws InterruptedException {
        int before = newestId();
        RadiosActivity activity = Robolectric.buildActivity(RadiosActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerViewRadioList);
        List<String> first = shownNames();
        // Polls at most 300 times at 100 ms, about 30 seconds. Both conditions are needed: on the
        // second launch the stored names already equal SERVER, so only a newer id shows that the
        // list was saved again. If the limit runs out, the loop just ends and the later assertions
        // fail.
        for (int i = 0; i < 300 && !(newestId() > before && stored().equals(SERVER)); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return first;
    }

    private List<String> stored() {
        List<String> names = new ArrayList<>();
        for (Radio radio : RadioDAO.getInstance(RuntimeEnvironment.getApplication()).list(null, null, "ID")) {
            names.add(radio.getNome());
        }
        return names;
    }

    private int newestId() {
        List<Radio> radios = RadioDAO.getInstance(RuntimeEnvironment.getApplication()).list(null, null, "ID DESC");
        // An empty table gives 0, so any saved row counts as newer than it.
        return radios.isEmpty() ? 0 : radios.get(0).getId();
    }

    @Test
    public void serverListReplacesTheBuiltInRadiosAndKeepsFavourites() throws Exception {
        launch();
        assertEquals(SERVER, shownNames());

        // Position 1 is "Rádio Harpa Exemplo", the only name the favourites chip is later expected
        // to show.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.linearLayoutAdapterActionFavoritar).performClick();

        // The next launch shows the stored list at once, and the favourite survives the server's list.
        assertEquals(SERVER, launch());
        assertEquals(SERVER, shownNames());
        ((RadiosActivity) list.getContext()).findViewById(R.id.chipFavoritas).performClick();
        assertEquals(Arrays.asList("Rádio Harpa Exemplo"), shownNames());
    }
}
