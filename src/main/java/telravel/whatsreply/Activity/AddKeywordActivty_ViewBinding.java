/*
 * Connects AddKeywordActivty's annotated fields to the views of its layout and sends submit clicks
 * to onViewClicked. unbind clears all of this.
 */
package telravel.whatsreply.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import telravel.whatsreply.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class AddKeywordActivty_ViewBinding implements Unbinder {
    private AddKeywordActivty target;

    private View view2131296300;

    @UiThread
    public AddKeywordActivty_ViewBinding(AddKeywordActivty target) {
        // With only the activity given, lookups start from the window's decor view, which is the
        // whole screen.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddKeywordActivty_ViewBinding(final AddKeywordActivty target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type, so a layout change shows up as soon as binding runs.
        target.edKeyWord = Utils.findRequiredViewAsType(source, R.id.edKeyWord, "field 'edKeyWord'", EditText.class);
        target.edMessages = Utils.findRequiredViewAsType(source, R.id.edMessages, "field 'edMessages'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        // The submit view is kept so unbind can remove its click listener.
        view2131296300 = view;
        // The debouncing listener drops a second click delivered in the same frame, so a quick
        // double tap runs validation once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
        target.chkComaSeparate = Utils.findRequiredViewAsType(source, R.id.chkComaSeparate, "field 'chkComaSeparate'", CheckBox.class);
        target.tvSeparate = Utils.findRequiredViewAsType(source, R.id.tvSeparate, "field 'tvSeparate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddKeywordActivty target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edKeyWord = null;
        target.edMessages = null;
        target.btnSubmit = null;
        target.adView = null;
        target.chkComaSeparate = null;
        target.tvSeparate = null;

        // Clearing the listener stops the button from holding a reference to the activity.
        view2131296300.setOnClickListener(null);
        view2131296300 = null;
    }
}
