/*
 * Contract for loading source items asynchronously, reporting either the item list to success or
 * an ErrorInfo to error.
 */
package app.interest.data;

import app.error.ErrorInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface InterestDataSource {
    void load(Function1<? super List<InterestItem.SourceItem>, Unit> success, Function1<? super ErrorInfo, Unit> error);
}
