// Stand-in do SDK de anúncios (não disponível aqui): não mostra nem carrega anúncios.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
