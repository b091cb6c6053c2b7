package br.com.valbenix.mdv.ervasmedicinais;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.valbenix.mdv.ervasmedicinais.listview.LazyAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Start screen: lists the items of one fixed category and opens NoticiaActivity with the codigo of
 * the tapped item.
 */
public class ListaActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before carregarPublicidade, which looks up publicidadeLayout.
        setContentView(R.layout.activity_lista);

        // Início - Publicidade dinâmica
        // Inclui o método para carregar as publicidades
        carregarPublicidade();
        // Fim - Publicidade dinâmica

        checkPermissao();

        this.funcoes = new Funcoes();

        // The category is fixed in code and becomes cat=3 in the URL below.
        this.strCodigo = "3";
        this.strNome = getResources().getString(R.string.app_name);

        if (this.strNome.length() > 0) {
            TextView lblNome = (TextView) findViewById(R.id.not_lblTitulo);
            // A fixed pt-BR locale keeps the upper-casing the same whatever the device language
            // is.
            lblNome.setText(this.strNome.toUpperCase(new Locale("pt", "BR")));
        }

        String strUrl = "http://www.portal-ervas.example/Get/Noticias.aspx?cat="
                + strCodigo;
        // Empty until the download ends. The callback is posted to the main thread after onCreate
        // returns, so adapter is assigned by then.
        this.listaNoticias = funcoes.carregarNoticias(strUrl, new Runnable() {
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });

        //carrega a lista
        this.list = (ListView) findViewById(R.id.list);
        this.adapter = new LazyAdapter(this, listaNoticias);
        this.list.setAdapter(adapter);

        this.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // position matches listaNoticias because the adapter wraps that same list.
                HashMap<String, String> noticia = listaNoticias.get(position);

                Intent intent = new Intent(ListaActivity.this,
                        NoticiaActivity.class);
                Bundle extra = new Bundle();
                extra.putString("codigo", noticia.get("codigo"));
                intent.putExtras(extra);
                startActivity(intent);

            }
        });
    }

    // Inicio - Controle da publicidade dinâmica
    // Sobrescrita dos metodos da activity para controle dos estados de publicidade
    // os eventos disparados são pausar, retomar e destroy
    @Override
    public void onPause() {
        // adView is set in onCreate. The ad pauses before the activity pauses and resumes after it
        // resumes.
        adView.pause();
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
    }
    @Override
    public void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }
    // Fim - Controle da publicidade dinâmica

    LazyAdapter adapter;

    ListView list;

    Funcoes funcoes;

    String strCodigo;
    String strNome;

    ArrayList<HashMap<String, String>> listaNoticias;

    // Atributo para controle de publicidades
    private AdView adView;

    private void checkPermissao() {

        // The request is asynchronous. onCreate carries on without waiting, and the answer comes
        // back with request code 3.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
        }
    }

    //Controle da publicidade dinamica
    private void carregarPublicidade(){

        // Inicia publicidade da activity
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // Cria o objeto adView atrelado a activity
        adView = new AdView(this);
        // Define o bloco de anúncio do banner
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        //Seta o tipo de banner
        adView.setAdSize(AdSize.SMART_BANNER);
        //Insere a publicidade na view
        ((RelativeLayout)findViewById(R.id.publicidadeLayout)).addView(adView);
        // Monta a requisição do banner
        AdRequest nAdRequest = new AdRequest.Builder().build();
        // Carrega o banner na view
        adView.loadAd(nAdRequest);
    }
}
