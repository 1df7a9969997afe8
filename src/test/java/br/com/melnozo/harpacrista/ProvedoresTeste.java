package br.com.melnozo.harpacrista;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/**
 * Test helper: does the host's part for the manifest's providers (Robolectric creates none).
 * Firebase, androidx.startup and WorkManager keep static instances across Robolectric tests;
 * they are cleared before and after, so each test gets instances bound to its own app.
 */
public final class ProvedoresTeste {

    public static void iniciar() throws Exception {
        encerrar();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "br.com.melnozo.harpacrista.firebaseinitprovider");
        Robolectric.setupContentProvider(InitializationProvider.class, "br.com.melnozo.harpacrista.androidx-startup");
        Robolectric.setupContentProvider(PicassoProvider.class, "br.com.melnozo.harpacrista.com.squareup.picasso");
    }

    public static void encerrar() throws Exception {
        FirebaseApp.clearInstancesForTest();
        limpar(WorkManagerImpl.class, "sDelegatedInstance");
        limpar(WorkManagerImpl.class, "sDefaultInstance");
        limpar(AppInitializer.class, "sInstance");
    }

    private static void limpar(Class<?> classe, String campo) throws Exception {
        Field f = classe.getDeclaredField(campo);
        f.setAccessible(true);
        f.set(null, null);
    }
}
