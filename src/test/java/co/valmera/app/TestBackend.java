package co.valmera.app;

import co.valmera.backend.Backend;

import java.io.IOException;

/**
 * The backend replacement shared by every test of this JVM. The app's NetworkRetrofit reads
 * valmera.api.url once, so the property is set before the first Application starts.
 */
public final class TestBackend {

    private static Backend backend;

    private TestBackend() {
    }

    public static synchronized Backend get() {
        if (backend == null) {
            try {
                backend = Backend.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("valmera.api.url", backend.url());
        }
        return backend;
    }
}
