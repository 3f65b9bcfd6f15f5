/*
 * Part of the stand-in for the app's backend: the routes of the area "free resources and batch resources".
 */
package co.valmera.backend;

final class ResourceRoutes {

    private ResourceRoutes() {
    }

    static void register(Backend backend) {
    }
}
