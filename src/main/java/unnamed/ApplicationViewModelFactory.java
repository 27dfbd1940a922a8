/*
 * Creates ViewModels. Any AndroidViewModel subclass is built through its public constructor that
 * takes one Application, and gets the stored application. Every other class is left to
 * NewInstanceFactory.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.InvocationTargetException;

public class ApplicationViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public Application application;
    public static ApplicationViewModelFactory INSTANCE;

    public ApplicationViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

        if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
            try {
                // getConstructor only finds public constructors whose sole parameter is exactly
                // Application. A subclass without one fails with NoSuchMethodException.
                return modelClass.getConstructor(Application.class)
                        .newInstance(application);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InstantiationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InvocationTargetException e) {
                // This exception wraps whatever the ViewModel constructor itself threw. Each of
                // the four failures is rethrown unchecked, with the class named in the message.
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
        return super.create(modelClass);
    }
}
