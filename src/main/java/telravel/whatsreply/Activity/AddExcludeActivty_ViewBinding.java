/*
 * Binds AddExcludeActivty's edName, ivAdd and btnSubmit fields to views in the layout by id.
 * Clicks on both buttons go to the single onViewClicked(View), which tells them apart by view id.
 * The two clicked views are kept so unbind can remove their listeners. unbind clears everything
 * and throws if it is called a second time.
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

public class AddExcludeActivty_ViewBinding implements Unbinder {
  private AddExcludeActivty target;

  private View ivAddView;

  private View btnSubmitView;

  @UiThread
  public AddExcludeActivty_ViewBinding(AddExcludeActivty target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddExcludeActivty_ViewBinding(final AddExcludeActivty target, View source) {
    this.target = target;

    View view;
    target.edName = Utils.findRequiredViewAsType(source, R.id.edName, "field 'edName'", EditText.class);
    // The lookup fails with a message naming the field and the method if R.id.ivAdd is absent.
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", Button.class);
    ivAddView = view;
    // Passing v lets onViewClicked switch on its id; debouncing drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddExcludeActivty target = this.target;
    // target is nulled on the first call, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edName = null;
    target.ivAdd = null;
    target.btnSubmit = null;

    // Listeners are detached through the kept views, because the target fields were nulled above.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
