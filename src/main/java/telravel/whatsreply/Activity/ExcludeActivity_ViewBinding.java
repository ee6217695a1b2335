/*
 * Connects ExcludeActivity's two checkboxes, its add button, its list and its banner to the views
 * of its layout. The two checkboxes and the add button all send their clicks to the single
 * onViewClicked(View), passing the clicked view, which that method tells apart by id. Each of
 * these three views is kept in a field so unbind can remove its listener. The list and the banner
 * are only looked up and assigned.
 */
package telravel.whatsreply.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import telravel.whatsreply.R;
import telravel.whatsreply.Utils.NonScrollListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class ExcludeActivity_ViewBinding implements Unbinder {
    private ExcludeActivity target;

    private View view2131296305;

    private View view2131296306;

    private View view2131296352;

    @UiThread
    public ExcludeActivity_ViewBinding(ExcludeActivity target) {
        // Without an explicit root, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExcludeActivity_ViewBinding(final ExcludeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and castView throws when
        // the view is not the expected type. Either way, a layout mismatch shows up when binding
        // runs.
        view = Utils.findRequiredView(source, R.id.cbGroupexclude, "field 'cbGroupexclude' and method 'onViewClicked'");
        target.cbGroupexclude = Utils.castView(view, R.id.cbGroupexclude, "field 'cbGroupexclude'", AppCompatCheckBox.class);
        view2131296305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The debouncing listener drops a second click delivered in the same frame, so one
                // tap on a checkbox writes its preference only once.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cbUnkownexclude, "field 'cbUnkownexclude' and method 'onViewClicked'");
        target.cbUnkownexclude = Utils.castView(view, R.id.cbUnkownexclude, "field 'cbUnkownexclude'", AppCompatCheckBox.class);
        view2131296306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fabAdd, "field 'fabAdd' and method 'onViewClicked'");
        target.fabAdd = Utils.castView(view, R.id.fabAdd, "field 'fabAdd'", FloatingActionButton.class);
        view2131296352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list and the banner have no click handler, so they are only assigned and need no
        // listener cleanup.
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", NonScrollListView.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExcludeActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbGroupexclude = null;
        target.cbUnkownexclude = null;
        target.fabAdd = null;
        target.lv = null;
        target.adView = null;

        // Removing all three listeners stops these views from holding a reference to the activity
        // after unbinding.
        view2131296305.setOnClickListener(null);
        view2131296305 = null;
        view2131296306.setOnClickListener(null);
        view2131296306 = null;
        view2131296352.setOnClickListener(null);
        view2131296352 = null;
    }
}
