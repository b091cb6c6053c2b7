/*
 * Opens NoticiaActivity for code "2" and checks the herb's name, its text and its 64-pixel-wide
 * image. It then follows the description button into SiteActivity and checks that the WebView
 * received the HTML fragment through loadDataWithBaseURL and that a progress dialog is showing.
 */
package br.com.valbenix.mdv.ervasmedicinais;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.valbenix.mdv.ervasmedicinais.listview.ImageLoaderTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NoticiaActivityTest {

    @Test
    public void mostraANoticiaEAbreADescricaoNoSite() throws Exception {
        NoticiaActivity activity = Robolectric.buildActivity(NoticiaActivity.class,
                new Intent().putExtra("codigo", "2")).setup().get();

        assertEquals("Boldo", ((TextView) activity.findViewById(R.id.not_lblNome)).getText().toString());
        assertEquals("Alivia a má digestão", ((TextView) activity.findViewById(R.id.not_lblDescricao)).getText().toString());
        // Passing the expected width lets larguraApos stop polling as soon as the downloaded image
        // is in place.
        assertEquals(64, ImageLoaderTest.larguraApos((ImageView) activity.findViewById(R.id.not_imgNoticia), 64));

        activity.findViewById(R.id.not_btnDescricao).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SiteActivity.class.getName(), intent.getComponent().getClassName());
        // The intent captured from the button builds SiteActivity, so the description extra
        // reaches it the same way it does in the app.
        SiteActivity site = Robolectric.buildActivity(SiteActivity.class, intent).setup().get();

        WebView webView = (WebView) site.findViewById(R.id.sit_webView);
        assertEquals("<p>Chá das folhas após as refeições.</p>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
        // Only the most recent dialog is checked, and it must still be open after setup.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
