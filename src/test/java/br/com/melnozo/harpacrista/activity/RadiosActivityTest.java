/*
 * Robolectric tests for the radio list and its playback service. Each test builds RadiosActivity
 * over the five seeded radios through start(), and helpers read rows, views and the search field
 * from it. Favourites, the chosen order and the dragged sequence are checked across a second
 * start() call, which stands for the next launch. The playback tests go through play(), which
 * turns the tap into a started ServiceController. After that, send() delivers further intents as
 * new start commands while the tests watch the private player, the notification and the player
 * bar.
 */
package br.com.melnozo.harpacrista.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import br.com.melnozo.harpacrista.AppTestSupport;
import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.dao.RadioDAO;
import br.com.melnozo.harpacrista.objetos.Radio;
import br.com.melnozo.harpacrista.preferences.RadioPreferences;
import br.com.melnozo.harpacrista.services.RadioPlaybackService;
import br.com.melnozo.harpacrista.utils.UtilsListBottomSheetDialog;

@RunWith(RobolectricTestRunner.class)
public class RadiosActivityTest {

    /**
     * Names of the five seeded radios, declared in the order the list shows by default.
     */
    private static final String R107 = "Rádio 107 FM (Belo Horizonte)";
    private static final String IPDA = "IPDA - Rádio Deus é Amor";
    private static final String NOSSA = "Nossa Rádio (São Paulo)";
    private static final String GOSPEL = "Rádio Gospel Adoradores FM (Salvador)";
    private static final String VIDA = "Rádio Vida FM (Andira)";

