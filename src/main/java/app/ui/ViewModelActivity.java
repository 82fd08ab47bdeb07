/*
 * Activity base that creates its view model from the first type argument of its direct superclass.
 * After BaseActivity's setup it checks that this argument is a ViewModel type. It then obtains an
 * instance from a ViewModelProvider scoped to this activity, so the same instance survives
 * configuration changes. An abstract type leaves viewModel null.
 */
package app.ui;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ViewModelActivity<VM extends ViewModel>
        extends BaseActivity {

    public VM viewModel;

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get class
        Type genericSuperclass = getClass().getGenericSuperclass();
        // For example, class A extends ViewModelActivity<MyVM> resolves MyVM, while a further
        // subclass of A sees an unparameterized superclass and throws.
        if (!(genericSuperclass instanceof ParameterizedType)
                || ((ParameterizedType) genericSuperclass)
                .getActualTypeArguments().length < 1
                || !ViewModel.class.isAssignableFrom(
                        (Class<?>) ((ParameterizedType) genericSuperclass)
                                .getActualTypeArguments()[0]
        )) {
            throw new IllegalArgumentException("Activity " + this
                    + " needs to set the first generic class " +
                    "that instanceof the ViewModel class.");
        }
        Class<VM> vmClass = (Class<VM>) ((ParameterizedType) genericSuperclass)
                .getActualTypeArguments()[0];

        // init viewModel
        int modifiers = vmClass.getModifiers();
        // The provider cannot instantiate an abstract class, so no view model is made.
        if (Modifier.isAbstract(modifiers)) {
            viewModel = null;
        } else {
            ViewModelProvider viewModelProvider = new ViewModelProvider(this);
            viewModel = viewModelProvider.get(vmClass);
        }
    }
}
