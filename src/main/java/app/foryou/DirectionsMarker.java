package app.foryou;

// Marker type taken by the NavigateToDialogArgs constructor.
public class DirectionsMarker {
}
