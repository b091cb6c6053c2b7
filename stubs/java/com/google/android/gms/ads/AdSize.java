// Stand-in do SDK de anúncios (não disponível aqui): não mostra nem carrega anúncios.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
