/*
 * Part of the stand-in for the app's backend: the routes of the area "onboarding and common screens (profile, settings, credits, counselling, uploads, push)".
 */
package co.valmera.backend;

final class OnboardingRoutes {

    private OnboardingRoutes() {
    }

    static void register(Backend backend) {
    }
}
