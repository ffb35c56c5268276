package v.q;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Stands for androidx.lifecycle.MutableLiveData (open): extends it. d = getValue, e = observe,
 * f = observeForever, i = removeObserver, j = postValue, k = setValue.
 */
public class r<T> extends MutableLiveData<T> {
    public T d() {
        return getValue();
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public void f(Observer<? super T> observer) {
        observeForever(observer);
    }

    public void i(Observer<? super T> observer) {
        removeObserver(observer);
    }

    public void j(T value) {
        postValue(value);
    }

    public void k(T value) {
        setValue(value);
    }
}
