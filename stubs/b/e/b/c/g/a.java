// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.e.b.c.g;

import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * com.google.android.gms.dynamic.IObjectWrapper under its short name; a_2 is its Stub, whose i0
 * is asInterface.
 */
public interface a extends IObjectWrapper {

    final class a_2 {
        private a_2() {
        }

        /** asInterface: the wrapper behind the binder, or null for a null binder. */
        public static a i0(IBinder binder) {
            final IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(binder);
            if (wrapper == null) {
                return null;
            }
            return new a() {
                @Override
                public IBinder asBinder() {
                    return wrapper.asBinder();
                }
            };
        }
    }
}
