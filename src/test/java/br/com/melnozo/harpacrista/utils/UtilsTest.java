/*
 * Robolectric unit tests that fix the exact outputs of the static Utils helpers: date strings and
 * day arithmetic, the postponement check, joining and cleaning strings, chorus handling in hymn
 * HTML, and video duration and relative-date text. Changing any helper's output format breaks
 * these assertions.
 */
package br.com.melnozo.harpacrista.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private static final String HINO = "<p>a<br>b</p><p class=\"coro\">c</p><p>d</p><p>e</p>";

    @Test
    public void datesAndPostponement() {
        String hoje = Utils.dataAtual();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), hoje);
        // Adding days must roll over a leap-year month end: 28 February 2024 plus 2 gives 1 March.
        assertEquals("2024-03-01", Utils.dataAddDias("2024-02-28", 2));
        assertEquals("2025-01-02", Utils.dataAddDias("2024-12-31", 2));
        // True while the postponement is in force, false from its day on.
        assertTrue(Utils.compararDadas(hoje, Utils.dataAddDias(hoje, 3)));
        assertFalse(Utils.compararDadas(hoje, hoje));
        assertFalse(Utils.compararDadas(hoje, null));
        assertEquals(-1, Utils.diffSegundos(null, new Date()));
        assertEquals(7, Utils.diffSegundos(new Date(0), new Date(7000)));
    }

    @Test
    public void textRules() {
        assertEquals("a=1&b=2", Utils.implodeJava("&", new String[]{"a=1", "b=2"}));
        assertEquals("", Utils.implodeJava("&", new String[0]));
        // An empty trailing element is dropped, so no separator is left after "v".
        assertEquals("v", Utils.implodeJava("\n\n", new String[]{"v", ""}));
        assertEquals("", Utils.nullString(null));
        // The literal text "null" counts as empty, just like a null reference.
        assertEquals("", Utils.nullString("null"));
        assertEquals("x", Utils.nullString(" x "));
        assertTrue(Utils.isNumeric("12"));
        assertFalse(Utils.isNumeric("1a"));
    }

    @Test
    public void chorusHelpers() {
        // The paragraph with class="coro" becomes a bold chorus repeated after every other stanza,
        // so four paragraphs become six: a/b, c, d, c, e, c.
        assertEquals("<p>a<br>b</p><p><b>c</b></p><p>d</p><p><b>c</b></p><p>e</p><p><b>c</b></p>",
                Utils.getHinoComCoro(HINO));
        assertEquals("<p>a<br>b</p><p><b>c</b></p><p>d</p><p>e</p>", Utils.getHinoUmCoroNegrito(HINO));
        String semCoro = "<p>a</p><p>b</p>";
        assertEquals(semCoro, Utils.getHinoComCoro(semCoro));
        String texto = Utils.getHinoTextoSemHtml(HINO);
        assertTrue(texto.startsWith("a\nb"));
        assertFalse(texto.contains("<"));
    }

    @Test
    public void videoFormats() {
        assertEquals("4:13", Utils.formatDuration("PT4M13S"));
        assertEquals("1:02:03", Utils.formatDuration("PT1H2M3S"));
        // This is two days and one minute in the past, so the time is clearly beyond the two-day
        // mark.
        String ontem = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() - 2 * 86400000L - 60000));
        assertEquals("há 2 dias", Utils.formatRelativeDate(ontem));
    }
}
