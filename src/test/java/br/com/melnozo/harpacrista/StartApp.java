package br.com.melnozo.harpacrista;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

/**
 * The start command (README): runs the app under Robolectric as a phone would, doing the host's part
 * only. It starts the stand-in servers, sets up the manifest's providers, launches the manifest's
 * LAUNCHER activity and then, in order, every activity and service the app asks for (printed as they
 * open). When the app is idle it saves target/start-screen.png of the screen on top and prints the
 * activity stack and the texts on screen. Its name keeps it out of the normal test run: {@code mvn -B test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @ClassRule
    public static StubServerProcess server = new StubServerProcess();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();

        // Android creates the providers before any activity, highest initOrder first.
        ProviderInfo[] providers = pm.getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        Arrays.sort(providers, (a, b) -> b.initOrder - a.initOrder);
        for (ProviderInfo provider : providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }

        List<Activity> pilha = new ArrayList<>();
        Deque<Intent> pedidos = new ArrayDeque<>();
        pedidos.add(pm.getLaunchIntentForPackage(app.getPackageName()));
        // Idle: nothing asked for in 20 rounds (2 s of real time for background threads).
        for (int quieto = 0; quieto < 20; ) {
            Intent pedido = pedidos.poll();
            if (pedido == null) {
                quieto++;
                Thread.sleep(100);
            } else {
                quieto = 0;
                abrir(pm, pedido, pilha);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Services first (Android starts them as asked, in order); Robolectric hands the
            // started activities back newest first.
            for (Intent servico; (servico = shadowOf(app).getNextStartedService()) != null; ) pedidos.add(servico);
            List<Intent> novos = new ArrayList<>();
            for (Intent novo; (novo = shadowOf(app).getNextStartedActivity()) != null; ) novos.add(0, novo);
            pedidos.addAll(novos);
        }

        pilha.removeIf(Activity::isFinishing);
        System.out.println("Pilha de telas (de baixo para cima):");
        for (Activity activity : pilha) System.out.println("  " + activity.getClass().getName());
        if (pilha.isEmpty()) return;

        View tela = pilha.get(pilha.size() - 1).getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(tela.getWidth(), tela.getHeight(), Bitmap.Config.ARGB_8888);
        tela.draw(new Canvas(bitmap));
        File png = new File("target", "start-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Tela salva em " + png);
        System.out.println("Textos na tela:");
        imprimirTextos(tela);
    }

    /** Does the activity manager's part: opens an activity or starts a service the manifest declares. */
    private static void abrir(PackageManager pm, Intent pedido, List<Activity> pilha) throws Exception {
        ComponentName alvo = pedido.getComponent();
        if (alvo == null || !alvo.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            System.out.println("Pedido para fora do app (não aberto): " + pedido);
            return;
        }
        Class<?> classe = Class.forName(alvo.getClassName());
        if (Service.class.isAssignableFrom(classe)) {
            pm.getServiceInfo(alvo, 0); // throws if the manifest does not declare it
            Robolectric.buildService(classe.asSubclass(Service.class), pedido).create().startCommand(0, 1);
            System.out.println("Serviço iniciado: " + alvo.getClassName());
        } else {
            pm.getActivityInfo(alvo, 0);
            System.out.println("Tela aberta: " + alvo.getClassName());
            pilha.add(Robolectric.buildActivity(classe.asSubclass(Activity.class), pedido).setup().get());
        }
    }

    private static void imprimirTextos(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup grupo = (ViewGroup) view;
            for (int i = 0; i < grupo.getChildCount(); i++) imprimirTextos(grupo.getChildAt(i));
        }
    }
}
