/*
 * Sends form-encoded HTTPS POST requests, trying a list of URLs in order until one answers.
 * Parameters added with addParam become key=value pairs with URL-encoded values. execute blocks
 * and leaves the status code, body and last error in fields that the getters and toString read.
 * The two background variants run execute on a single-thread executor and pass the result to the
 * listener on the main thread, so setOnListener must be called before them.
 */
package br.com.melnozo.harpacrista.services;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import br.com.melnozo.harpacrista.utils.Utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

public class WebService {
    private String TAG = "webservice";
    private final String USER_AGENT = "Mozilla/5.0";
    private OnWebServiceListener mListener;
    /**
     * Kept in addParam order, which is the order in the body; duplicate keys stay.
     */
    private ArrayList<KeyAndValue> parametros_request = new ArrayList<KeyAndValue>();
    private String error = null,resultString=null;
    private ArrayList<String> urls;
    /**
     * The last URL tried; only the single-argument constructor sets it, so otherwise it stays null
     * until execute runs.
     */
    private String url;
    /**
     * Stays 0 until some attempt reads a response code.
     */
    private int codeServer = 0;


    public WebService(String url) {
        this.url = url;
        this.urls = new ArrayList<String>();
        this.urls.add(url);
    }

    public WebService(String url,String tag) {
        this.urls = new ArrayList<String>();
        this.urls.add(url);
        TAG = tag;
    }

    /**
     * Stores the given list as is; execute walks it in list order.
     */
    public WebService(ArrayList<String> urls,String tag) {
        this.urls = urls;
        TAG = tag;
    }

    public void addParam(String key, String value) {
        parametros_request.add(new KeyAndValue(key, value));
    }

    public String getUrl() {
        return url;
    }

    /**
     * Reads the url field, so it depends on which constructor was used and whether execute has
     * run.
     */
    public String getUrlComParamentro() {
        return getUrl()+"?"+getParamPost();
    }

    public String getResultString(){
        return resultString;
    }
    public String getError(){
        return error;
    }
    public int getCodeServer(){
        return codeServer;
    }

    public void execute() {
        int responseCode = -1;
        // Each attempt overwrites url, codeServer and resultString, so after the loop they
        // describe the last attempt that reached them.
        for (String s : urls) {
            try {
                HttpsURLConnection con;
                url = s;
                // A plain http URL yields a connection that is not an HttpsURLConnection; the
                // ClassCastException counts as a failed attempt.
                con = (HttpsURLConnection) new URL(s).openConnection();
                // optional default is GET
                con.setRequestMethod("POST");
                //add request header
                con.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
                con.setRequestProperty ( "Content-Type", "application/x-www-form-urlencoded" );

                //preparar post
                String post_parameters = getParamPost();

                // Send post request
                con.setDoOutput(true);
                // getOutputStream opens the connection; the body follows.
                DataOutputStream wr = new DataOutputStream(con.getOutputStream());

                //se tiver parametro para no post server_side
                if (!post_parameters.equals("")) {
                    // writeBytes writes only the low byte of each char; the URL-encoded values are
                    // ASCII.
                    wr.writeBytes(post_parameters);
                }

                wr.flush();
                wr.close();

                responseCode = con.getResponseCode();

                // The status is stored before the body is read; for status 400 and above
                // getInputStream throws, so the status survives and the loop moves on to the next
                // URL.
                codeServer = responseCode;

                //______________________________
                BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));

                String inputLine;
                StringBuffer response = new StringBuffer();

                // readLine drops line breaks, so a body of "true\n" becomes "true" and a
                // multi-line body is joined with no separator.
                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
                in.close();

                resultString = response.toString();

                Log.i("OPA1000", "responseCode: " + responseCode );
                Log.i("OPA1000", "responseCode: " + response.toString() );

                // toString never returns null, so any body that was read ends the loop whatever
                // its status; the next URL is tried only after an exception.
                if(responseCode == 200 ){
                    break;
                }else{
                    if(response.toString()!= null){
                        break;
                    }
                }
            } catch (Exception e) {
                // responseCode carries over from earlier attempts and starts at -1, so a connect
                // failure on the first URL gives "Codigo: -1 - " plus the message; a later success
                // does not clear error.
                error = "Codigo: "+ responseCode + " - "+e.getMessage();
            }
        }
    }

    public String getParamPost() {
        // Builds one "key=value" string per parameter in addParam order and passes them, with "&"
        // as separator, to Utils.implodeJava.
        String[] forparametros_v = new String[parametros_request.size()];
        int i = 0;
        for (KeyAndValue parametro : parametros_request) {
            forparametros_v[i] = parametro.toString();
            i++;
        }
        return Utils.implodeJava("&", forparametros_v);
    }

    /**
     * A new executor is made per call; the listener gets true only for status 200, and the body is
     * not checked.
     */
    public void executeInBackground(Activity activity) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                // A requisição roda fora da thread principal; só o retorno vai para a UI
                execute();
                activity.runOnUiThread(() -> {
                    if (getCodeServer() == 200) {
                        mListener.OnExecutouEmSegundoPlano(true,codeServer);
                    } else {
                        mListener.OnExecutouEmSegundoPlano(false,codeServer);
                    }
                });
            } catch (Exception e) {
                Log.i("okok", "deu ruim: " + e.getMessage());
                Log.i(TAG, "ERROR---: " + e.getMessage());
                activity.runOnUiThread(() -> mListener.OnExecutouEmSegundoPlano(false,codeServer));
            }

        });
        // The worker thread ends once the request has run.
        executor.shutdown();
    }

    /**
     * Same flow without an Activity: a main-looper Handler carries the result back, so a Service
     * can use it.
     */
    public void executeInBackgroundService() {
        // Inicialize um Executor
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            // Tente executar a função e tratar exceções
            try {
                // Execute a função que pode causar um erro
                execute();

                // Atualize a UI na thread principal
                handler.post(() -> {
                    if (getCodeServer() == 200) {
                        mListener.OnExecutouEmSegundoPlano(true,codeServer);
                    } else {
                        mListener.OnExecutouEmSegundoPlano(false,codeServer);
                    }
                });
            } catch (Exception e) {
                Log.i("okok", "deu ruim: " + e.getMessage());
                Log.i(TAG, "ERROR---: " + e.getMessage());
                // Atualize a UI na thread principal
                handler.post(() -> {
                    mListener.OnExecutouEmSegundoPlano(false,codeServer);
                });
            }
        });
        // The worker thread ends once the request has run.
        executor.shutdown();
    }
    public void setOnListener(OnWebServiceListener listener){
        mListener = listener;
    }
    public interface OnWebServiceListener {
        /**
         * code is the last status read, or 0 if no attempt got a response.
         */
        void OnExecutouEmSegundoPlano(boolean sucesso,int code);
    }

    @Override
    public String toString() {
        // Parameters appear in their URL-encoded form, and the body in full.
        return "WebService [url=" + url + ", parametros_request=" + parametros_request + ", error=" + error
                + ", resultString=" + resultString + ", codeServer=" + codeServer
                + ", TAG=" + TAG + "]";
    }

    private class KeyAndValue {
        private String key,value;

        public KeyAndValue(String key, String value) {
            this.key = key;
            this.value = value;
        }
        @Override
        public String toString() {
            try {
                // The key is not encoded; key "assunto" with value "Olá mundo" gives
                // "assunto=Ol%C3%A1+mundo".
                return key+"="+ URLEncoder.encode(value,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch does not run in practice.
                return "";
            }
        }
    }

}
