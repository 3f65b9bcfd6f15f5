/*
 * Part of the stand-in for the app's backend: the routes of the area "tutor people (attendance, sign-ups, students, enquiries)".
 */
package co.valmera.backend;

final class PeopleRoutes {

    private PeopleRoutes() {
    }

    static void register(Backend backend) {
    }
}
