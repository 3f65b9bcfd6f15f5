/*
 * Part of the stand-in for the app's backend: the routes of the area "tutor home and batches".
 */
package co.valmera.backend;

final class BatchRoutes {

    private BatchRoutes() {
    }

    static void register(Backend backend) {
    }
}
