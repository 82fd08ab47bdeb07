/*
 * Fragment base that inflates its view from a data-binding class named by the second type argument
 * of its direct superclass. onCreateView calls the binding's static inflate(LayoutInflater,
 * ViewGroup, boolean) without attaching and returns the result for the fragment manager to attach.
 * onViewCreated then runs BaseFragment's scaling and action-bar setup and hands the view model and
 * view lifecycle owner to the binding. getBinding fails until a binding exists.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class DataBindingFragment<VM extends ViewModel, VDB extends ViewDataBinding>
        extends ViewModelFragment<VM> {
    public VDB binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VDB itemBinding = null;

        // Requires at least two type arguments on the direct superclass, the second assignable to
        // ViewDataBinding. A deeper subclass sees an unparameterized superclass and throws.
        Type genericSuperclass = getClass().getGenericSuperclass();
        if (!(genericSuperclass instanceof ParameterizedType)
                || ((ParameterizedType) genericSuperclass)
                .getActualTypeArguments().length < 2
                || !ViewDataBinding.class.isAssignableFrom(
                (Class<?>) ((ParameterizedType) genericSuperclass)
                        .getActualTypeArguments()[1]
        )) {
            throw new IllegalArgumentException("Fragment " + this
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
            // attachToParent is false because the fragment manager adds the returned view to the
            // container itself.
            itemBinding = (VDB) declaredMethod.invoke(null, inflater, container, false);
        } catch (NoSuchMethodException e) {
            // No inflate method means no view: returning null leaves the fragment view-less, and
            // then onViewCreated is not called.
            itemBinding = null;
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
        binding = itemBinding;
        return itemBinding == null ? null : itemBinding.r;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // BaseFragment's scaling and action-bar handling run before the binding receives its
        // values.
        super.onViewCreated(view, savedInstanceState);
        if (binding != null) {
            // the view model is bound as binding variable 9
            if (viewModel != null)
                binding.K(9, viewModel);
            binding.J(getViewLifecycleOwner());
        }
    }

    @NonNull
    public final VDB getBinding() {
        // Null when onCreateView has not run or found no inflate method.
        if (binding == null)
            throw new IllegalStateException(
                    "getBinding() must be called after onCreateView()" +
                            " and set the second generic class " +
                            "that extends the ViewDataBinding class.");
        return binding;
    }

    /** getBinding under the name the lambda groups call it by. */
    public final VDB getBinding2() {
        return getBinding();
    }
}
