package app.core;

import app.detail.DetailViewModel;
import app.comment.repository.CommentRepositoryImpl;
import app.comment.repository.DetailLoader;

import f.a.a.e.a;

import kotlin.jvm.internal.Intrinsics;
import j.p.b.g_2;

/**
 * Needs one parameter, the detail id; the same id feeds both the loader and the comment
 * repository.
 */
public final class DataFactory extends g_2 implements j.p.a.l_2<a, DetailViewModel> {
    public static final DataFactory INSTANCE = new DataFactory();

    public DataFactory() {
        super(1);
    }

    @Override
    public DetailViewModel d(a receiver) {
        a parameters = (a) receiver;
        Intrinsics.checkNotNullParameter(parameters, "<name for destructuring parameter 0>");
        // An empty parameter list throws with a message such as "Can't get parameter value #0
        // from" plus the list.
        if(parameters.a_4.size() <= 0) {
            throw new f.a.e.f_2("Can't get parameter value #" + 0 + " from " + parameters);
        } else {
            // Throws ClassCastException if the first parameter is not a String; further parameters
            // are ignored.
            String id = (String) parameters.a_4.get(0);
            return new DetailViewModel(new DetailLoader(id), new CommentRepositoryImpl(id));
        }
    }
}
