/*
 * Part of the stand-in for the app's backend: the routes of the area "chat (contacts, conversations, messages; Pusher events through PusherServer)".
 */
package co.valmera.backend;

final class ChatRoutes {

    private ChatRoutes() {
    }

    static void register(Backend backend) {
    }
}
