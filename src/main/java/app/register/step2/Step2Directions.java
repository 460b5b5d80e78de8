package app.register.step2;

// Only used as the type of an unused constructor parameter of NavigateToStepThreeAction.
public class Step2Directions {
}
