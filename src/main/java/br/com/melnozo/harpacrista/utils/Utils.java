/*
 * Static helpers that share only constant formats and patterns: date arithmetic and comparison on
 * yyyy-MM-dd text, relative-time and duration text, connectivity and service checks, chorus
 * handling in hymn HTML, a fade-out, and intents for the store page and the server email service.
 * Each date method builds its own SimpleDateFormat, so no formatter is shared across threads.
 */
package br.com.melnozo.harpacrista.utils;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import br.com.melnozo.harpacrista.services.ServidorFuncService;

/**
 * Funções de uso geral: datas, rede, textos dos hinos e animações simples.
 */
public class Utils {

    // Dates are saved in preferences with this format, so it must not change.
    private static final String FORMATO_DATA = "yyyy-MM-dd";
    /**
     * Layout of the timestamps read by formatRelativeDate; text in any other layout makes it
     * return "".
     */
    private static final String FORMATO_TS = "yyyy-MM-dd HH:mm:ss";

    // The chorus is the paragraph marked <p class="coro"> in the hymn HTML.
    private static final Pattern CORO = Pattern.compile("<p class=\"coro\">(.*?)</p>", Pattern.DOTALL);
    /**
     * Matches every paragraph, plain or chorus; group(1) is non-null only for the chorus, which is
     * how getHinoComCoro tells them apart. The lazy .*? stops at the first </p>.
     */
    private static final Pattern PARAGRAFO = Pattern.compile("<p( class=\"coro\")?>.*?</p>", Pattern.DOTALL);

    /**
     * Trims, and treats null or the literal text "null" as empty, so " null " gives "" and " Hino
     * " gives "Hino".
     */
    public static String nullString(String s) {
        return (s == null || s.trim().equals("null")) ? "" : s.trim();
    }

    public static boolean isNumeric(String s) {
        // Optional leading minus, then digits only: "-12" is true, while "12.5", "" and " 12" are
        // false. A true result does not mean the value fits in an int.
        return s != null && s.matches("-?\\d+");
    }

