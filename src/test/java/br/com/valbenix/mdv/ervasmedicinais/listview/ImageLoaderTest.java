/*
 * Checks that ImageLoader drops a stale download. A view asks for one image, then for another
 * before the first result is applied, and only the second image may be shown. larguraApos is
 * shared with the activity tests to wait for an image posted from the loader's threads.
 */
package br.com.valbenix.mdv.ervasmedicinais.listview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    static final String IMAGENS = "http://www.portal-ervas.example/imagens/";

    // Largura da imagem da view depois que a thread principal roda o que o ImageLoader postou
    public static int larguraApos(ImageView imagem, int esperada) throws InterruptedException {
        int largura = 0;
        // Polls up to 100 times with 50 ms pauses, about five seconds, and stops early once the
        // width matches. Otherwise it returns the last width seen.
        for (int i = 0; i < 100 && largura != esperada; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            largura = ((BitmapDrawable) imagem.getDrawable()).getBitmap().getWidth();
        }
        return largura;
    }

    @Test
    public void viewComOutraUrlNaoMostraAImagemAntiga() throws Exception {
        ImageView imagem = new ImageView(RuntimeEnvironment.getApplication());
        ImageLoader imageLoader = new ImageLoader(RuntimeEnvironment.getApplication());
        ShadowLooper looper = shadowOf(Looper.getMainLooper());

        imageLoader.DisplayImage(IMAGENS + "ipeq_1.png", imagem);
        // Waits until the first download has posted its update to the main looper.
        for (int i = 0; i < 100 && looper.isIdle(); i++) {
            Thread.sleep(50);
        }
        // This replaces the recorded URL before the first posted task runs, so runOneTask runs
        // that task and it finds a different URL.
        imageLoader.DisplayImage(IMAGENS + "igra_1.png", imagem);
        looper.runOneTask();

        // Width 10 is the stub set by the second request, which shows the first image was refused.
        assertEquals(10, ((BitmapDrawable) imagem.getDrawable()).getBitmap().getWidth());
        // The second download still arrives, giving the 64-pixel image.
        assertEquals(64, larguraApos(imagem, 64));
    }
}
