/*
 * Opens ListaActivity and checks the title and the storage-write permission request. It also
 * checks that three rows are laid out, the second row's name and summary, and that the first row's
 * stub is replaced by the downloaded 24-pixel image. Tapping the second row must start
 * NoticiaActivity with code "2".
 */
package br.com.valbenix.mdv.ervasmedicinais;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import br.com.valbenix.mdv.ervasmedicinais.listview.ImageLoaderTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListaActivityTest {

    @Test
    public void mostraACategoriaEAbreANoticiaTocada() throws Exception {
        ListaActivity activity = Robolectric.buildActivity(ListaActivity.class).setup().get();

        assertEquals("ERVAS MEDICINAIS", ((TextView) activity.findViewById(R.id.not_lblTitulo)).getText().toString());
        // Only the last permission request is checked, and it must hold exactly this one
        // permission.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        ListView list = (ListView) activity.findViewById(R.id.list);
        // getChildCount counts only rows laid out on screen, so this holds only while all three
        // fit.
        assertEquals(3, list.getChildCount());
        View linha = list.getChildAt(1);
        assertEquals("Boldo", ((TextView) linha.findViewById(R.id.lst_lblNome)).getText().toString());
        assertEquals("Alivia a má digestão", ((TextView) linha.findViewById(R.id.lst_lblChamada)).getText().toString());
        // A imagem da linha é a do portal, não a provisória
        assertEquals(24, ImageLoaderTest.larguraApos((ImageView) list.getChildAt(0).findViewById(R.id.lst_imgNoticia), 24));

        // Passes the real row view, position 1 and id 1; in LazyAdapter, ids equal positions.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoticiaActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("codigo"));
    }
}