    /**
     * Robolectric's application; the service, notification, DAO and preference calls all use it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private RadiosActivity activity;
    private RecyclerView list;
    /**
     * Set only by play(); send(), player() and the service assertions need play() to have run
     * first.
     */
    private ServiceController<RadioPlaybackService> service;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetSingletons();
    }

    /**
     * Builds a new activity and drains the main looper so the list is loaded. Calling it twice in
     * one test is how the tests check what survives a relaunch.
     */
    private void start() {
        activity = Robolectric.buildActivity(RadiosActivity.class).setup().get();
        idle();
        list = activity.findViewById(R.id.recyclerViewRadioList);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads names from the attached children, so only rows that are laid out are counted. The loop
     * condition yields an empty list whenever the RecyclerView is not visible, which is how the
     * empty panels are asserted.
     */
    private List<String> shownNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.textViewRecyclerAppRadioListRecyclerViewAdapterNome)).getText().toString());
        }
        return names;
    }

    /**
     * Looks a row up by adapter position; the view holder is null for a position that is not laid
     * out.
     */
    private View row(int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Passes submit=false, so the filter must react to text changes alone, not to a submitted
     * query.
     */
    private void search(String query) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_app_radio_list_seach).getActionView()).setQuery(query, false);
        idle();
    }

    /**
     * Checks the default order, then the empty favourites panel and its way back to all five
     * radios. It then stars IPDA (row 1) and checks that only it shows under the chip. After
     * start() again, the chip is still checked and IPDA is still starred; unstarring the only
     * favourite brings the empty panel back.
     */
    @Test
    public void favouritesChipShowsTheStarredRadiosAndIsKept() {
        start();
        assertEquals(Arrays.asList(R107, IPDA, NOSSA, GOSPEL, VIDA), shownNames());

        // No favourite yet: the panel with its button back to all radios.
        click(R.id.chipFavoritas);
        assertTrue(shown(R.id.linearLayoutVazio));
        assertEquals(Arrays.asList(), shownNames());
        click(R.id.buttonIrParaTodos);
        assertEquals(5, shownNames().size());

        row(1, R.id.linearLayoutAdapterActionFavoritar).performClick();
        click(R.id.chipFavoritas);
        assertEquals(Arrays.asList(IPDA), shownNames());
        assertFalse(shown(R.id.linearLayoutVazio));

        // The next launch re-seeds the radios, keeps the favourite and opens on the same chip.
        start();
        assertTrue(((Chip) activity.findViewById(R.id.chipFavoritas)).isChecked());
        assertEquals(Arrays.asList(IPDA), shownNames());
        row(0, R.id.linearLayoutAdapterActionFavoritar).performClick();
        idle();
        assertTrue(shown(R.id.linearLayoutVazio));
    }

    /**
     * "vida" matches only VIDA, whose name is capitalised, so matching ignores case. "xyz" shows
     * the message with the query on a new line in single quotes, and an empty query lists all five
     * again and hides the message.
     */
    @Test
    public void searchFiltersByNameAndTellsWhenNothingMatches() {
        start();
        search("vida");
        assertEquals(Arrays.asList(VIDA), shownNames());

        search("xyz");
        assertEquals(Arrays.asList(), shownNames());
        assertEquals("Nenhuma rádio encontrada para\n'xyz'", text(R.id.textViewRadioVazio));

        search("");
        assertEquals(5, shownNames().size());
        assertFalse(shown(R.id.textViewRadioVazio));
    }

    /**
     * The menu item adds the bottom sheet as the activity's only fragment, hence get(0). With no
     * order saved, the third option starts checked. Choosing "Nome" saves "NOME", re-sorts the
     * list alphabetically (IPDA, Nossa, then the three "Rádio" names) and dismisses the sheet.
     */
    @Test
    public void orderBySheetSavesTheChosenOrder() {
        start();
        shadowOf(activity).clickMenuItem(R.id.action_app_radio_list_ordenar_por);
        idle();
        UtilsListBottomSheetDialog sheet = (UtilsListBottomSheetDialog) activity.getSupportFragmentManager().getFragments().get(0);
        View view = sheet.requireView();
        assertEquals("Ordenar por", ((TextView) view.findViewById(R.id.textTituloSpinnerList)).getText().toString());
        RecyclerView items = view.findViewById(R.id.list);
        // The test measures and lays out the sheet's list by hand so
        // findViewHolderForAdapterPosition returns rows instead of null.
        items.measure(0, 0);
        items.layout(0, 0, 600, 600);
        assertEquals(3, items.getAdapter().getItemCount());
        View nome = items.findViewHolderForAdapterPosition(0).itemView;
        View redefinir = items.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Nome", ((TextView) nome.findViewById(R.id.text)).getText().toString());
        assertTrue(((RadioButton) redefinir.findViewById(R.id.radioButton)).isChecked());

        nome.findViewById(R.id.linearLayoutClique).performClick();
        idle();
        assertEquals("NOME", RadioPreferences.getOrderPreference(activity));
        assertEquals(Arrays.asList(IPDA, NOSSA, R107, GOSPEL, VIDA), shownNames());
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    /**
     * Starts from name order, so the first two rows are IPDA and NOSSA. Order mode shows the
     * legend and drag handles, and the drag below swaps those two. The DAO's list() then returns
     * the new sequence, and the order preference becomes "SEQUENCIA".
     */
    @Test
    public void dragReordersAndTheSequenceIsSavedAndKept() {
        RadioPreferences.saveOrderPreference(app, "Nome");
        start();
        assertEquals(Arrays.asList(IPDA, NOSSA, R107, GOSPEL, VIDA), shownNames());

        shadowOf(activity).clickMenuItem(R.id.action_app_radio_list_ordenar);
        idle();
        assertTrue(shown(R.id.textViewLegendaOrder));
        assertEquals(View.VISIBLE, row(0, R.id.linearLayoutAdapterActionOrdenacao).getVisibility());

        // Long press on the first row, then drag it down past the second one.
        View first = list.getChildAt(0);
        float x = first.getWidth() / 2f;
        float y = first.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling 100 ms past the long-press timeout lets the posted long-press callback fire while
        // the finger is still down, which starts the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        for (int step = 1; step <= 10; step++) {
            // Each step moves 0.12 of the row height, ending 1.2 rows below the start; that is
            // more than one row, so the first row crosses the second.
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + first.getHeight() * 1.2f * step / 10, 0));
            idle();
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + first.getHeight() * 1.2f, 0));
        // One second of looper time lets delayed work after the drop run before the DAO is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        List<String> saved = new ArrayList<>();
        for (Radio radio : RadioDAO.getInstance(app).list()) {
            saved.add(radio.getNome());
        }
        assertEquals(Arrays.asList(NOSSA, IPDA, R107, GOSPEL, VIDA), saved);
        assertEquals("SEQUENCIA", RadioPreferences.getOrderPreference(app));

        // The next query keeps the dragged order.
        click(R.id.chipFavoritas);
        // Toggling the chip and going back to all radios forces a fresh query, which must follow
        // the saved sequence.
        click(R.id.buttonIrParaTodos);
        assertEquals(saved, shownNames());
    }

    /** Taps the first radio and starts the service with the intent the tap sent. */
    private void play() {
        // Registers the stream with a 600,000 ms duration and a 500 ms preparation delay, so the
        // player is only ready once the looper passes 500 ms; the tests idle 600 ms for that.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://stm27.srvaudio.com.br:9330/stream/1/"), new ShadowMediaPlayer.MediaInfo(600000, 500));
        start();
        row(0, R.id.linerLayoutAdapterRecyclerviewAppRadioListRecyclerViewAdapter).performClick();
        // Robolectric records startService calls without running the service, so the test builds
        // it from the recorded intent and delivers it as start id 1.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(RadioPlaybackService.class.getName(), intent.getComponent().getClassName());
        service = Robolectric.buildService(RadioPlaybackService.class, intent).create().startCommand(0, 1);
        idle();
    }

    private MediaPlayer player() {
        // Reads the service's private "mediaPlayer" field by reflection, so renaming that field
        // breaks these tests.
        return ReflectionHelpers.getField(service.get(), "mediaPlayer");
    }

    private void send(Intent intent) {
        // Every later delivery reuses start id 2 with flags 0.
        service.withIntent(intent).startCommand(0, 2);
        idle();
    }

    private Notification notification() {
        // The playback notification is posted with id 1.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    private Intent action(int index) {
        // Returns the intent saved inside a notification action's PendingIntent, which send() then
        // delivers the way a tap would. Index 0 is pause or play, and index 1 is stop.
        return shadowOf(notification().actions[index].actionIntent).getSavedIntent();
    }

    /**
     * Before the 500 ms preparation delay passes, the bar shows only the spinner and the name.
     * After 600 ms the player is playing, the bar switches to pause and stop, and only the playing
     * row shows the wave icon. The foreground notification names the radio, offers Pause and Stop,
     * and its content intent leads back to RadiosActivity.
     */
    @Test
    public void tapPlaysTheRadioWithBarAndNotification() {
        play();
        // Loading: only the spinner, with the radio's name.
        assertTrue(shown(R.id.linearLayouBarraRadio));
        assertTrue(shown(R.id.progressBar));
        assertFalse(shown(R.id.imageViewIconPause));
        assertEquals(R107, text(R.id.textViewNomeRadio));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(player().isPlaying());
        assertFalse(shown(R.id.progressBar));
        assertTrue(shown(R.id.imageViewIconPause));
        assertTrue(shown(R.id.imageViewIconStop));
        assertEquals(View.VISIBLE, row(0, R.id.imageViewRecyclerAppRadioListRecyclerViewAdapterimageViewIconWave).getVisibility());
        assertEquals(View.GONE, row(1, R.id.imageViewRecyclerAppRadioListRecyclerViewAdapterimageViewIconWave).getVisibility());

        Notification n = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(R107, n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Rádio em execução", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Pause", n.actions[0].title.toString());
        assertEquals("Stop", n.actions[1].title.toString());
        assertEquals(RadiosActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /**
     * Bar clicks only start RESUME or PAUSE intents, which the test must deliver itself with
     * send(); notification actions are delivered the same way. Each change is expected in both the
     * bar and the first notification action's title.
     */
    @Test
    public void pauseResumeAndStopReachTheServiceAndTheBar() {
        play();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        // Pause from the notification: the player pauses, the bar and the notification offer play.
        send(action(0));
        assertFalse(player().isPlaying());
        assertTrue(shown(R.id.imageViewIconPlay));
        assertFalse(shown(R.id.imageViewIconPause));
        assertEquals("Play", notification().actions[0].title.toString());

        // Play from the bar: RESUME reaches the service.
        click(R.id.imageViewIconPlay);
        Intent resume = shadowOf(app).getNextStartedService();
        assertEquals("RESUME", resume.getAction());
        send(resume);
        assertTrue(player().isPlaying());
        assertTrue(shown(R.id.imageViewIconPause));
        assertEquals("Pause", notification().actions[0].title.toString());

        // Pause from the bar.
        click(R.id.imageViewIconPause);
        Intent pause = shadowOf(app).getNextStartedService();
        assertEquals("PAUSE", pause.getAction());
        send(pause);
        assertFalse(player().isPlaying());

        // Stop from the notification ends the service and hides the bar.
        send(action(1));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertFalse(shown(R.id.linearLayouBarraRadio));
    }

    /**
     * Uses the listener from the last audio focus request: a transient loss pauses, a gain
     * resumes, and a permanent loss stops the service.
     */
    @Test
    public void audioFocusPausesResumesAndStops() {
        play();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(player().isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(player().isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    /**
     * A player error hides the bar, shows the snackbar message and stops the service.
     */
    @Test
    public void errorsReachTheBar() {
        play();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        shadowOf(player()).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        idle();
        assertFalse(shown(R.id.linearLayouBarraRadio));
        assertEquals("Erro ao reproduzir o áudio. Tente novamente.", text(com.google.android.material.R.id.snackbar_text));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());

        // Offline, the service does not start the stream and says why.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With the active network cleared, delivering a start for the second saved radio shows the
        // connectivity message.
        send(new Intent(app, RadioPlaybackService.class).putExtra("radio", RadioDAO.getInstance(app).list().get(1)));
        assertEquals("Para reproduzir a Rádio, é necessário ter uma conexão com a internet.", text(com.google.android.material.R.id.snackbar_text));
    }
}
