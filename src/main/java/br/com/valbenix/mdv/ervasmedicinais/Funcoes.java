/*
 * Helper methods shared by the activities. One shows an alert dialog titled with the app name.
 * Another starts a background news download and returns a list that is filled later. The third
 * prepares a WebView whose loading progress is shown in a dialog.
 */
package br.com.valbenix.mdv.ervasmedicinais;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import br.com.valbenix.mdv.ervasmedicinais.buscarDadosWeb.BuscarNoticiasWeb;

import java.util.ArrayList;
import java.util.HashMap;

public class Funcoes
{
    public void ShowMensagem(Context pContexto, String pMensagem)
    {
        //configura uma caixa de diálogo para avisar ao usuário sobre o processo.
        AlertDialog.Builder dlg = new AlertDialog.Builder(pContexto);
        dlg.setTitle(pContexto.getResources().getString(R.string.app_name));
        dlg.setMessage(pMensagem);
        dlg.setNeutralButton("OK", null);
        dlg.show();
    }
    /**
     * Returns immediately with an empty list. When the download finishes, the results are appended
     * to it and pAoCarregar runs, so callers must keep this exact reference, since an adapter
     * holding it sees the new rows only after the callback.
     */
    public ArrayList<HashMap<String, String>> carregarNoticias(String pUrl, final Runnable pAoCarregar) {

        final ArrayList<HashMap<String, String>> retorno = new ArrayList<HashMap<String, String>>();

        try
        {
            // Busca sem travar a tela: ao término, preenche a lista e avisa na thread principal
            new BuscarNoticiasWeb() {
                protected void onPostExecute(ArrayList<HashMap<String, String>> pNoticias) {
                    // Appending rather than replacing keeps the list already given to the caller
                    // valid.
                    retorno.addAll(pNoticias);
                    pAoCarregar.run();
                }
            }.execute(pUrl);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return retorno;
    }

    /**
     * The progress dialog appears before any page is loaded and is updated by the chrome client; a
     * caller must load a URL afterwards, or the dialog stays open.
     */
    public void configuraWebView(Context pContexto, WebView pWebView, String pTitulo) {

        final ProgressDialog barraProgresso = new ProgressDialog(pContexto);
        barraProgresso.setTitle(pTitulo);
        barraProgresso.setMessage("Carregando: 0%");
        barraProgresso.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        barraProgresso.setProgress(0);
        barraProgresso.setMax(100);
        barraProgresso.show();

        pWebView.getSettings().setLoadWithOverviewMode(true);
        pWebView.getSettings().setUseWideViewPort(true);
        pWebView.getSettings().setBuiltInZoomControls(true);
        pWebView.getSettings().setSupportZoom(true);
        pWebView.getSettings().setJavaScriptEnabled(true);

        pWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                barraProgresso.setMessage("Carregando: " + progress + "%");
                barraProgresso.setProgress(progress);
                // Only a report of exactly 100 closes the dialog; at 45 the message just reads
                // "Carregando: 45%".
                if (progress == 100) {
                    barraProgresso.dismiss();
                }
            }
        });
    }
}
