package co.valmera.app;

import co.valmera.backend.Backend;

import java.io.IOException;

/**
 * The backend replacement (with its Pusher replacement) shared by every test of this JVM. The
 * app's NetworkRetrofit reads valmera.api.url once, so the property is set before the first
 * Application starts.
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
        // The Pusher replacement beside it, reached over plain websockets. PusherManager reads
        // these when it builds its client, so they follow the backend of the caller's class loader
        // (a test outside Robolectric's sandbox starts a backend of its own).
        System.setProperty("valmera.pusher.host", "127.0.0.1");
        System.setProperty("valmera.pusher.port", String.valueOf(backend.pusher.getPort()));
        System.setProperty("valmera.pusher.encrypted", "false");
        return backend;
    }
}
