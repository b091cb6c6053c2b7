/*
 * Runs the search screen: the typed text is URL-encoded, put into a query URL and handed to
 * Funcoes.carregarNoticias, which returns an empty list at once and fills it when the download
 * ends. The ListView adapter wraps that same list, and the callback passed in redraws the rows
 * once they arrive. Tapping a row opens NoticiaActivity with that row's "codigo". The ad banner is
 * built in onCreate, and the onPause, onResume and onDestroy overrides then use it, so they depend
 * on onCreate having run first.
 */
package br.com.valbenix.mdv.ervasmedicinais;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import br.com.valbenix.mdv.ervasmedicinais.listview.LazyAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public class BuscaActivity extends Activity {

    Button btnBusca;
    EditText edtBusca;

    ListView list;
    LazyAdapter adapter;

    /**
     * Replaced on every search by the list returned from carregarNoticias, so item clicks always
     * index the most recently started search.
     */
    ArrayList<HashMap<String, String>> listaNoticias;
    Funcoes funcoes;

    private AdView adView;

    public void onCreate(Bundle savedInstanceState){

        this.funcoes = new Funcoes();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.busca_activity);

        carregarPublicidade();

        btnBusca = (Button) findViewById(R.id.bus_btnBusca);
        edtBusca = (EditText) findViewById(R.id.bus_edtBusca);

        btnBusca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String strBusca = edtBusca.getText().toString();

                // Empty input shows a dialog and sends no request.
                if (strBusca.length() < 1) {
                    funcoes.ShowMensagem(
                            BuscaActivity.this,
                            "A busca deve ter ao menos um caracter");
                } else {

                    try {
                        // Encodes spaces and accents for the query string; for example "erva doce"
                        // becomes "erva+doce".
                        strBusca = URLEncoder.encode(strBusca, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    String strUrl = "http://www.portal-ervas.example/Get/Noticias.aspx?busca=" + strBusca;
                    // The callback reads the adapter field when it runs rather than now, so the
                    // adapter assigned a few lines below is the one notified once the download
                    // completes.
                    listaNoticias = funcoes.carregarNoticias(strUrl, new Runnable() {
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    });

                    try {

                        list = (ListView) findViewById(R.id.list);
                        // The adapter wraps the same list object that the download later fills in
                        // place, which is why notifyDataSetChanged alone shows the results.
                        adapter = new LazyAdapter(BuscaActivity.this, listaNoticias);
                        list.setAdapter(adapter);

                    } catch (Exception ex) {
                    }

                    // Re-registered on each search; position matches listaNoticias because the
                    // adapter was built from that list.
                    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            try {

                                Intent intent = new Intent(BuscaActivity.this, NoticiaActivity.class);
                                Bundle extra = new Bundle();
                                // NoticiaActivity reads this "codigo" extra to request the single
                                // item.
                                extra.putString("codigo", listaNoticias.get(position).get("codigo"));
                                intent.putExtras(extra);
                                startActivity(intent);

                            } catch (Exception ex) {
                            }
                        }
                    });
                }
            }
        });
    }

//Sobrescrita dos metodos da activity para controle dos estados de publicidade
    // os eventos disparados são pausar, retomar e destroy
    @Override
    public void onPause() {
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

//Controle da publicidade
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
