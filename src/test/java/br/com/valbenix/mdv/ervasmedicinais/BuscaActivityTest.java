/*
 * Drives BuscaActivity under Robolectric. An empty search must show an alert and leave the list
 * without an adapter. A search for "CALMANTE" must list two herbs in a fixed order, and tapping
 * the second must open NoticiaActivity with its code. Funcoes.carregarNoticias must return its
 * list at once and fill it only when the main looper runs.
 */
package br.com.valbenix.mdv.ervasmedicinais;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BuscaActivityTest {

    @Test
    public void buscaVaziaMostraMensagem() {
        BuscaActivity activity = Robolectric.buildActivity(BuscaActivity.class).setup().get();

        activity.findViewById(R.id.bus_btnBusca).performClick();

        assertEquals("A busca deve ter ao menos um caracter",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(((ListView) activity.findViewById(R.id.list)).getAdapter());
    }

    @Test
    public void buscaListaAsEncontradasEAbreATocada() {
        BuscaActivity activity = Robolectric.buildActivity(BuscaActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.bus_edtBusca)).setText("CALMANTE");
        activity.findViewById(R.id.bus_btnBusca).performClick();
        // Idling the main looper delivers the search result to the activity before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = (ListView) activity.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Camomila", ((Map<?, ?>) list.getAdapter().getItem(0)).get("nome"));
        assertEquals("Erva-cidreira", ((Map<?, ?>) list.getAdapter().getItem(1)).get("nome"));

        // Clicks position 1 with no view. The started intent must carry the second result's code,
        // "3".
        list.performItemClick(null, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoticiaActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("codigo"));
    }

    @Test
    public void carregarNoticiasNaoTravaATelaEDaListaVaziaComErro() {
        // A one-element array lets the lambda count calls, since a lambda can only capture
        // effectively final locals.
        final int[] avisos = {0};
        Runnable aviso = () -> avisos[0]++;
        List<?> lista = new Funcoes().carregarNoticias("http://www.portal-ervas.example/Get/Noticias.aspx?cod=1", aviso);
        List<?> erro = new Funcoes().carregarNoticias("http://www.portal-ervas.example/Nada", aviso);
        // Just after both calls, the lists are still empty and no callback has run, so loading
        // doesn't block the caller.
        assertTrue(lista.isEmpty());
        assertEquals(0, avisos[0]);

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, lista.size());
        assertTrue(erro.isEmpty());
        // The successful and the failing load each call the callback once, and the failing one
        // leaves its list empty.
        assertEquals(2, avisos[0]);
    }
}
