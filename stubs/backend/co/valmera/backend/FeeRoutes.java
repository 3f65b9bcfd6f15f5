/*
 * Part of the stand-in for the app's backend: the routes of the area "tutor fee management".
 */
package co.valmera.backend;

final class FeeRoutes {

    private FeeRoutes() {
    }

    static void register(Backend backend) {
    }
}
