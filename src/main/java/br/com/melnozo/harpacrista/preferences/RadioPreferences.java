/*
 * Static helpers that keep the radio list's sort order and display mode as strings in the private
 * SharedPreferences file PREFS_NAME; they hold no instance state. saveOrderPreference turns a menu
 * label into a stored code, getOrderPreference reads that code back, and getOrderDescription turns
 * the code into a label again. Labels and codes must therefore stay in step across these methods.
 * Writes use apply, which returns before the data reaches disk.
 */
package br.com.melnozo.harpacrista.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class RadioPreferences {

    public static final String DISPLAY_KEY = "display_key";
    public static final String DISPLAY_ALL = "display_all";
    public static final String DISPLAY_FAVORITES = "display_favorites";
    private static final String PREFS_NAME = "MyPrefsFile";
    private static final String ORDER_KEY = "order_key";


    /**
     * Matching is exact and case-sensitive: "nome" falls through to the else branch and stores
     * "ID". A null orderType throws NullPointerException at the first equals call.
     */
    public static void saveOrderPreference(Context context, String orderType) {

        String orderValue;

        if (orderType.equals("Nome")) {
            orderValue = "NOME";
        } else if (orderType.equals("Redefinir ordenação")) {
            orderValue = "ID";
        } else if (orderType.equals("Minha Sequência")) {
            orderValue = "SEQUENCIA";
        } else {
            orderValue = "ID"; // Valor padrão
        }

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(ORDER_KEY, orderValue);
        editor.apply();
    }
    public static String getOrderDescription(Context context) {

        String orderPreference = getOrderPreference(context);
        String orderDescription = "";

        // "ID" and any unknown stored code both give "Redefinir ordenação". saveOrderPreference
        // maps that label back to "ID", so saving the label returned here keeps the same code.
        switch (orderPreference) {
            case "NOME":
                orderDescription = "Nome";
                break;
            case "SEQUENCIA":
                orderDescription = "Minha Sequência";
                break;
            default:
                orderDescription = "Redefinir ordenação";
                break;
        }

        return orderDescription;
    }

    public static String getOrderPreference(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns "ID" when no order has been saved.
        return prefs.getString(ORDER_KEY, "ID"); // Padrão é ID
    }

    /**
     * Stores any string exactly as it is given, without checking it.
     */
    public static void saveDisplayPreference(Context context, String displayType) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(DISPLAY_KEY, displayType);
        editor.apply();
    }

    public static String getDisplayPreference(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns DISPLAY_ALL only when the key has never been written.
        return prefs.getString(DISPLAY_KEY, DISPLAY_ALL);
    }
}
