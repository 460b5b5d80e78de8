// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package h.o;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/** androidx.lifecycle.MutableLiveData under its short name. */
public class n_2<T> extends MutableLiveData<T> {

    /** getValue */
    public T d() {
        return getValue();
    }

    /** observe */
    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    /** setValue */
    public void i(T value) {
        setValue(value);
    }

    /** postValue */
    public void j(T value) {
        postValue(value);
    }
}
