package br.com.valbenix.mdv.ervasmedicinais;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.valbenix.mdv.ervasmedicinais.listview.ImageLoader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Detail screen: loads one item by the codigo extra, then fills in the name, summary and image.
 * Its button opens SiteActivity with the item's descricao.
 */
public class NoticiaActivity extends Activity {
    // Hash com os detalhes
    ArrayList<HashMap<String, String>> listaNoticias;

    Funcoes funcoes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Eventos ao iniciar a activity da noticia
        super.onCreate(savedInstanceState);
        // Declara a view da activity
        setContentView(R.layout.activity_noticia);

        // Início - Publicidade dinâmica
        // Inclui o método para carregar as publicidades
        carregarPublicidade();
        // Fim - Publicidade dinâmica

        // Seta as funções
        this.funcoes = new Funcoes();

        // Recebe o objeto com o código da matéria
        Intent intent = getIntent();

        // Se houver algo na intenção executa as operações
        if (intent != null) {

            // Without extras nothing is loaded, and the views keep their layout contents.
            Bundle parametros = intent.getExtras();

            if (parametros != null) {

                String strCodigo = parametros.getString("codigo");

                String strUrl = "http://www.portal-ervas.example/Get/Noticias.aspx?cod="
                        + strCodigo;

                // The field is assigned before the callback can run, because the callback is
                // posted to the main thread after onCreate returns. An empty result leaves the
                // screen unchanged.
                this.listaNoticias = funcoes.carregarNoticias(strUrl, new Runnable() {
                    public void run() {

                        if (listaNoticias != null && listaNoticias.size() > 0) {

                            TextView lblNome = (TextView) findViewById(R.id.not_lblNome);
                            TextView lblDescricao = (TextView) findViewById(R.id.not_lblDescricao);
                            ImageView imgNoticia = (ImageView) findViewById(R.id.not_imgNoticia);
                            Button btnDescricao = (Button) findViewById(R.id.not_btnDescricao);

                            // Only the first entry is shown, and any others are ignored.
                            HashMap<String, String> noticia = listaNoticias.get(0);

                            // nome, chamada and imagem are dereferenced, so every entry must carry
                            // them. descricao may be null and is passed on unchanged.
                            lblNome.setText(noticia.get("nome").toString());
                            lblDescricao.setText(noticia.get("chamada").toString());

                            imgNoticia.setContentDescription(noticia.get("nome")
                                    .toString());

                            ImageLoader imgLoader = new ImageLoader(getApplicationContext());
                            // Every "ipeq_" in the image address becomes "igra_" before loading,
                            // e.g. ".../ipeq_7.jpg" loads ".../igra_7.jpg".
                            imgLoader.DisplayImage(noticia.get("imagem").toString().replace("ipeq_", "igra_"), imgNoticia);

                            final String strDescricao = noticia.get("descricao");

                            // The listener is attached only after the item loads, so this code
                            // does not handle taps that come before that.
                            btnDescricao.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {

                                    Intent intent = new Intent(NoticiaActivity.this, SiteActivity.class);

                                    Bundle extra = new Bundle();
                                    extra.putString("descricao", strDescricao);
                                    intent.putExtras(extra);

                                    startActivity(intent);
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    // Início - Controle da publicidade dinâmica
    // Sobrescrita dos metodos da activity para controle dos estados de publicidade
    // os eventos disparados são pausar, retomar e destroy
    @Override
    public void onPause() {
        // adView comes from carregarPublicidade, which runs in onCreate.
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

    // Início - Atributos para controle de publicidades
    private AdView adView;
    // Fim - Atributos para controle de publicidades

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
