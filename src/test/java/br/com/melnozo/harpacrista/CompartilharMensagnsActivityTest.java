/*
 * Exercises the verse-sharing screen: drawing the verse on the parchment or on a gallery
 * background, sharing the JPEG through the FileProvider, and using a push-message image as the
 * background. It also covers the font-size limits kept in Preference, the "De/Para" dialog, and
 * the menu's read-aloud, rating and notification entries. Each test clears the DAO singletons and
 * calls ProvedoresTeste.iniciar, and calls encerrar afterwards. Most tests open the screen through
 * abrir with a fixed verse and reference. The assertions read pixels from the ImageView's bitmap,
 * which needs the native graphics mode.
 */
package br.com.melnozo.harpacrista;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import br.com.melnozo.harpacrista.firebasecloudmessaging.NoticationInscritoMsgActivity;
import br.com.melnozo.harpacrista.preferences.Preference;
import br.com.melnozo.harpacrista.utils.Utils;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompartilharMensagnsActivityTest {

    private static final String VERSO = "O Senhor é o meu pastor; nada me faltará.";
    private static final String REF = "Salmos 23:1";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetSingletons();
        // iniciar runs before any screen opens and is paired with encerrar in tearDown, so the two
        // calls must stay together.
        ProvedoresTeste.iniciar();
    }

    @After
    public void tearDown() throws Exception {
        ProvedoresTeste.encerrar();
    }

    /**
     * setup() runs create, start and resume, so the first image is already drawn when the test
     * reads it.
     */
    private CompartilharMensagnsActivity abrir() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompartilharMensagnsActivity.class)
                .putExtra("versiculo", VERSO).putExtra("versiculoTitulo", REF);
        return Robolectric.buildActivity(CompartilharMensagnsActivity.class, intent).setup().get();
    }

    private static Bitmap imagem(CompartilharMensagnsActivity activity) {
        ImageView view = activity.findViewById(R.id.imageViewShared);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Pixels of the band where "De:" and "Para:" are drawn that differ from the background. */
    private static int pixelsNoTopo(Bitmap b) {
        // getPixels with stride 275 copies the 275×55 rectangle whose top-left corner is (25,35)
        // row by row into faixa. The pixel at (0,0) counts as the background, so a result of 0
        // means nothing was drawn in that band.
        int[] faixa = new int[275 * 55];
        b.getPixels(faixa, 0, 275, 25, 35, 275, 55);
        int fundo = b.getPixel(0, 0), n = 0;
        for (int p : faixa) {
            if (p != fundo) n++;
        }
        return n;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void verseIsDrawnOnTheChosenBackgroundAndSharedThroughTheFileProvider() throws Exception {
        CompartilharMensagnsActivity activity = abrir();
        // The round buttons hide none of the verse image.
        Rect verso = new Rect(), botao = new Rect();
        activity.findViewById(R.id.imageViewShared).getGlobalVisibleRect(verso);
        for (int fab : new int[]{R.id.fab2DiminuirLetra, R.id.fab2AumentarLetra, R.id.fab}) {
            activity.findViewById(fab).getGlobalVisibleRect(botao);
            // The message carries both rectangles, so a failure shows where the button covers the
            // image.
            assertFalse(verso + " " + botao, Rect.intersects(verso, botao));
        }
        Bitmap b = imagem(activity);
        assertEquals(0xFFE8D5A8, b.getPixel(0, 0)); // parchment
        // A centre pixel that differs from the corner shows the verse box is painted over the
        // background.
        assertNotEquals(b.getPixel(0, 0), b.getPixel(b.getWidth() / 2, b.getHeight() / 2)); // verse box

        LinearLayout galeria = activity.findViewById(R.id.linerLayoutGaleria);
        // The gallery holds one thumbnail per entry of fotosOfGaleria. The fourth one is expected
        // to put background_1 under the verse, and only the corner pixel is compared because the
        // verse box covers the middle.
        assertEquals(activity.fotosOfGaleria.length, galeria.getChildCount());
        galeria.getChildAt(3).performClick();
        Bitmap fundo = BitmapFactory.decodeResource(activity.getResources(), R.drawable.background_1);
        assertEquals(fundo.getPixel(0, 0), imagem(activity).getPixel(0, 0));

        activity.findViewById(R.id.fab).performClick();
        // The share click first asks a question. After the answer, idling the main looper runs the
        // posted work that writes the file and starts the chooser.
        AlertDialog pergunta = (AlertDialog) ShadowDialog.getLatestDialog();
        pergunta.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // "Agora não": share at once
        ShadowLooper.idleMainLooper();

        File jpeg = new File(activity.getExternalFilesDir(null), "versiculo/imagem.jpg");
        byte[] bytes = Files.readAllBytes(jpeg.toPath());
        // The two bytes are joined little-endian: bytes[1] << 8 | bytes[0] gives 0xD8FF when the
        // file starts FF D8.
        assertEquals(0xD8FF, (bytes[1] & 0xFF) << 8 | (bytes[0] & 0xFF)); // JPEG
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent envio = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        Uri uri = envio.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("br.com.melnozo.harpacrista.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/imagem.jpg"));
        // The shared text carries the app's package id, so it links to the app.
        assertTrue(envio.getStringExtra(Intent.EXTRA_TEXT).contains("id=br.com.melnozo.harpacrista"));
    }

    @Test
    public void pushImageBecomesTheBackground() throws Exception {
        // A 720×720 solid-colour PNG is written to the cache folder and handed to the screen as a
        // file URI in img_url, so the push path loads a known colour.
        Bitmap azul = Bitmap.createBitmap(720, 720, Bitmap.Config.ARGB_8888);
        azul.eraseColor(0xFF204080);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        azul.compress(Bitmap.CompressFormat.PNG, 100, png);
        File arquivo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "push.png");
        Files.write(arquivo.toPath(), png.toByteArray());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompartilharMensagnsActivity.class)
                .putExtra("versiculo", REF).putExtra("versiculoTitulo", VERSO)
                .putExtra("isCloudMessaging", true).putExtra("img_url", Uri.fromFile(arquivo).toString())
                .putExtra("isBlack", false).putExtra("exbir_anuncio", "sim");
        CompartilharMensagnsActivity activity = Robolectric.buildActivity(CompartilharMensagnsActivity.class, intent).setup().get();
        ImageView imagem = activity.findViewById(R.id.imageViewShared);
        // Picasso reads the image on its own threads and batches its answers (a delay on the clock).
        for (int i = 0; i < 100 && imagem.getDrawable() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        assertEquals(0xFF204080, imagem(activity).getPixel(0, 0));
        // The push gallery holds exactly one thumbnail, the pushed image.
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.linerLayoutGaleriaCloudMessaging)).getChildCount());
    }

    @Test
    public void fontSizeMovesInStepsOfThreeWithinLimitsAndIsSaved() {
        Preference preference = new Preference(RuntimeEnvironment.getApplication());
        // The start is 17, so one step down would give 14. That is below the floor, so the size
        // clamps to 15 and a toast explains why; one step up from 15 then gives 18.
        preference.setSizeFonteMesssagem(17);
        preference.save();
        CompartilharMensagnsActivity activity = abrir();
        activity.findViewById(R.id.fab2DiminuirLetra).performClick();
        assertEquals(15, new Preference(activity).getSizeFonteMesssagem());
        assertEquals("Já está na menor fonte", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.fab2AumentarLetra).performClick();
        assertEquals(18, new Preference(activity).getSizeFonteMesssagem());

        preference.setSizeFonteMesssagem(98);
        preference.save();
        // The screen is reopened so it reads the newly saved 98. One step up would give 101, so
        // the size clamps to 100.
        activity = abrir();
        activity.findViewById(R.id.fab2AumentarLetra).performClick();
        assertEquals(100, new Preference(activity).getSizeFonteMesssagem());
        assertEquals("Já está na maior fonte", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deParaDialogIsSavedAndDrawnAndEmptyNamesDrawNothing() {
        CompartilharMensagnsActivity activity = abrir();
        // With no names saved, the "De/Para" band stays all background.
        assertEquals(0, pixelsNoTopo(imagem(activity)));

        preencherDePara(activity, "Ana", "Bia", "Paz do Senhor");
        Preference preference = new Preference(activity);
        assertEquals("Ana", preference.getCompartilharDe());
        assertEquals("Bia", preference.getCompartilharPara());
        assertEquals("Paz do Senhor", preference.getCompartilharSaudacoes());
        assertTrue(pixelsNoTopo(imagem(activity)) > 0);

        // Empty "De" and "Para" draw nothing in the band, even though a greeting is still saved.
        preencherDePara(activity, "", "", "Paz do Senhor");
        assertEquals(0, pixelsNoTopo(imagem(activity)));

        // The picker beside "Para" fills it from para_arrays.
        shadowOf(activity).clickMenuItem(R.id.action_activity_compartilhar_editar_nome);
        ShadowLooper.idleMainLooper();
        View v = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_de_para")).requireView();
        v.findViewById(R.id.imageViewTimesFormPara).performClick();
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertEquals(activity.getResources().getStringArray(R.array.para_arrays)[0],
                ((TextInputLayout) v.findViewById(R.id.textInputLayoutTimesFormPara)).getEditText().getText().toString());
    }

    /**
     * The menu opens the dialog fragment tagged fragment_de_para. The first idle lets the fragment
     * commit so its view exists. The second idle, after OK, lets the saving and the redraw finish
     * before the test reads them.
     */
    private static void preencherDePara(CompartilharMensagnsActivity activity, String de, String para, String saudacao) {
        shadowOf(activity).clickMenuItem(R.id.action_activity_compartilhar_editar_nome);
        ShadowLooper.idleMainLooper();
        DialogFragment dialogo = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_de_para");
        View v = dialogo.requireView();
        ((TextInputLayout) v.findViewById(R.id.textInputLayoutTimesFormDe)).getEditText().setText(de);
        ((TextInputLayout) v.findViewById(R.id.textInputLayoutTimesFormPara)).getEditText().setText(para);
        ((TextInputLayout) v.findViewById(R.id.textInputLayoutTimesFormSaudacoes)).getEditText().setText(saudacao);
        v.findViewById(R.id.buttonDeParaOk).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void menuReadsAloudRatesAndOpensNotificationTopics() {
        CompartilharMensagnsActivity activity = abrir();

        shadowOf(activity).clickMenuItem(R.id.action_activity_compartilhar_ler);
        ShadowLooper.idleMainLooper();
        DialogFragment ler = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ler_dialog");
        ler.requireView().findViewById(R.id.buttonSpeak).performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The spoken text is the verse, then " . ", then the reference with its colon turned into
        // " , ".
        assertEquals(VERSO + " . Salmos 23 , 1", shadowOf(tts).getLastSpokenText());
        ler.dismiss();

        shadowOf(activity).clickMenuItem(R.id.action_activity_compartilhar_avaliar);
        ShadowLooper.idleMainLooper();
        DialogFragment avaliar = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        ((Button) avaliar.requireView().findViewById(R.id.buttonRateAgoraNao)).performClick();
        // "Agora não" moves the next rating prompt 20 days past today.
        assertEquals(Utils.dataAddDias(Utils.dataAtual(), 20), new Preference(activity).getProximoDiaShowAvaliar());

        shadowOf(activity).clickMenuItem(R.id.action_activity_notif_palavra);
        // The notification entry starts NoticationInscritoMsgActivity, which is checked by its
        // class name.
        assertEquals(NoticationInscritoMsgActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
