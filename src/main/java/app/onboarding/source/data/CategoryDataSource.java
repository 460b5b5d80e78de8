/*
 * Contract for fetching sources, answering through exactly one of two callbacks: a list of sources
 * or an ErrorInfo.
 */
package app.onboarding.source.data;

import app.error.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public interface CategoryDataSource {
    void loadSources(Function1<? super List<SourceItem.Source>, Unit> onSuccess, Function1<? super ErrorInfo, Unit> onFailure);
}
