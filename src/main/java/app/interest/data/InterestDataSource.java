package app.interest.data;

import app.error.ErrorInfo;

import j.p.a.l_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface InterestDataSource {
    /**
     * Calls success with the loaded source items, or error with an ErrorInfo.
     */
    void load(l_2<? super List<InterestItem.SourceItem>, j.l_2> success, l_2<? super ErrorInfo, j.l_2> error);
}
