/*
 * Turns a list of string maps into list rows. Each row's name and summary come from the keys
 * "nome" and "chamada", and the "imagem" URL goes to one ImageLoader shared by all rows. Item ids
 * are just positions.
 */
package br.com.valbenix.mdv.ervasmedicinais.listview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.valbenix.mdv.ervasmedicinais.R;

import java.util.ArrayList;
import java.util.HashMap;

public class LazyAdapter extends BaseAdapter {

    Activity activity;
    ArrayList<HashMap<String, String>> data;
    ImageLoader imageLoader;

    public LazyAdapter(Activity pActivity, ArrayList<HashMap<String, String>> pData) {
        this.activity = pActivity;
        this.data = pData;
        this.imageLoader = new ImageLoader(pActivity.getApplicationContext());
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row skips inflation. Every field is set again below, so no text from its
        // previous position remains.
        View linha = convertView;
        if (linha == null) {
            linha = activity.getLayoutInflater().inflate(R.layout.list_row, parent, false);
        }

        TextView lblNome = (TextView) linha.findViewById(R.id.lst_lblNome);
        TextView lblChamada = (TextView) linha.findViewById(R.id.lst_lblChamada);
        ImageView imgNoticia = (ImageView) linha.findViewById(R.id.lst_imgNoticia);

        HashMap<String, String> noticia = data.get(position);

        lblNome.setText(noticia.get("nome"));
        lblChamada.setText(noticia.get("chamada"));
        // A recycled view gets its new URL recorded here, so a download still pending for its old
        // row is ignored when it arrives.
        imageLoader.DisplayImage(noticia.get("imagem"), imgNoticia);

        return linha;
    }
}
