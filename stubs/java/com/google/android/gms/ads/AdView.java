// Stand-in do SDK de anúncios (não disponível aqui): não mostra nem carrega anúncios.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) { }

    public void setAdSize(AdSize adSize) { }

    /**
     * This does nothing here, while the real AdView requests and shows an ad.
     */
    public void loadAd(AdRequest adRequest) { }

    public void pause() { }

    public void resume() { }

    public void destroy() { }
}
