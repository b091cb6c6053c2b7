// Stand-in do SDK de anúncios (não disponível aqui): não mostra nem carrega anúncios.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * This does nothing here, while the real call starts the ads SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
