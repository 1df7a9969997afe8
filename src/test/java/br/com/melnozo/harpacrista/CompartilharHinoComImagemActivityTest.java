/*
 * Checks the screen that shares a hymn as an image, end to end under Robolectric with native
 * graphics so the bitmaps hold real pixels. Each test starts and ends with cleared DAO singletons
 * and an empty FileProvider root cache. The test opens the screen with hymn 1 taken from HinoDAO
 * and compares the shown bitmap with the bare parchment drawable. It then steps the lyric size
 * past both limits and follows the share click to the SEND intent and to the JPEG written under
 * the external files folder.
 */
package br.com.melnozo.harpacrista;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import br.com.melnozo.harpacrista.dao.HinoDAO;
import br.com.melnozo.harpacrista.preferences.Preference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

/** A hymn shared as an image: the lyrics drawn on the parchment, their size, the JPEG through the FileProvider. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompartilharHinoComImagemActivityTest {

    /**
     * Running at both ends keeps a singleton or a cached FileProvider root from leaking into the
     * next test, whichever order the tests run in.
     */
    @Before
    @After
    public void setUp() throws Exception {
        AppTestSupport.resetSingletons();
        // FileProvider keeps each authority's roots in a static map; every test has its own files folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static Bitmap imagem(CompartilharHinoComImagemActivity tela) {
        // Reads the drawn bitmap straight from the ImageView, so the activity must have set a
        // BitmapDrawable there.
        return ((BitmapDrawable) ((ImageView) tela.findViewById(R.id.imageViewCompartilhar)).getDrawable()).getBitmap();
    }

    @Test
    public void drawsTheLyricsChangesTheirSizeAndSharesTheJpeg() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompartilharHinoComImagemActivity.class)
                .putExtra("hino", HinoDAO.getInstance(RuntimeEnvironment.getApplication()).objetct(1));
        CompartilharHinoComImagemActivity tela = Robolectric.buildActivity(CompartilharHinoComImagemActivity.class, intent).setup().get();

        Bitmap desenhada = imagem(tela);
        // A bitmap that differs from the plain parchment resource shows that the lyrics were drawn
        // over it.
        assertFalse(desenhada.sameAs(BitmapFactory.decodeResource(tela.getResources(), R.drawable.pargaminho_hino_2)));

        // Twenty clicks go far past the range, so a stored 55 proves the upper limit holds; the
        // twenty decreases that follow prove the floor of 15 in the same way.
        for (int i = 0; i < 20; i++) tela.findViewById(R.id.fabLetraMais).performClick();
        assertEquals(55, new Preference(tela).getSizeFonteLetraHino());
        assertFalse(imagem(tela).sameAs(desenhada));
        for (int i = 0; i < 20; i++) tela.findViewById(R.id.fabLetraMenos).performClick();
        assertEquals(15, new Preference(tela).getSizeFonteLetraHino());

        tela.findViewById(R.id.fab).performClick();
        // The started activity is a chooser, and the real send intent travels inside it as
        // EXTRA_INTENT.
        Intent envio = shadowOf(tela).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        Uri uri = envio.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("br.com.melnozo.harpacrista.provider", uri.getAuthority());
        byte[] jpeg = Files.readAllBytes(new File(tela.getExternalFilesDir(null), "versiculo/letrahino.jpg").toPath());
        // Every JPEG starts with the bytes FF D8; masking with 0xFF turns Java's signed bytes into
        // 0..255 before the comparison.
        assertTrue((jpeg[0] & 0xFF) == 0xFF && (jpeg[1] & 0xFF) == 0xD8);
    }
}
