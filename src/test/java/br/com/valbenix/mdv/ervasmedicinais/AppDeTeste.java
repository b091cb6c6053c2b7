package br.com.valbenix.mdv.ervasmedicinais;

import android.app.Application;

import org.robolectric.shadows.ShadowPausedAsyncTask;

// Nos testes, o AsyncTask roda na thread que o chama; o resultado vai à thread principal
public class AppDeTeste extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // This must be set before any activity starts a task, which is why it happens in the
        // application's onCreate.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }
}
