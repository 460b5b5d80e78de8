/*
 * Carries no fields or methods, so instances hold no state.
 */
package app.detail;

public class DetailNavExtras {
}
