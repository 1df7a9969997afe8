/*
 * Holds server endpoint strings and a contact number as static fields, plus helpers that build
 * lists of request URLs from URL_TRX. Each helper returns a new ArrayList on every call, so
 * callers may change the list freely. URL_TRX is a non-final static field, so a change to it
 * affects only the lists built after that change.
 */
package br.com.melnozo.harpacrista.admob;

import java.util.ArrayList;

public class Configuracao {

    public static String URL_SERVIDOR_EMAIL = "https://servicos.example/apps/CurriculoPDF/email.php";
    public static String URL_TRX = "https://servicos.example/apps/harpaCrsita/";

    public static final String URL_SERVER = "https://servicos.example/apps/harpaCrsita/";

    public static final String URL_CONFIG = "https://servicos.example/apps/config/MinhaHarpaCristaConfig.json";

    public static final String WHATSAPP_NUMBER ="5500000000000";

    /**
     * Returns two entries in order: the JSON file first, then the processing script.
     */
    public static ArrayList<String> getURL_TRX_IMAGE_BIBLIA(){
        ArrayList<String> url = new ArrayList<>();
        url.add(URL_TRX+"json-imagem.json");
        url.add(URL_TRX+"processar-img-to-biblia.php");
        return url;
    }

    public static ArrayList<String> getURL_TRX_IMAGE_BIBLIA_REPROCESSAR(){
        ArrayList<String> url = new ArrayList<>();
        url.add(URL_TRX+"processar-img-to-biblia.php");
        return url;
    }


    public static ArrayList<String> getURL_TRX_IMAGE_BIBLIA_JSON_RADIOS(){
        ArrayList<String> url = new ArrayList<>();
        url.add(URL_TRX+"radio-list.json");
        return url;
    }
}
