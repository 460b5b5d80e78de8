/*
 * Single-method callback taking a destination string followed by an origin string.
 */
package app.onboarding;

public interface OnboardingListener {
    void onSelected(String destination, String origin);
}
