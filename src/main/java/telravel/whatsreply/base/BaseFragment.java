/*
 * Base for the app's fragments: it inflates the layout a subclass supplies, binds its views with
 * ButterKnife once the view exists, and sets up field validation that shows errors the same way
 * the activity base does. It also hides and disables every options menu item while the fragment is
 * shown. Views are unbound in onDestroyView.
 */
package telravel.whatsreply.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

public abstract class BaseFragment extends Fragment implements Validator.ValidationListener {

    private Unbinder unbinder;

    private ProgressDialog mProgressDialog;

    private Validator validator;


    protected abstract int getContentView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed so that onPrepareOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getContentView(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view passed in here is the layout inflated by onCreateView, so the annotated fields
        // bind to it.
        unbinder = ButterKnife.bind(this, view);
        validator = new Validator(this);
        validator.setValidationListener(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the view references, since the fragment can outlive its view.
        unbinder.unbind();

    }

    private void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Every item the host added is hidden and disabled, so the menu shows nothing while this
        // fragment is active.
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setVisible(false).setEnabled(false);
        }
    }


    /**
     * The validator exists only after onViewCreated, so this must not be called before the view is
     * created.
     */
    public void checkValidation() {
        validator.validate();
    }

}
