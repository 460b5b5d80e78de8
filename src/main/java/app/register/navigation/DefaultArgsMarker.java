/*
 * Empty type; NavigateToStepTwoDirections takes one as a final, unread constructor argument.
 */
package app.register.navigation;

public class DefaultArgsMarker {
}
