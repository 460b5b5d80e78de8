/*
 * Builds a DetailViewModel from the first value in the Koin parameter list, treated as a String
 * id. ModuleDefinition case 2 registers it as a factory, so every request for the view model must
 * supply that id.
 */
package app.core;

import app.detail.DetailViewModel;
import app.comment.repository.CommentRepositoryImpl;
import app.comment.repository.DetailLoader;

import org.koin.core.parameter.ParameterList;
import org.koin.error.NoParameterFoundException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DataFactory extends Lambda<DetailViewModel> implements Function1<ParameterList, DetailViewModel> {
    public static final DataFactory INSTANCE = new DataFactory();

    public DataFactory() {
        super(1);
    }

    @Override
    public DetailViewModel invoke(ParameterList parameters) {
        Intrinsics.checkNotNullParameter(parameters, "<name for destructuring parameter 0>");
        // An empty list fails with NoParameterFoundException for index 0; values after the first
        // are ignored.
        if(parameters.values.size() <= 0) {
            throw new NoParameterFoundException("Can't get parameter value #" + 0 + " from " + parameters);
        } else {
            // The same id feeds both DetailLoader and CommentRepositoryImpl; a value that is not a
            // String fails at this cast.
            String id = (String) parameters.values.get(0);
            return new DetailViewModel(new DetailLoader(id), new CommentRepositoryImpl(id));
        }
    }
}
