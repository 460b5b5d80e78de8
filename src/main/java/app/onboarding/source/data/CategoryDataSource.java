package app.onboarding.source.data;

import app.error.ErrorInfo;

import j.p.a.l_2;

import java.util.List;

/**
 * Hands the loaded sources to onSuccess, or an ErrorInfo to onFailure.
 */
public interface CategoryDataSource {
    void loadSources(l_2<? super List<SourceItem.Source>, j.l_2> onSuccess, l_2<? super ErrorInfo, j.l_2> onFailure);
}
