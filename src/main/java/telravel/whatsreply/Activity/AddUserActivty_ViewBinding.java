/*
 * Connects AddUserActivty's name field and its two buttons to the views of its layout. Both
 * buttons send their clicks to the same onViewClicked(View), passing the clicked view, which that
 * method tells apart by id. unbind clears the fields and the listeners.
 */
package telravel.whatsreply.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import telravel.whatsreply.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddUserActivty_ViewBinding implements Unbinder {
    private AddUserActivty target;

    private View view2131296377;

    private View view2131296300;

    @UiThread
    public AddUserActivty_ViewBinding(AddUserActivty target) {
        // Without an explicit root, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddUserActivty_ViewBinding(final AddUserActivty target, View source) {
        this.target = target;

        View view;
        target.edName = Utils.findRequiredViewAsType(source, R.id.edName, "field 'edName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", Button.class);
        // Each clickable view is kept in its own field so unbind can later remove that view's
        // listener.
        view2131296377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so the shared handler can switch on its id. A
                // second click delivered in the same frame is dropped.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        view2131296300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddUserActivty target = this.target;
        // Calling unbind twice throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edName = null;
        target.ivAdd = null;
        target.btnSubmit = null;

        // Removing both listeners stops the buttons from keeping the activity reachable.
        view2131296377.setOnClickListener(null);
        view2131296377 = null;
        view2131296300.setOnClickListener(null);
        view2131296300 = null;
    }
}
