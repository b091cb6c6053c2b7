/*
 * Shows an HTML description, received in the intent extra "descricao", inside a WebView that is
 * first passed with the app name to Funcoes.configuraWebView.
 */
package br.com.valbenix.mdv.ervasmedicinais;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class SiteActivity extends Activity {

    Funcoes funcoes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site);

        this.funcoes = new Funcoes();

        WebView webView = (WebView) findViewById(R.id.sit_webView);
        funcoes.configuraWebView(this, webView, getResources().getString(R.string.app_name));

        // Mostra a descrição recebida da NoticiaActivity
        String strDescricao = getIntent().getExtras().getString("descricao");
        // With no base or history URL, the extra's text is loaded as inline HTML decoded as UTF-8.
        webView.loadDataWithBaseURL(null, strDescricao, "text/html", "UTF-8", null);
    }
}
