/*
 * Downloads a JSON array from the first URL argument on a background thread and turns each object
 * into a map from field name to string value, keeping array order. Any failure while opening,
 * reading or parsing is printed and swallowed. The caller then gets the items built before the
 * failure, possibly an empty list, but never null.
 */
package br.com.valbenix.mdv.ervasmedicinais.buscarDadosWeb;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Scanner;

public class BuscarNoticiasWeb extends AsyncTask<String, String, ArrayList<HashMap<String, String>>> {

    @Override
    protected ArrayList<HashMap<String, String>> doInBackground(String... pUrl) {

        ArrayList<HashMap<String, String>> retorno = new ArrayList<HashMap<String, String>>();

        try
        {
            // Lê o corpo da resposta, um array JSON de objetos
            InputStream entrada = new URL(pUrl[0]).openStream();
            // The \\A delimiter matches only at the start of input, so next() returns the whole
            // body as one token. An empty body makes next() throw, and the catch below handles
            // that.
            JSONArray noticias = new JSONArray(new Scanner(entrada, "UTF-8").useDelimiter("\\A").next());
            entrada.close();

            for (int i = 0; i < noticias.length(); i++) {

                JSONObject objeto = noticias.getJSONObject(i);
                HashMap<String, String> noticia = new HashMap<String, String>();

                Iterator<String> campos = objeto.keys();
                while (campos.hasNext()) {
                    String campo = campos.next();
                    noticia.put(campo, objeto.getString(campo));
                }
                retorno.add(noticia);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return retorno;
    }
}
