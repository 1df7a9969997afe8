/*
 * Sends one HTTPS POST with a form-encoded body and returns the server's reply as a single string.
 * The body is written first; then the status code picks the success or the error stream, and its
 * lines are joined without their line breaks. Any exception is returned as a string starting with
 * "Erro: " instead of being thrown, so callers must inspect the text. The call blocks and, on
 * Android, must run off the main thread.
 */
package br.com.melnozo.harpacrista.utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class HttpRequestHelper {
    public static String executePost(String targetURL, String urlParameters) {
        HttpsURLConnection connection = null;
        BufferedReader reader = null;

        try {
            // Configuração inicial
            URL url = new URL(targetURL);
            // The cast fails for a non-https URL; that exception is caught below and returned as
            // an error string.
            connection = (HttpsURLConnection) url.openConnection();

            connection.setRequestMethod("POST");
            connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Android)");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("Accept-Language", "en-US,en;q=0.5");

            connection.setDoOutput(true);

            // Escrita dos parâmetros
            try (DataOutputStream writer = new DataOutputStream(connection.getOutputStream())) {
                // writeBytes keeps only the low eight bits of each char, so the parameters are
                // expected as percent-encoded ASCII.
                writer.writeBytes(urlParameters);
                writer.flush();
            }

            // Leitura da resposta
            int responseCode = connection.getResponseCode();
            InputStream inputStream = responseCode >= 200 && responseCode < 300
                    ? connection.getInputStream()
                    : connection.getErrorStream();

            reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder response = new StringBuilder();
            String line;

            while ((line = reader.readLine()) != null) {
                response.append(line);
            }

            return response.toString();

        } catch (Exception e) {
            e.printStackTrace();
            return "Erro: " + e.getMessage();

        } finally {
            try {
                if (reader != null) reader.close();
                if (connection != null) connection.disconnect();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
}
