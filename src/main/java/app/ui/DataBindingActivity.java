/*
 * Activity base that inflates a data-binding layout by reflection right after ViewModelActivity's
 * setup. It takes the binding class from the second type argument of the direct superclass and
 * calls its static inflate(LayoutInflater, ViewGroup, boolean) to attach the layout to the content
 * container. It then scales the inflated tree and passes the view model and this activity to the
 * binding. A binding class without such a method leaves binding null and no layout inflated.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class DataBindingActivity<VM extends ViewModel, VDB extends ViewDataBinding>
        extends ViewModelActivity<VM> {
    public VDB binding;

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        ViewGroup container = findViewById(android.R.id.content);

        // Only the direct superclass is read. For example, class A extends
        // DataBindingActivity<MyVM, MyBinding> passes, but a subclass B of A sees plain class A
        // and throws.
        Type genericSuperclass = getClass().getGenericSuperclass();
        if (!(genericSuperclass instanceof ParameterizedType)
                || ((ParameterizedType) genericSuperclass)
                .getActualTypeArguments().length < 2
                || !ViewDataBinding.class.isAssignableFrom(
                (Class<?>) ((ParameterizedType) genericSuperclass)
                        .getActualTypeArguments()[1]
        )) {
            throw new IllegalArgumentException("Activity " + this
                    + " needs to set the second generic class " +
                    "that instanceof the ViewDataBinding class.");
        }

        Class<VDB> bindingViewClass = (Class<VDB>) ((ParameterizedType) genericSuperclass)
                .getActualTypeArguments()[1];

        try {
            Method declaredMethod = bindingViewClass.getDeclaredMethod(
                    "inflate",
                    LayoutInflater.class,
                    ViewGroup.class, boolean.class);
            // Attaching straight to the content container bypasses setContentView, so the override
            // that would scale the view never runs and the tree is scaled explicitly below.
            binding = (VDB) declaredMethod.invoke(null, layoutInflater, container, true);
        } catch (NoSuchMethodException e) {
            binding = null;
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Exceptions thrown inside inflate surface wrapped in IllegalStateException.
            throw new IllegalStateException(e);
        }


        if (binding != null) {
            // the view model is bound as binding variable 9
            if (viewModel != null)
                binding.K(9, viewModel);

            if (layoutFitter == null)
                throw new IllegalStateException("getLayoutFitUtils() must be called " +
                        "after onCreate() and getLayoutScaleMode() cannot return null.");

            layoutFitter.scaleViewTree(binding.r);
            binding.J(this);
        }
    }
}