    private static NetworkInfo redeAtiva(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isOnline(Context context) {
        NetworkInfo info = redeAtiva(context);
        return info != null && info.isConnected();
    }

    public static boolean isOnlineMovile(Context context) {
        NetworkInfo info = redeAtiva(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static String getPacote(Context context) {
        return context.getPackageName();
    }

    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** Seconds from inicio to fim; -1 when inicio is null. */
    public static long diffSegundos(Date inicio, Date fim) {
        if (inicio == null) return -1;
        // fim must not be null; the division truncates, so 1999 ms gives 1, and a fim before
        // inicio gives a negative count.
        return (fim.getTime() - inicio.getTime()) / 1000;
    }

    public static String dataAtual() {
        return new SimpleDateFormat(FORMATO_DATA, Locale.US).format(new Date());
    }

    public static String dataAddDias(String data, int dias) {
        SimpleDateFormat sdf = new SimpleDateFormat(FORMATO_DATA, Locale.US);
        Calendar c = Calendar.getInstance();
        try {
            // On unparsable text the calendar keeps the current date and time, so the days are
            // added to today instead.
            c.setTime(sdf.parse(data));
        } catch (ParseException e) {
            Log.i("Utils", "data inválida: " + data);
        }
        c.add(Calendar.DAY_OF_MONTH, dias);
        return sdf.format(c.getTime());
    }

    /** True while hoje is before dataAlvo, that is, while a postponement is still in force. */
    public static boolean compararDadas(String hoje, String dataAlvo) {
        if (hoje == null || dataAlvo == null) return false;
        SimpleDateFormat sdf = new SimpleDateFormat(FORMATO_DATA, Locale.US);
        try {
            // Strictly before: equal dates give false, as does text that fails to parse.
            return sdf.parse(hoje).before(sdf.parse(dataAlvo));
        } catch (ParseException e) {
            return false;
        }
    }

    /** Joins the non-empty parts with glue. */
    public static String implodeJava(String glue, String[] partes) {
        StringBuilder sb = new StringBuilder();
        for (String p : partes) {
            // Null and empty parts are skipped before the glue is added, so ", " with {"a", "",
            // "b"} gives "a, b" with no doubled separator.
            if (p == null || p.isEmpty()) continue;
            if (sb.length() > 0) sb.append(glue);
            sb.append(p);
        }
        return sb.toString();
    }

    public static String getSaudacao() {
        // Hours 5 to 11 give the morning greeting, 12 to 17 the afternoon one, and 18 to 4 the
        // night one.
        int hora = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hora >= 5 && hora < 12) return "Bom dia";
        if (hora >= 12 && hora < 18) return "Boa tarde";
        return "Boa noite";
    }

    /** The hymn with its chorus repeated, in bold, after every stanza that follows it. */
    public static String getHinoComCoro(String html) {
        Matcher m = CORO.matcher(html);
        // Only the first chorus is read; a hymn without one comes back unchanged.
        if (!m.find()) return html;
        String coro = "<p><b>" + m.group(1) + "</b></p>";
        StringBuilder sb = new StringBuilder();
        boolean depoisDoCoro = false;
        Matcher p = PARAGRAFO.matcher(html);
        // The result is rebuilt from matched paragraphs only, so text outside them is dropped.
        // Stanzas S1, chorus, S2, S3 become S1, chorus, S2, chorus, S3, chorus; stanzas before the
        // first chorus get none.
        while (p.find()) {
            if (p.group(1) != null) {
                sb.append(coro);
                depoisDoCoro = true;
            } else {
                sb.append(p.group());
                if (depoisDoCoro) sb.append(coro);
            }
        }
        return sb.toString();
    }

    /** The hymn with its chorus shown once, in bold. */
    public static String getHinoUmCoroNegrito(String html) {
        return CORO.matcher(html).replaceAll("<p><b>$1</b></p>");
    }

    public static String getHinoTextoSemHtml(String html) {
        return Html.fromHtml(html).toString().trim();
    }

    /** "yyyy-MM-dd HH:mm:ss" as a relative date such as "há 2 dias". */
    public static String formatRelativeDate(String ts) {
        try {
            Date data = new SimpleDateFormat(FORMATO_TS, Locale.US).parse(ts);
            // Whole minutes elapsed; a timestamp in the future gives a negative value and falls
            // into "agora".
            long minutos = (System.currentTimeMillis() - data.getTime()) / 60000;
            if (minutos < 1) return "agora";
            if (minutos < 60) return "há " + minutos + (minutos == 1 ? " minuto" : " minutos");
            long horas = minutos / 60;
            if (horas < 24) return "há " + horas + (horas == 1 ? " hora" : " horas");
            long dias = horas / 24;
            // Months count as 30 days and years as 365, so 45 days gives "há 1 mês" and 400 days
            // gives "há 1 ano".
            if (dias < 30) return "há " + dias + (dias == 1 ? " dia" : " dias");
            long meses = dias / 30;
            if (meses < 12) return "há " + meses + (meses == 1 ? " mês" : " meses");
            long anos = dias / 365;
            return "há " + anos + (anos == 1 ? " ano" : " anos");
        } catch (Exception e) {
            return "";
        }
    }

    /** An ISO 8601 duration from the server ("PT1H2M3S") as "1:02:03" or "2:03". */
    public static String formatDuration(String duracao) {
        // Every unit is optional, so "PT45S" gives "0:45", "PT1H2M3S" gives "1:02:03" and a bare
        // "PT" gives "0:00".
        Matcher m = Pattern.compile("PT(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?").matcher(nullString(duracao));
        // Text not in this form comes back trimmed, with null as "".
        if (!m.matches()) return nullString(duracao);
        int h = m.group(1) == null ? 0 : Integer.parseInt(m.group(1));
        int min = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
        int s = m.group(3) == null ? 0 : Integer.parseInt(m.group(3));
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, min, s) : String.format(Locale.US, "%d:%02d", min, s);
    }

    public static void fadeOutAnimation(final View view) {
        view.animate().alpha(0f).setDuration(500).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Hiding and then restoring alpha leaves the view opaque, so a later
                // setVisibility(VISIBLE) shows it fully without another animation.
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
            }
        });
    }

    public static void avaliarApp(Context context) {
        try {
            // The market scheme opens the store app; when no app handles it, the web page is
            // opened instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPacote(context))));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPacote(context))));
        }
    }

    public static void enviarEmailServidor(Context context, String assunto, String mensagem) {
        try {
            Intent intent = new Intent(context, ServidorFuncService.class);
            // TAG_NAME selects which function the service runs; subject and message travel as
            // extras, and a failure to start the service is only logged.
            intent.putExtra(ServidorFuncService.TAG_NAME, ServidorFuncService.EXEC_funcEnviarEmail);
            intent.putExtra("assunto", assunto);
            intent.putExtra("mensagem", mensagem);
            context.startService(intent);
        } catch (Exception e) {
            Log.i("Utils", "enviarEmailServidor: " + e.getMessage());
        }
    }
}
