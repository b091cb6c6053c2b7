/*
 * Runs as a test to act as an entry point. It builds ListaActivity and BuscaActivity and prints
 * the text of every visible TextView in each screen's view tree, depth first.
 */
package br.com.valbenix.mdv.ervasmedicinais;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Início (mvn -q test -Dtest=Iniciar): abre as activities de entrada e imprime os textos das telas.
@RunWith(RobolectricTestRunner.class)
public class Iniciar {

    @Test
    public void iniciar() {
        imprimir(Robolectric.buildActivity(ListaActivity.class).setup().get().getWindow().getDecorView());
        imprimir(Robolectric.buildActivity(BuscaActivity.class).setup().get().getWindow().getDecorView());
    }

    private void imprimir(View view) {
        // A hidden view skips its whole subtree, so text inside an invisible container is not
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts extend TextView, so their text is printed too.
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                imprimir(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
