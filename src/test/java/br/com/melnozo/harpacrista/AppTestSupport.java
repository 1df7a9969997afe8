package br.com.melnozo.harpacrista;

import java.lang.reflect.Field;

/** Test helper: Robolectric gives every test a fresh app, so the app's static singletons are cleared. */
public final class AppTestSupport {

    public static void resetSingletons() throws Exception {
        String[] classes = {"db.DBHelper", "dao.HinoDAO", "dao.PlaylistDAO", "dao.PlaylistItemDAO",
                "dao.ClipeDAO", "dao.RadioDAO", "dao.VideoYtDAO"};
        for (String name : classes) {
            Field f = Class.forName("br.com.melnozo.harpacrista." + name).getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }
}
