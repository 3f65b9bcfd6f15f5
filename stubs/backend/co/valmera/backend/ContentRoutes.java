/*
 * Part of the stand-in for the app's backend: the routes of the area "tutor batch content (announcements, homework, tests, messages)".
 */
package co.valmera.backend;

final class ContentRoutes {

    private ContentRoutes() {
    }

    static void register(Backend backend) {
    }
}
