/*
 * Part of the stand-in for the app's backend: the routes of the area "student and parent".
 */
package co.valmera.backend;

final class StudentRoutes {

    private StudentRoutes() {
    }

    static void register(Backend backend) {
    }
}
